/*
 * View contract for payment results: a single QR code entity, a list of them, the payment result
 * entity and the available pay types, each through its own callback.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.PayTypeEntity;
import com.zendero.user.bean.PaymentQRCodeEntity;
import com.zendero.user.bean.PaymentResultEntity;

import java.util.List;

public interface PaymentResultView extends BaseView {
    void showPaymentQrCode(PaymentQRCodeEntity paymentQRCodeEntity);

    void showPaymentResult(PaymentResultEntity paymentResultEntity);

    /**
     * List form of showPaymentQrCode; the single and list forms arrive through separate calls.
     */
    void showPaymentQrCodes(List<PaymentQRCodeEntity> paymentQRCodeEntityList);

    void showPayTypes(List<PayTypeEntity> payTypeEntities);
}
