/*
 * Callback view that receives one MyBalanceEntity to display.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.MyBalanceEntity;

public interface MyBalanceCallback extends BaseView{

    //显示余额
    void showMyBalance(MyBalanceEntity data);
}
