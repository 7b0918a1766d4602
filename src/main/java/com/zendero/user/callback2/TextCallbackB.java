/*
 * Single-method callback passing one string; a valid lambda or method reference target.
 */
package com.zendero.user.callback2;

public interface TextCallbackB {
    void onTextReceived(String text);
}
