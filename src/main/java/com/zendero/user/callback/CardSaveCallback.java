package com.zendero.user.callback;

/**
 * Creates (confirms) an order from its money, status, shop, time code, apply id and token.
 */
public interface CardSaveCallback {
    void createOrder(String orderMoney, String orderStatus, String shopId, String timeCode, String applyId, String token);
}
