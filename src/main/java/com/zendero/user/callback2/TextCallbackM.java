/*
 * Callback with a single-message method and a two-string method; not lambda-compatible.
 */
package com.zendero.user.callback2;

public interface TextCallbackM {
    void onTextMain(String message);

    void onTextPairMain(String first, String second);
}
