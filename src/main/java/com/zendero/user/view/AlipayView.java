package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

/**
 * The Alipay order string of an order; null when the server settled the order already.
 */
public interface AlipayView extends BaseView {

    /**
     * Named showMessage, but it receives the order string, which may be null.
     */
    void showMessage(String orderInfo);
}
