/*
 * PairRequestPresenter implements it: onMessage sends a code, and onMessagePair checks a phone and
 * code.
 */
package com.zendero.user.callback2;

public interface PairMessageCallback {
    void onMessage(String connectCode);

    void onMessagePair(String phone, String phoneCode);
}
