/*
 * Records a coupon by its id, the owning user's id and its amount, all as text. The amount needs
 * parsing before use in any sum, and nothing checks that the ids are set.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A coupon taken from a red envelope.
 */
public class UserCouponEntity implements Serializable {

    private String coupon_id;
    private String user_id;
    private String amount;

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
