/*
 * Single-method callback passing one message string; usable as a lambda target.
 */
package com.zendero.user.callback2;

public interface TextCallbackAA {
    void onTextRejected(String message);
}
