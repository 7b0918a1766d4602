package com.zendero.user.callback2;

/**
 * Delivers chosen text to the implementer.
 */
public interface TextCallbackY {
    void onTextChosen(String message);

    /** The same request as onTextChosen. */
}
