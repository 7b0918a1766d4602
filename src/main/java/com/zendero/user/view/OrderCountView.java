/*
 * View contract with one callback that receives an order count bean.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.OrderCountBean;

public interface OrderCountView extends BaseView {
    void showOrderCount(OrderCountBean data);
}
