package com.zendero.user.callback;

/**
 * Loads trade data or submits a trade for a shop.
 */
public interface TradeCallback {
    void loadTrade();

    void submitTrade(String beforeStatus, String orderId, String status, String token, String remark);
}
