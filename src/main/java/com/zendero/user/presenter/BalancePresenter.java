package com.zendero.user.presenter;

/**
 * Pay types that an order may use (BalancePresenterImpl).
 */
public interface BalancePresenter {
    /**
     * Sends the pay type request of PayTypeSelectPresenter for this order.
     */
    void query(String orderId);
}
