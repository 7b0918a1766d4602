package com.zendero.user.callback2;

/**
 * Delivers text once it is available.
 */
public interface TextCallbackK {
    void onTextAvailable(String message);

    /** The same request as onTextAvailable. */
}
