package com.zendero.user.callback;

/**
 * Loads the invitation of the order with the given id.
 */
public interface ChangePasswordCallback {
    void loadInvitationByOrder(String orderId, String token);
}
