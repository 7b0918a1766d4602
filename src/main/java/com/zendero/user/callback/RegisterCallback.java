package com.zendero.user.callback;

/**
 * Callback for registration with a reception code, SMS code, user and organization.
 */
public interface RegisterCallback {
    void register(String receptionCode, String sms_code, String userId, String organizationId);
}
