/*
 * Wraps one page of a shop's windows as a list of the nested RecordsBean, each giving a window's
 * identity, shop, score, brief, meal ways and booking settings. The class stores and returns what
 * is set without checks. Flags that look boolean arrive as strings, and their meaning is left to
 * whoever reads them.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the windows of a shop.
 */
public class WindowDataEntity implements Serializable {

    /**
     * Null until set, so readers check it before iterating.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One window (stall) of a shop.
     */
    public static class RecordsBean implements Serializable {

        private String logo;
        private String windowName;
        /**
         * The score is text, unlike the float score in evaluation records, so it needs parsing
         * before any comparison.
         */
        private String score;
        /**
         * This is a list of integer codes, so a window can offer several meal ways at once. An
         * empty list and null are different states.
         */
        private List<Integer> mealWay;
        private String windowBrief;
        /**
         * isCanOnlineOrder, isBooking and bookingMealShowModel are strings rather than booleans. A
         * test should call equals on a constant, which returns false when the field is null
         * instead of throwing.
         */
        private String isCanOnlineOrder;
        private String sysDeptId;
        private String id;
        private String shopName;
        /**
         * The booking rule is stored as text and is not interpreted here.
         */
        private String bookingRule;
        private String isBooking;
        private String bookingMealShowModel;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getWindowName() {
            return windowName;
        }

        public void setWindowName(String windowName) {
            this.windowName = windowName;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public List<Integer> getMealWay() {
            return mealWay;
        }

        public void setMealWay(List<Integer> mealWay) {
            this.mealWay = mealWay;
        }

        public String getWindowBrief() {
            return windowBrief;
        }

        public void setWindowBrief(String windowBrief) {
            this.windowBrief = windowBrief;
        }

        public String getIsCanOnlineOrder() {
            return isCanOnlineOrder;
        }

        public void setIsCanOnlineOrder(String isCanOnlineOrder) {
            this.isCanOnlineOrder = isCanOnlineOrder;
        }

        public String getSysDeptId() {
            return sysDeptId;
        }

        public void setSysDeptId(String sysDeptId) {
            this.sysDeptId = sysDeptId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getBookingRule() {
            return bookingRule;
        }

        public void setBookingRule(String bookingRule) {
            this.bookingRule = bookingRule;
        }

        public String getIsBooking() {
            return isBooking;
        }

        public void setIsBooking(String isBooking) {
            this.isBooking = isBooking;
        }

        public String getBookingMealShowModel() {
            return bookingMealShowModel;
        }

        public void setBookingMealShowModel(String bookingMealShowModel) {
            this.bookingMealShowModel = bookingMealShowModel;
        }
    }
}
