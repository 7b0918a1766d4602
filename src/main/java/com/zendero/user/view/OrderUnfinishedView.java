/*
 * View contract with one callback that receives the unfinished order entity, the type HomeView
 * also takes.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.OrderUnfinishedEntity;

/**
 * Description: 加载未完成订单
 */
public interface OrderUnfinishedView extends BaseView {
    void showUnfinishedOrder(OrderUnfinishedEntity data);
}
