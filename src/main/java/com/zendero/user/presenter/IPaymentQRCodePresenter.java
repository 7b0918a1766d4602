package com.zendero.user.presenter;

import com.zendero.user.callback2.PlayerCallback;

/**
 * Payment QR codes, pay types and payment result (PaymentQRCodePresenter).
 */
public interface IPaymentQRCodePresenter extends PlayerCallback {
    /**
     * Takes no input; loads the payment QR codes.
     */
    void loadPaymentQRCode();
}
