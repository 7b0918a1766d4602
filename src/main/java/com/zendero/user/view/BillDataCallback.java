/*
 * Callback view given one BillDataEntity together with a reload flag.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.BillDataEntity;

public interface BillDataCallback extends BaseView {
    //显示明细
    void showBillData(BillDataEntity data, boolean reload);
}
