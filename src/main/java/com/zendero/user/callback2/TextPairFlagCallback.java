/*
 * Combines a two-string method with a boolean-plus-five-strings method; not lambda-compatible.
 */
package com.zendero.user.callback2;

public interface TextPairFlagCallback {
    void onTextPair(String first, String second);

    void onSixFields(boolean flag, String first, String second, String third, String fourth, String fifth);
}
