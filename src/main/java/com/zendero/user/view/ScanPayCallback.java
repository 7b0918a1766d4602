package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.ScanPayBean;

/**
 * Scan-pay callback interface
 */

public interface ScanPayCallback extends BaseView {
    //显示扫码支付
    void showScanPay(ScanPayBean data);
}
