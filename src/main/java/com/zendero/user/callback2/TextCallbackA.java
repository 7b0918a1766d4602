/*
 * Single-method callback passing one string; usable as a lambda target.
 */
package com.zendero.user.callback2;

public interface TextCallbackA {
    void onText(String text);
}
