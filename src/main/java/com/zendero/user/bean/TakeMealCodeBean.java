/*
 * Pairs a meal pickup code with the order department id; both are plain get/set fields that stay
 * null until set.
 */
package com.zendero.user.bean;

public class TakeMealCodeBean {

    private String mealCode;

    private String orderDeptId;

    public String getMealCode() {
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public String getOrderDeptId() {
        return orderDeptId;
    }

    public void setOrderDeptId(String orderDeptId) {
        this.orderDeptId = orderDeptId;
    }
}
