package com.zendero.user.callback;

/**
 * Loads the list of order cancel remarks, or changes an order's status (from its previous status).
 */
public interface TradeCallback {
    void loadCancelRemarks();

    void updateOrderStatus(String beforeStatus, String orderId, String status, String token, String remark);
}
