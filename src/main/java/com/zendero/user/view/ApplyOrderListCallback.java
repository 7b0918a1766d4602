/*
 * Callback view given the list of ApplyOrderEntity items to display.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.ApplyOrderEntity;

import java.util.List;

public interface ApplyOrderListCallback extends BaseView{

    void showApplyOrders(List<ApplyOrderEntity> data);
}
