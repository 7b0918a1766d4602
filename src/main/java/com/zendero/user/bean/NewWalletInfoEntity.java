/*
 * Wraps a list of account flow records. Each record mixes typed and text fields: amount is a
 * double while endAmount is a String, and payType, dealType and orderType are ints defaulting to
 * 0.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of account flows.
 */
public class NewWalletInfoEntity implements Serializable {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One flow of an account (isEmpty and mealType mark the placeholder row of an empty list).
     */
    public static class RecordsBean implements Serializable {

        private String name;
        private String time;
        /**
         * A double, so decimal amounts carry binary rounding; for example 0.1 plus 0.2 gives
         * 0.30000000000000004, so totals should be rounded before display.
         */
        private double amount;
        /**
         * Like dealType and orderType, an int code with no named values here; a record that never
         * set it reads as 0.
         */
        private int payType;
        /**
         * Kept as text, unlike amount, so it is shown as received and must be parsed before any
         * comparison with amount.
         */
        private String endAmount;
        private String shopName;
        private String shopWindowName;
        private int dealType;
        private int orderType;
        /**
         * Public and also reachable through isIsEmpty and setIsEmpty, so it can be written either
         * way with the same effect; it defaults to false, meaning a normal row.
         */
        public boolean isEmpty;
        public int mealType;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getEndAmount() {
            return endAmount;
        }

        public void setEndAmount(String endAmount) {
            this.endAmount = endAmount;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopWindowName() {
            return shopWindowName;
        }

        public void setShopWindowName(String shopWindowName) {
            this.shopWindowName = shopWindowName;
        }

        public int getDealType() {
            return dealType;
        }

        public void setDealType(int dealType) {
            this.dealType = dealType;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public boolean isIsEmpty() {
            return isEmpty;
        }

        public void setIsEmpty(boolean isEmpty) {
            this.isEmpty = isEmpty;
        }

        public int getMealType() {
            return mealType;
        }

        public void setMealType(int mealType) {
            this.mealType = mealType;
        }
    }
}
