/*
 * Callback with a no-argument empty signal and a two-string form whose parameters are named
 * success and failure URLs.
 */
package com.zendero.user.callback2;

public interface VoidTextPairCallback {
    void onEmpty();

    void onTextPair(String successUrl, String failureUrl);
}
