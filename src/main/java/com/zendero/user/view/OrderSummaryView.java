/*
 * View contract with one callback that receives the organization meal summary request entities as
 * a list.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.OrderOrganizationMealSummaryReqEntity;

import java.util.List;

public interface OrderSummaryView extends BaseView {
    void showOrderSummaries(List<OrderOrganizationMealSummaryReqEntity> orderSummaries);
}
