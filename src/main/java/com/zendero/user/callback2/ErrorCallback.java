package com.zendero.user.callback2;

/**
 * Despite the name, CheckBalancePresenter uses onError to start a balance check with an account
 * number.
 */
public interface ErrorCallback {
    void onError(String value);

    /** The same request as onError. */
}
