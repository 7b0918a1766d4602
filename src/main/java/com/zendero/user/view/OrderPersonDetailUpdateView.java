/*
 * View contract whose one callback updates the view with an order person detail request entity.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.OrderPersonDetailReqEntity;

/**
 * 更新信息展示
 */
public interface OrderPersonDetailUpdateView extends BaseView {

    void updateOrderPersonDetail(OrderPersonDetailReqEntity orderPersonDetailReqEntity);
}
