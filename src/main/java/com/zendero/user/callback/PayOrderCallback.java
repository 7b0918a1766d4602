/*
 * Declares submitPayOrder; PayOrderPresenter posts its three values as form fields with a token.
 */
package com.zendero.user.callback;

public interface PayOrderCallback {
    void submitPayOrder(String amount, String order_name, String out_trade);
}
