/*
 * View contract for coupons; the callback carries the entity list together with the isMoreMode
 * flag.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.CouponEntity;

import java.util.List;

public interface CouponListView extends BaseView {
    void showCouponList(List<CouponEntity> couponEntities, boolean isMoreMode);
}
