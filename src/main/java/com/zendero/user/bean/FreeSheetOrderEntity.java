/*
 * Collects the fields of one order request: shop and window identity, order type and money, menu,
 * remark, appointment time and count, take-meal type, address, payment type, coupons, discount and
 * order id. Every value except appointment is a String, so amounts and ids pass through as text
 * with no parsing or checks here. The object has no behaviour beyond getters, setters and
 * toString, and the setters accept null.
 */
package com.zendero.user.bean;

public class FreeSheetOrderEntity {


    private String shopId;
    private String shopName;
    private String shopWindowId;
    private String shopWindowDeptId;
    private String shopWindowName;
    private String orderType;
    /**
     * Money stays text, so a value such as "12.50" is kept exactly as given and no rounding or
     * formatting is applied in this class.
     */
    private String orderMoney;

    private String orderMenu;
    private String remark;
    /**
     * A long that reads 0 when never set, unlike the String fields beside it, which read null.
     */
    private long appointment;
    private String appointment_num;
    private String takeMealType;
    private String shippingAddress;
    private String payTypeId;

    /**
     * couponIds is held as one String and is never split or checked here.
     */
    private String couponIds;
    private String discountMoney;
    private String orderId;
    /**
     * selfMentionTime is a String while appointment is a long, so the two times are carried in
     * different forms and need separate handling when either changes.
     */
    private String selfMentionTime;

    private String dcuNum;



    /**
     * Returns the stored text unchanged; no time parsing happens here.
     */
    public String getSelfMentionTime() {
        return selfMentionTime;
    }

    public void setSelfMentionTime(String selfMentionTime) {
        this.selfMentionTime = selfMentionTime;
    }

    public String getCouponIds() {
        return couponIds;
    }

    public void setCouponIds(String couponIds) {
        this.couponIds = couponIds;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDcuNum() {
        return dcuNum;
    }

    public void setDcuNum(String dcuNum) {
        this.dcuNum = dcuNum;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(String payTypeId) {
        this.payTypeId = payTypeId;
    }

    /**
     * Prints shopId through payTypeId in declaration order, each String in single quotes; a null
     * field appears as the text null. couponIds, discountMoney, orderId, selfMentionTime and
     * dcuNum are left out, so output built from this method does not show them.
     */
    @Override
    public String toString() {
        return "FreeSheetOrderEntity{" +
                "shopId='" + shopId + '\'' +
                ", shopName='" + shopName + '\'' +
                ", shopWindowId='" + shopWindowId + '\'' +
                ", shopWindowDeptId='" + shopWindowDeptId + '\'' +
                ", shopWindowName='" + shopWindowName + '\'' +
                ", orderType='" + orderType + '\'' +
                ", orderMoney='" + orderMoney + '\'' +
                ", orderMenu='" + orderMenu + '\'' +
                ", remark='" + remark + '\'' +
                ", appointment=" + appointment +
                ", appointment_num='" + appointment_num + '\'' +
                ", takeMealType='" + takeMealType + '\'' +
                ", shippingAddress='" + shippingAddress + '\'' +
                ", payTypeId='" + payTypeId + '\'' +
                '}';
    }

    public String getTakeMealType() {
        return takeMealType;
    }

    public void setTakeMealType(String takeMealType) {
        this.takeMealType = takeMealType;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopWindowId() {
        return shopWindowId;
    }

    public void setShopWindowId(String shopWindowId) {
        this.shopWindowId = shopWindowId;
    }

    public String getShopWindowDeptId() {
        return shopWindowDeptId;
    }

    public void setShopWindowDeptId(String shopWindowDeptId) {
        this.shopWindowDeptId = shopWindowDeptId;
    }

    public String getShopWindowName() {
        return shopWindowName;
    }

    public void setShopWindowName(String shopWindowName) {
        this.shopWindowName = shopWindowName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOrderMenu() {
        return orderMenu;
    }

    public void setOrderMenu(String orderMenu) {
        this.orderMenu = orderMenu;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the raw long, 0 when setAppointment was never called.
     */
    public long getAppointment() {
        return appointment;
    }

    public void setAppointment(long appointment) {
        this.appointment = appointment;
    }

    public String getAppointment_num() {
        return appointment_num;
    }

    /**
     * Stores the count as text, so it is not compared with any numeric limit here.
     */
    public void setAppointment_num(String appointment_num) {
        this.appointment_num = appointment_num;
    }
}
