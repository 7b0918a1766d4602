package com.zendero.user.presenter;

/**
 * Order detail with its coupon amounts (CouponPresenterImpl).
 */
public interface CouponPresenter {
    /**
     * Sends the order detail request of OrderDetailPresenter for this order id.
     */
    void loadOrderDetail(String orderId);
}
