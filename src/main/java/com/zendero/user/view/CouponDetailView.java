/*
 * View contract with one callback receiving the detail bean for a single coupon.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.CouponDetailBean;

public interface CouponDetailView extends BaseView {
    void showCouponDetail(CouponDetailBean couponDetailBean);
}
