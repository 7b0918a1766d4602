/*
 * View contract with one callback that receives the organization order detail request entities as
 * one list.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.OrderOrganizationDetailReqEntity;

import java.util.List;

public interface OrganizationOrderDetailView extends BaseView {
    void showOrganizationOrderDetails(List<OrderOrganizationDetailReqEntity> details);
}
