package com.zendero.user.callback;

/**
 * Updates profile contact fields or the avatar.
 */
public interface ProfileCallback {
    void updateProfile(String phone, String email);

    void updateAvatar(String receptionCode, String smsCode);
}
