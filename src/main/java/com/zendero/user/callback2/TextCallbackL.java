package com.zendero.user.callback2;

/**
 * Delivers a notification string to the implementer.
 */
public interface TextCallbackL {
    void onTextNotify(String message);

    /** The same request as onTextNotify. */
    default void load(String message) {
        onTextNotify(message);
    }

    /** The same request as onTextNotify. */
    default void loadData(String message) {
        onTextNotify(message);
    }

    /** The same request as onTextNotify. */
    default void loadOrderDetail(String message) {
        onTextNotify(message);
    }

    /** The same request as onTextNotify. */
    default void requestOrderDetail(String message) {
        onTextNotify(message);
    }
}
