/*
 * View contract with one callback that receives an order person detail request entity, the same
 * type the update view takes.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.OrderPersonDetailReqEntity;

public interface OrderPersonDetailView extends BaseView {
    void showOrderPersonDetail(OrderPersonDetailReqEntity orderEntites);
}
