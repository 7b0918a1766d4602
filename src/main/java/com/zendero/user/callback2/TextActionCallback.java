/*
 * Text callback with four methods: single-message and message-plus-extra forms, each in a main and
 * an alternate variant; not a lambda target.
 */
package com.zendero.user.callback2;

public interface TextActionCallback {
    void onAction(String message);

    void onActionWithExtra(String message, String extra);

    void onAlternate(String extra);

    void onAlternateWithExtra(String message, String extra);

    /** The same request as onAlternateWithExtra. */
}
