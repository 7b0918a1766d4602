/*
 * Callback view that receives one BillingDetailEntity to display.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.BillingDetailEntity;

public interface BillingDetailCallback extends BaseView{
    //显示信息
    void showBillingDetail(BillingDetailEntity data);
}
