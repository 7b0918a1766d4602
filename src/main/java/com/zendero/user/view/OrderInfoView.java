/*
 * View contract with one callback that receives a single order info bean.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.OrderInfoBean;

public interface OrderInfoView extends BaseView {
    void showOrderInfo(OrderInfoBean orderInfoBean);
}
