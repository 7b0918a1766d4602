/*
 * Describes one shop order in full: the shop and window names, the status, refund and payment
 * details, the money figures and a list of ordered dishes held in the nested DishListBean. No
 * method here computes or checks anything, and each getter returns what its setter stored. Any
 * relation between the money fields is therefore not enforced in this class.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of a shop (device) order.
 */
public class ShopOrderDetailReqEntity implements Serializable {

    private String name;
    private String shopWindowName;
    /**
     * orderStatus and evaluate are primitive ints, so an unset value reads as 0 and cannot be told
     * apart from a real 0.
     */
    private int orderStatus;
    /**
     * Refund money and refund time are independent fields; setting one does not set the other.
     */
    private String refundMoney;
    private String refundTime;
    private int evaluate;
    private String orderId;
    /**
     * The nested dish lines stay null until set, and the class never builds the list, so readers
     * guard against null.
     */
    private List<DishListBean> dishList;
    private String money;
    private String orderNo;
    private String payNo;
    private String payTime;
    private String payName;
    /**
     * billMoney, money and payMoney are text while discountMoney is a double, so comparing them
     * needs the strings parsed first. For example, "20.00" must become 20.0 before it can be set
     * against a discount of 2.5.
     */
    private String billMoney;
    /**
     * As a double, this reads 0.0 when never set, unlike the string money fields, which read null.
     */
    private double discountMoney;
    private String payMoney;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShopWindowName() {
        return shopWindowName;
    }

    public void setShopWindowName(String shopWindowName) {
        this.shopWindowName = shopWindowName;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<DishListBean> getDishList() {
        return dishList;
    }

    public void setDishList(List<DishListBean> dishList) {
        this.dishList = dishList;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getBillMoney() {
        return billMoney;
    }

    public void setBillMoney(String billMoney) {
        this.billMoney = billMoney;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    /**
     * One dish of the order.
     */
    public static class DishListBean implements Serializable {

        /**
         * Each dish line keeps specification, name, quantity and price as text. num and price need
         * parsing before a line total can be computed, for example "2" and "3.50" giving 7.0.
         */
        private String specification;
        private String name;
        private String num;
        private String price;

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
