/*
 * Holds one coupon record for display and use, with its amount, QR code text, validity window,
 * consumption state and a loading flag. Unlike the other beans it does not implement Serializable,
 * so Java serialization of it throws NotSerializableException.
 */
package com.zendero.user.bean;

public class CouponBean {

    /**
     * couponType and validityDateType are bare integer codes with no mapping in this class.
     */
    private int couponType;//优惠券类型
    private String couponId;
    private int validityDateType;

    /**
     * UI flag stored alongside the data; defaults to false.
     */
    private boolean showLoading;// 是否展示加载动画

    /**
     * A primitive double, so a missing value reads as 0.0.
     */
    private double reduceMoney;
    private String qrCode;
    private String couponContent;
    /**
     * Typed as Object so any JSON shape fits, whether number, string or null; callers check the
     * runtime type before using it.
     */
    private Object validityEndTime;
    private Object validityBeginTime;
    private String name;
    /**
     * 是否可用
     */
    private String isConsume;
    /**
     * Three identifiers coexist: id and couponId as strings and userCouponId as a long. Each one
     * is set separately.
     */
    private String id;
    /**
     * 优惠券Id
     */
    private long userCouponId;

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public double getReduceMoney() {
        return reduceMoney;
    }

    public void setReduceMoney(double reduceMoney) {
        this.reduceMoney = reduceMoney;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getCouponContent() {
        return couponContent;
    }

    public void setCouponContent(String couponContent) {
        this.couponContent = couponContent;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public Object getValidityEndTime() {
        return validityEndTime;
    }

    public void setValidityEndTime(Object validityEndTime) {
        this.validityEndTime = validityEndTime;
    }

    public Object getValidityBeginTime() {
        return validityBeginTime;
    }

    public void setValidityBeginTime(Object validityBeginTime) {
        this.validityBeginTime = validityBeginTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the raw text, so callers compare it against exact values rather than treating it as
     * a boolean.
     */
    public String getIsConsume() {
        return isConsume;
    }

    public void setIsConsume(String isConsume) {
        this.isConsume = isConsume;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(long userCouponId) {
        this.userCouponId = userCouponId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public int getValidityDateType() {
        return validityDateType;
    }

    public void setValidityDateType(int validityDateType) {
        this.validityDateType = validityDateType;
    }
}
