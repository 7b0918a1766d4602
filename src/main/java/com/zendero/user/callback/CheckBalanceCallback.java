/*
 * Declares checkBalance by order id; CheckBalancePresenter implements it with a GET.
 */
package com.zendero.user.callback;

public interface CheckBalanceCallback {
    void checkBalance(String orderId);
}
