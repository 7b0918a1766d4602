/*
 * Holds a coupon's usage rules as received: an int scene value and three strings for the coupon
 * data, the week days and the time interval.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * The detail of a coupon: where and when it may be used.
 */
public class CouponDetailBean implements Serializable {

    private int availableSence;
    /**
     * Stored as raw text. This class does not parse it, so readers must turn it into objects
     * themselves.
     */
    private String couponJson;
    /**
     * Like the interval below, a plain string with no format check, null until set.
     */
    private String availableWeek;
    private String availableTimeInterval;

    public int getAvailableSence() {
        return availableSence;
    }

    public void setAvailableSence(int availableSence) {
        this.availableSence = availableSence;
    }

    public String getCouponJson() {
        return couponJson;
    }

    public void setCouponJson(String couponJson) {
        this.couponJson = couponJson;
    }

    public String getAvailableWeek() {
        return availableWeek;
    }

    public void setAvailableWeek(String availableWeek) {
        this.availableWeek = availableWeek;
    }

    public String getAvailableTimeInterval() {
        return availableTimeInterval;
    }

    public void setAvailableTimeInterval(String availableTimeInterval) {
        this.availableTimeInterval = availableTimeInterval;
    }
}
