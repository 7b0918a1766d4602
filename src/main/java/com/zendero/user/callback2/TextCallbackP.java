package com.zendero.user.callback2;

/**
 * Delivers cleared text to the implementer.
 */
public interface TextCallbackP {
    void onTextCleared(String message);

    /** The same request as onTextCleared. */
}
