/*
 * Callback view that receives one ZszCardInfoEntity to display.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.ZszCardInfoEntity;

public interface ZszCardInfoCallback extends BaseView {
    //显示Zsz卡信息
    void showZszCardInfo(ZszCardInfoEntity data);
}
