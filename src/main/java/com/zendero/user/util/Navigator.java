package com.zendero.user.util;

import android.content.Context;

import com.zendero.user.bean.CouponEntity;

/**
 * @Description 支付确认页的页面跳转
 */
public class Navigator {

    /**
     * Opens the coupon chooser; the choice comes back with request code 10104, so the context
     * must be an Activity.
     */
    public static void openCouponSelector(Context context, CouponEntity couponEntity, boolean isFromScheduleNew) {
        // Forwards the arguments to ActivityNavigator unchanged.
        ActivityNavigator.openChooseCoupon(context, couponEntity, isFromScheduleNew);
    }

    /**
     * Opens the personal wallet, where the balance is shown.
     */
    public static void openBalance(Context context) {
        ActivityNavigator.openPersonalWallet(context);
    }

    /**
     * Opens the pay result of the order; an empty id is ignored.
     */
    public static void openOrderResult(Context context, String orderId) {
        // This method does not check the id itself; it is passed on as given.
        ActivityNavigator.openPaySuccess(context, orderId);
    }
}
