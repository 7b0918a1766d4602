package com.zendero.user.callback;

/**
 * Verifies the given code.
 */
public interface VerifyCodeCallback {
    void verifyCode(String code);
}
