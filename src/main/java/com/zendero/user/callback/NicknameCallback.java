package com.zendero.user.callback;

/**
 * Loads the template list for a token and template type.
 */
public interface NicknameCallback {
    void loadTemplateList(String token, String type);
}
