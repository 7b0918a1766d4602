/*
 * Text callback offering only the single-message and message-plus-extra action methods.
 */
package com.zendero.user.callback2;

public interface TextActionCallbackB {
    void onAction(String message);

    void onActionWithExtra(String message, String extra);
}
