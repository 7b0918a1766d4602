/*
 * View contract with one callback that receives a single order detail entity.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.OrderDetailEntity;

public interface OrderDetailView extends BaseView {
    void showOrderDetail(OrderDetailEntity data);
}
