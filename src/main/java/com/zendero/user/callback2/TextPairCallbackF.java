/*
 * Two-method callback, each method taking two strings; not lambda-compatible.
 */
package com.zendero.user.callback2;

public interface TextPairCallbackF {
    void onTextPairA(String first, String second);

    void onTextPairB(String first, String second);
}
