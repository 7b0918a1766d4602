/*
 * Callback view that receives one ApplayShowBean to display.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.ApplayShowBean;

public interface ApplayShowCallback extends BaseView{

    //显示申请信息
    void showApplayShow(ApplayShowBean data);
}
