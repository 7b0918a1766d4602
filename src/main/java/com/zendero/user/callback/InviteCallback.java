package com.zendero.user.callback;

/**
 * Sends an invite for the given id.
 */
public interface InviteCallback {
    void sendInvite(String id);
}
