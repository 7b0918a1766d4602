/*
 * Wraps a list of RecordsBean entries. Each entry has an int anonymous value, a user name, a head
 * image, a create time, a score, an int stepPraise and a remark. The outer getter returns the
 * stored list itself, and the nested accessors pass values through unchanged, so any use made of
 * anonymous or stepPraise is left to callers.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of evaluations of a dish.
 */
public class FoodEvaluateBean implements Serializable {

    /**
     * Null until setRecords is called, so code that iterates the list must handle null. The list
     * is shared, not copied.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One evaluation of a dish.
     */
    public static class RecordsBean implements Serializable {

        /**
         * An int rather than a boolean, defaulting to 0. This class gives no meaning to any
         * particular value.
         */
        private int anonymous;
        private String userName;
        private String headImage;
        private String createTime;
        /**
         * The score is kept as text, not a number.
         */
        private String score;
        /**
         * An int that defaults to 0, with no range enforced.
         */
        private int stepPraise;
        private String remark;

        public int getAnonymous() {
            return anonymous;
        }

        public void setAnonymous(int anonymous) {
            this.anonymous = anonymous;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getStepPraise() {
            return stepPraise;
        }

        public void setStepPraise(int stepPraise) {
            this.stepPraise = stepPraise;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
