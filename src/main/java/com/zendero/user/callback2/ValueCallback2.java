package com.zendero.user.callback2;

/**
 * Coupon presenters implement this and hold the repository as the raw type, so argument types are
 * unchecked there.
 */
public interface ValueCallback2<T> {
    void onValue(T t);

    /** The same request as onValue. */

    /** The same request as onValue. */
}
