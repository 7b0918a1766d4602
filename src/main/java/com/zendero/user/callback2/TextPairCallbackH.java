/*
 * Two-string callback whose parameters are named as status and operation texts.
 */
package com.zendero.user.callback2;

public interface TextPairCallbackH {
    void onTextPair(String statusText, String operationText);
}
