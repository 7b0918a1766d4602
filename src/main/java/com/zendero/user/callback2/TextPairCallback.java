/*
 * Single-method callback taking two strings; works as a lambda target.
 */
package com.zendero.user.callback2;

public interface TextPairCallback {
    void onTextPair(String first, String second);
}
