/*
 * View contract with one callback that receives an order entity.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.OrderEntity;

public interface OrderView extends BaseView {

    void showOrder(OrderEntity data);
}
