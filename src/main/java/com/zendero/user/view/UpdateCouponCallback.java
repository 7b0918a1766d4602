package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.UpdateCouponEntity;

/**
 * 优惠券更新回调接口
 */

public interface UpdateCouponCallback extends BaseView {
    //显示更新了
    void showUpdatedCoupon(UpdateCouponEntity data);
}
