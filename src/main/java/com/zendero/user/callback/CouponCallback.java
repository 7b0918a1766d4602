package com.zendero.user.callback;

import com.zendero.user.bean.RequestRestaurantEntity;

/**
 * Coupon operations: loading by code, ids, filter or range, plus cancel, use, refresh and delete.
 */
public interface CouponCallback {
    void loadCoupons();

    /**
     * Loads the restaurant described by the request entity.
     */
    void loadRestaurant(RequestRestaurantEntity requestRestaurantEntity);

    void loadCouponByCode(String receptionCode);

    void loadCouponsByIds(String organizationId, String sms_code, String userId);

    void loadCouponsByFilter(String receptionCode, String sms_code, String keyword, String userId);

    void loadCouponsByRange(String receptionCode, String sms_code, String userId, String keyword, String s);

    /**
     * Each per-coupon action is keyed by the coupon id alone.
     */
    void cancelCoupon(String couponId);

    void useCoupon(String couponId);

    void refreshCoupon(String couponId);

    void deleteCoupon(String couponId);
}
