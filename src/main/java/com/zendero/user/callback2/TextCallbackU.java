package com.zendero.user.callback2;

/**
 * Delivers filled text to the implementer.
 */
public interface TextCallbackU {
    void onTextFilled(String message);

    /** The same request as onTextFilled. */
}
