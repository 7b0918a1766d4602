package com.zendero.user.callback;

/**
 * Updates the nickname for the given id.
 */
public interface NicknameCallback {
    void updateNickname(String id, String name);
}
