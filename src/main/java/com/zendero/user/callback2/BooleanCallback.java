/*
 * Callback contract that hands a single primitive boolean to its implementer.
 */
package com.zendero.user.callback2;

public interface BooleanCallback {
    void onBoolean(boolean flag);
}
