/*
 * Carries one order evaluation: an overall score, four part scores, order type, window name, time,
 * text and a list of per-dish evaluations. Scores are floats that default to 0.0, so an unset
 * score cannot be told apart from a real zero. The nested dish beans keep their count as text and
 * a praise flag as an int.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * My evaluation of an order.
 */
public class MyEvaluateBean implements Serializable {

    /**
     * No range is enforced by the setters; any float, including a negative value or NaN, is stored
     * as given.
     */
    private float score;
    private float serviceScore;
    private float safeScore;
    private float flavorScore;
    private float environmentScore;
    /**
     * Plain int with a default of 0; no named values are defined here, so its meaning lives with
     * the code that reads it.
     */
    private int orderType;
    private String shopWindowName;
    private String createTime;
    private String content;
    /**
     * Null until set; the setter keeps the given list by reference, and its elements must be
     * serializable for the whole evaluation to serialize.
     */
    private List<CtnMenuEvaluatesBean> ctnMenuEvaluates;

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public float getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(float serviceScore) {
        this.serviceScore = serviceScore;
    }

    public float getSafeScore() {
        return safeScore;
    }

    public void setSafeScore(float safeScore) {
        this.safeScore = safeScore;
    }

    public float getFlavorScore() {
        return flavorScore;
    }

    public void setFlavorScore(float flavorScore) {
        this.flavorScore = flavorScore;
    }

    public float getEnvironmentScore() {
        return environmentScore;
    }

    public void setEnvironmentScore(float environmentScore) {
        this.environmentScore = environmentScore;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getShopWindowName() {
        return shopWindowName;
    }

    public void setShopWindowName(String shopWindowName) {
        this.shopWindowName = shopWindowName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<CtnMenuEvaluatesBean> getCtnMenuEvaluates() {
        return ctnMenuEvaluates;
    }

    public void setCtnMenuEvaluates(List<CtnMenuEvaluatesBean> ctnMenuEvaluates) {
        this.ctnMenuEvaluates = ctnMenuEvaluates;
    }

    /**
     * My evaluation of one dish.
     */
    public static class CtnMenuEvaluatesBean implements Serializable {

        private String remark;
        private String dishName;
        /**
         * Kept as a String rather than a number, so a count such as "2" must be parsed before any
         * arithmetic.
         */
        private String num;
        /**
         * An int with no value checks; it reads 0 when never set.
         */
        private int stepPraise;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDishName() {
            return dishName;
        }

        public void setDishName(String dishName) {
            this.dishName = dishName;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public int getStepPraise() {
            return stepPraise;
        }

        public void setStepPraise(int stepPraise) {
            this.stepPraise = stepPraise;
        }
    }
}
