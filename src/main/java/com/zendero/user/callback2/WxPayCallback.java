/*
 * Callback contract handing one WxPayBean to its implementer.
 */
package com.zendero.user.callback2;

import com.zendero.user.bean.WxPayBean;

public interface WxPayCallback {
    void onWxPay(WxPayBean wxPayBean);
}
