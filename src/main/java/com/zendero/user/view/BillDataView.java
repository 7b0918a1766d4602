/*
 * View contract with one callback delivering a single bill data entity.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.BillDataEntity;

public interface BillDataView extends BaseView {
    void showBillData(BillDataEntity billDataEntity);
}
