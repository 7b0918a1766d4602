/*
 * Callback view given one WindowDataEntity plus a boxed Boolean reload flag.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.WindowDataEntity;

public interface WindowDataCallback extends BaseView {
    //获取列表
    void showWindowData(WindowDataEntity data, Boolean reload);
}
