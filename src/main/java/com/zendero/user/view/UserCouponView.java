/*
 * View contract with a callback for the user coupon entity and a string notice callback.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.UserCouponEntity;

public interface UserCouponView extends BaseView {
    void showUserCoupon(UserCouponEntity data);

    void showNotice(String notice);
}
