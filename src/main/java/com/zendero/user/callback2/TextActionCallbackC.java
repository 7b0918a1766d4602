/*
 * Text callback with a main and an alternate single-message method.
 */
package com.zendero.user.callback2;

public interface TextActionCallbackC {
    void onAction(String message);

    void onAlternate(String message);
}
