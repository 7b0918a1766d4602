package com.zendero.user.callback2;

/**
 * Delivers a menu item string and a menu text string.
 */
public interface TextPairCallbackI {
    void onTextPair(String menuItem, String menuText);

    /** The same request as onTextPair. */
}
