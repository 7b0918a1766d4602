package com.zendero.user.callback;

/**
 * Loads the user's invite code for the given token.
 */
public interface DeleteItemCallback {
    void loadInviteCode(String token);
}
