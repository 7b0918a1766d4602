/*
 * Holds one payment's order summary with every amount kept as a String, so the three money fields
 * must be parsed before any arithmetic. For example an orderMoney of "20" and a discountMoney of
 * "5" parse to 20 and 5; nothing here checks that payMoney equals their difference of 15.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * The order of a payment (amounts, pay type, window).
 */
public class OrderInfoBean implements Serializable {

    /**
     * This top-level class is a different type from the nested OrderInfoBean in
     * OrderPersonDetailReqEntity, which keeps its money fields as doubles.
     */
    private String payMoney;
    private String payName;
    private String discountMoney;
    private String orderMoney;
    private String shopWindowName;
    private String shopName;

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getShopWindowName() {
        return shopWindowName;
    }

    public void setShopWindowName(String shopWindowName) {
        this.shopWindowName = shopWindowName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
