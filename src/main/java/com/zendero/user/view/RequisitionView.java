/*
 * View contract with one callback that receives a single requisition entity.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.RequisitionEntity;

public interface RequisitionView extends BaseView {
    void showRequisition(RequisitionEntity requisitionEntity);
}
