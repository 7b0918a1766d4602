package com.zendero.user.callback;

/**
 * Loads trade data or submits a trade for a shop.
 */
public interface TradeCallback {
    void loadTrade();

    void submitTrade(String shopId, String receptionCode, String type, String sms_code, String userId);
}
