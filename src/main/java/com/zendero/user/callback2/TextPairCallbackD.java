/*
 * Two-string callback identical in shape to TextPairCallback, yet a distinct type.
 */
package com.zendero.user.callback2;

public interface TextPairCallbackD {

    void onTextPair(String first, String second);
}
