/*
 * Callback view that receives a single BillInfoEntity to show.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.BillInfoEntity;

public interface BillInfoCallback extends BaseView {
    //显示账单信息
    void showBillInfo(BillInfoEntity data);
}
