package com.zendero.user.presenter;

import com.zendero.user.callback2.ScanPayCallback;

/**
 * Scan payment (ScanPayPresenter).
 */
public interface QrCodePresenter extends ScanPayCallback {
}
