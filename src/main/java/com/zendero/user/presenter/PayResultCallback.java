package com.zendero.user.presenter;

import com.zendero.user.callback2.TextCallbackO;

/**
 * Payment result of an order (OrderPaySuccessPresenter): onTextSaved(orderId).
 */
public interface PayResultCallback extends TextCallbackO {
}
