package com.zendero.user.presenter;

/**
 * Creates the Alipay order string of an order (AlipayPresenterImpl).
 */
public interface AlipayPresenter {
    /**
     * The resulting Alipay order string reaches the view's showMessage.
     */
    void requestAlipayOrder(String amount, String productInfo, String orderSerial);
}
