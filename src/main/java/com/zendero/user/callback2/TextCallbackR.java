package com.zendero.user.callback2;

/**
 * Delivers updated text to the implementer.
 */
public interface TextCallbackR {
    void onTextUpdatedB(String message);

    /** The same request as onTextUpdatedB. */
}
