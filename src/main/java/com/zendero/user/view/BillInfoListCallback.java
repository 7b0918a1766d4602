/*
 * Callback view that receives a whole list of BillInfoEntity items to show.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.BillInfoEntity;

import java.util.List;

public interface BillInfoListCallback extends BaseView {
    //显示账单信息列表
    void showBillInfoList(List<BillInfoEntity> data);
}
