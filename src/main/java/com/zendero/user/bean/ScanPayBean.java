/*
 * Holds a pay order and its result as nine Strings: order number, order, pay and discount amounts,
 * pay type and name, decNum, a shop window id and a shop name. Every field starts null and is
 * stored and returned unchanged.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A pay order made by scanning, and its result.
 */
public class ScanPayBean implements Serializable {

    private String orderNo;
    /**
     * The three amounts are separate Strings: setting orderMoney to 20 and discountMoney to 5
     * leaves payMoney null until it is set on its own, since no arithmetic links them.
     */
    private String orderMoney;
    /**
     * Free text rather than an enum, so any value is accepted.
     */
    private String payType;
    private String decNum;
    private String shopWindowId;
    private String payName;
    private String payMoney;
    private String discountMoney;
    private String shopName;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getDecNum() {
        return decNum;
    }

    public void setDecNum(String decNum) {
        this.decNum = decNum;
    }

    public String getShopWindowId() {
        return shopWindowId;
    }

    public void setShopWindowId(String shopWindowId) {
        this.shopWindowId = shopWindowId;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
