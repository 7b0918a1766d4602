/*
 * Callback contract handing one ScanPayBean to its implementer.
 */
package com.zendero.user.callback2;

import com.zendero.user.bean.ScanPayBean;

public interface ScanPayCallback {
    void onScanPay(ScanPayBean scanPayBean);
}
