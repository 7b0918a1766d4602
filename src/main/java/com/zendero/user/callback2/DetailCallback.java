package com.zendero.user.callback2;

/**
 * CouponDetailPresenter forwards the request string unchanged to its repository.
 */
public interface DetailCallback {
    void onDetail(String request);

    /** The same request as onDetail. */
}
