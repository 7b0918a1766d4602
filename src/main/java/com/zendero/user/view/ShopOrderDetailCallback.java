/*
 * Callback view that receives one ShopOrderDetailReqEntity to display.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.ShopOrderDetailReqEntity;

public interface ShopOrderDetailCallback extends BaseView {
    //显示商铺订单详情
    void showShopOrderDetail(ShopOrderDetailReqEntity data);
}
