package com.zendero.user.callback;

/**
 * Payment code requests: the pay type list, the status of a payment, or the pay code (a list of codes
 * for type 2).
 */
public interface ListLoadCallback {
    void loadPayTypes();

    void loadPayStatus(String id);

    void loadPayCode(String userId, String scope, int payType, int type, String dcuNum);
}
