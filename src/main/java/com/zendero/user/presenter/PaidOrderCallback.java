package com.zendero.user.presenter;

import com.zendero.user.callback2.FreeSheetOrderCallback;

/**
 * Submits a paid order (PaidOrderPresenter): onFreeSheetOrder(order).
 */
public interface PaidOrderCallback extends FreeSheetOrderCallback {
}
