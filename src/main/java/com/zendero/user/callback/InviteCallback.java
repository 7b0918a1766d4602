package com.zendero.user.callback;

/**
 * Loads the unread message count; the argument is not sent.
 */
public interface InviteCallback {
    void loadUnreadMessageCount(String text);
}
