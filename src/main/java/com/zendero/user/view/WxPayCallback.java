package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.WxPayEntity;

/**
 * Wxpay callback interface
 */

public interface WxPayCallback extends BaseView {
    //显示微信支付
    void showWxPay(WxPayEntity data);
}
