/*
 * Callback view that receives one YbzInfoEntity to display.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.YbzInfoEntity;

public interface YbzInfoCallback extends BaseView {
    //显示Ybz信息
    void showYbzInfo(YbzInfoEntity data);
}
