package com.zendero.user.callback2;

/**
 * Delivers a notification string to the implementer.
 */
public interface TextCallbackL {
    void onTextNotify(String message);

    /** The same request as onTextNotify. */

    /** The same request as onTextNotify. */

    /** The same request as onTextNotify. */

    /** The same request as onTextNotify. */
}
