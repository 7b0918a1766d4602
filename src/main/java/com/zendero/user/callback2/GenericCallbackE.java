/*
 * Generic single-value callback, distinct from the other lettered generic variants.
 */
package com.zendero.user.callback2;

public interface GenericCallbackE<T> {
    void onValue(T value);
}
