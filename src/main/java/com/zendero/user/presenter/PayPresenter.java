package com.zendero.user.presenter;

/**
 * Pays an order from an account (PayPresenterImpl).
 */
public interface PayPresenter {
    /**
     * Argument order is orderType, orderId, payType, outPayAccount; both ints are codes.
     */
    void pay(int orderType, String orderId, int payType, String outPayAccount);
}
