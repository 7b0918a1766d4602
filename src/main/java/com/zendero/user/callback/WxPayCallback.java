/*
 * Declares submitWxPay, taking one WxPayBean as its whole argument.
 */
package com.zendero.user.callback;

import com.zendero.user.bean.WxPayBean;

public interface WxPayCallback {
    void submitWxPay(WxPayBean wxPayBean);
}
