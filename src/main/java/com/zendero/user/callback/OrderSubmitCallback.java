package com.zendero.user.callback;

/**
 * Submits order info with a birth date and SMS code.
 */
public interface OrderSubmitCallback {
    void submitOrderInfo(String receptionCode, String birth_date, String sms_code);
}
