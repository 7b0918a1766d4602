package com.zendero.user.presenter;

/**
 * Pay types of the user, and whether the balance covers an order.
 */
public interface PayTypePresenter {
    /**
     * Loads the user's pay types, first page only.
     */
    void onPlayerReady();

    /**
     * Sends the balance check of CheckBalancePresenter for this order id.
     */
    void checkBalance(String orderId);
}
