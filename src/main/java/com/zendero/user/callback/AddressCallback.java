package com.zendero.user.callback;

/**
 * Login and privacy-policy requests: SMS login with phone and code, the admin's mobile, and loading or
 * signing the privacy policy for a phone.
 */
public interface AddressCallback {
    void loadPrivacyPolicy(String phone);

    void loginBySms(String mobilePhone, String code);

    void signPrivacyPolicy(String phone);

    void loadAdminMobile(String id, String companyId);
}
