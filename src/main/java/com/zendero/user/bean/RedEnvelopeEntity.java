package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A red envelope (coupon) to open or take.
 */
public class RedEnvelopeEntity implements Serializable {

    /**
     * requestType is an int, so an unset value reads as 0. coupon_id and user_id stay null until
     * set.
     */
    private int requestType;
    private String coupon_id;
    private String user_id;

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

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
}
