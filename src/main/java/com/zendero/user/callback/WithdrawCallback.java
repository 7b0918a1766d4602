package com.zendero.user.callback;

/**
 * Registers a user with a phone, its verification code and a company name.
 */
public interface WithdrawCallback {
    void registerUser(String mobile, String verifyCode, String companyName);
}
