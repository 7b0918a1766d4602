package com.zendero.user.callback2;

/**
 * Coupon presenters implement this and hold the repository as the raw type, so argument types are
 * unchecked there.
 */
public interface ValueCallback2<T> {
    void onValue(T t);

    /** The same request as onValue. */
    default void loadHotWords(T t) {
        onValue(t);
    }

    /** The same request as onValue. */
    default void loadList(T t) {
        onValue(t);
    }
}
