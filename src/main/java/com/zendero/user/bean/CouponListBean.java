/*
 * Represents one page of the user's coupons: the page's records, a total count and a loading flag,
 * with RecordsBean holding each coupon. total is a field of its own, independent of
 * records.size(), and nothing here keeps the two equal.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's coupons.
 */
public class CouponListBean implements Serializable {

    private boolean showLoading;
    /**
     * Stays null until set, so callers must check it before iterating.
     */
    private List<RecordsBean> records;
    private int total;

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One coupon of the user.
     */
    public static class RecordsBean implements Serializable {

        private boolean showLoading;
        /**
         * A double, so amounts are held in binary floating point. Adding 0.1 and 0.2 gives
         * 0.30000000000000004, not 0.3.
         */
        private double reduceMoney;
        private String name;
        private int couponType;
        /**
         * An int stored next to the two time strings; this class does not decide which of them
         * applies.
         */
        private int validityDateType;
        /**
         * Begin and end are kept as text. No parsing happens here, and nothing checks that begin
         * comes before end.
         */
        private String validityBeginTime;
        private String validityEndTime;
        /**
         * couponId and userCouponId are two distinct strings; nothing here links one to the other.
         */
        private String couponId;
        private String userCouponId;
        /**
         * A selection mark kept on the record itself, false until set. Setting it on one record
         * does not clear it on the others.
         */
        private boolean selectFlag;

        public void setShowLoading(boolean showLoading) {
            this.showLoading = showLoading;
        }

        public double getReduceMoney() {
            return reduceMoney;
        }

        public void setReduceMoney(double reduceMoney) {
            this.reduceMoney = reduceMoney;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public int getValidityDateType() {
            return validityDateType;
        }

        public void setValidityDateType(int validityDateType) {
            this.validityDateType = validityDateType;
        }

        public String getValidityBeginTime() {
            return validityBeginTime;
        }

        public void setValidityBeginTime(String validityBeginTime) {
            this.validityBeginTime = validityBeginTime;
        }

        public String getValidityEndTime() {
            return validityEndTime;
        }

        public void setValidityEndTime(String validityEndTime) {
            this.validityEndTime = validityEndTime;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getUserCouponId() {
            return userCouponId;
        }

        public void setUserCouponId(String userCouponId) {
            this.userCouponId = userCouponId;
        }

        public boolean isSelectFlag() {
            return selectFlag;
        }

        public void setSelectFlag(boolean selectFlag) {
            this.selectFlag = selectFlag;
        }
    }
}
