/*
 * Callback view that receives one ScheduledResultEntity to display.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.ScheduledResultEntity;

public interface ScheduledResultCallback  extends BaseView {
    //显示执行结果
    void showScheduledResult(ScheduledResultEntity data);
}
