/*
 * Models one page of a user's canteen orders: a list of order records plus a total count, where
 * each record is a nested static Serializable bean carrying shop, meal timing, money, payment and
 * user fields. Values come in only through setters and go out through getters, and nothing is
 * computed or checked, so the bean returns exactly what was stored. Because the records list is
 * serialized along with the page, the nested record type must itself stay Serializable.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of my canteen orders.
 */
public class PersonOrderDataEntity implements Serializable {

    /**
     * The same list reference is stored and returned, not copied; it is null until setRecords is
     * called, so callers iterating it must handle null.
     */
    private List<RecordsBean> records;
    /**
     * Nothing ties this to records.size(): setting 10 records leaves total at 0 until setTotal is
     * called separately.
     */
    private int total;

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
     * One canteen order of the user.
     */
    public static class RecordsBean implements Serializable {

        /**
         * Shop and window names are plain text; shopId further down is a separate int and is not
         * checked against them.
         */
        private String shopName;
        private String shopWindowName;
        /**
         * An int code stored as given; its values are not interpreted in this class, and it reads
         * 0 when never set.
         */
        private int takeMealType;
        /**
         * useMealTime, selfMentionTime, startTime, endTime, week and payTime are all Strings, so
         * no date parsing or ordering check happens here; for example an endTime earlier than
         * startTime is stored unchanged.
         */
        private String useMealTime;
        private String selfMentionTime;
        private String startTime;
        private String endTime;
        private String week;
        private String mealName;
        /**
         * orderStatus, evaluate and takeMealStatus are int codes kept as given, each defaulting to
         * 0, which cannot be told apart from an explicit 0.
         */
        private int orderStatus;
        /**
         * The three amounts are stored independently: setting orderMoney to 20.0 and discountMoney
         * to 5.0 does not set payMoney to 15.0, so whoever fills the bean must supply all three.
         */
        private double orderMoney;
        private double discountMoney;
        private double payMoney;
        /**
         * A String, not a boolean, so any text is accepted and callers must compare its value
         * themselves.
         */
        private String isShowMoney;
        private String menuName;
        private String payName;
        private int evaluate;
        /**
         * A long stored as given; no timer runs in this bean, so the value stays the same as time
         * passes unless setCountDown is called again.
         */
        private long countDown;
        private int takeMealStatus;
        private String logo;
        private String mealCode;
        /**
         * The record id is a String while companyId, userId and shopId are ints, so these ids
         * cannot be used in place of each other without conversion.
         */
        private String id;
        private String payTime;
        private int companyId;
        private int userId;
        private String userName;
        private String userPhone;
        private int shopId;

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

        public int getTakeMealType() {
            return takeMealType;
        }

        public void setTakeMealType(int takeMealType) {
            this.takeMealType = takeMealType;
        }

        public String getUseMealTime() {
            return useMealTime;
        }

        public void setUseMealTime(String useMealTime) {
            this.useMealTime = useMealTime;
        }

        public String getSelfMentionTime() {
            return selfMentionTime;
        }

        public void setSelfMentionTime(String selfMentionTime) {
            this.selfMentionTime = selfMentionTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getMealName() {
            return mealName;
        }

        public void setMealName(String mealName) {
            this.mealName = mealName;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public double getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(double orderMoney) {
            this.orderMoney = orderMoney;
        }

        public double getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(double discountMoney) {
            this.discountMoney = discountMoney;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public String getIsShowMoney() {
            return isShowMoney;
        }

        public void setIsShowMoney(String isShowMoney) {
            this.isShowMoney = isShowMoney;
        }

        public String getMenuName() {
            return menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public String getPayName() {
            return payName;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public int getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(int evaluate) {
            this.evaluate = evaluate;
        }

        public long getCountDown() {
            return countDown;
        }

        public void setCountDown(long countDown) {
            this.countDown = countDown;
        }

        public int getTakeMealStatus() {
            return takeMealStatus;
        }

        public void setTakeMealStatus(int takeMealStatus) {
            this.takeMealStatus = takeMealStatus;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getMealCode() {
            return mealCode;
        }

        public void setMealCode(String mealCode) {
            this.mealCode = mealCode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }
    }
}
