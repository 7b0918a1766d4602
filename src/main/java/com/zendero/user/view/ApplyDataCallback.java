/*
 * Callback view that receives one ApplyDataEntity to display.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.ApplyDataEntity;

public interface ApplyDataCallback extends BaseView{

    //显示申请信息
    void showApplyData(ApplyDataEntity data);
}
