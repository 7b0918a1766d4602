/*
 * Describes one ordered dish with all sixteen fields held as Strings, including num and price. It
 * carries three id and name pairs: parentId and parentName, subId and subName, dishSpecId and
 * dishSpecName. Each half of a pair is set separately with no check that the two match, so callers
 * must fill both themselves.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A dish of an order as the order request sends it.
 */
public class OrderMenu implements Serializable {

    /**
     * dishId and menuDishId are separate ids kept side by side; nothing here derives one from the
     * other.
     */
    private String menuDishId;
    private String parentId;
    private String parentName;
    /**
     * reverseTime and mealWeekTime share their names with fields on MenuListBean and
     * NewMenuListBean and, like them, are raw strings with no format check here.
     */
    private String reverseTime;
    private String mealWeekTime;
    private String subId;
    private String subName;
    private String time;
    /**
     * Count and price are text, so a line total needs parsing; for example a num of "2" and a
     * price of "7.5" give 15.0.
     */
    private String num;
    /**
     * Free text with no allowed values defined here; null when never set.
     */
    private String state;
    private String menuName;
    private String price;
    private String value;
    private String dishId;
    private String dishSpecName;
    private String dishSpecId;

    public String getMenuDishId() {
        return menuDishId;
    }

    public void setMenuDishId(String menuDishId) {
        this.menuDishId = menuDishId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getReverseTime() {
        return reverseTime;
    }

    public void setReverseTime(String reverseTime) {
        this.reverseTime = reverseTime;
    }

    public String getMealWeekTime() {
        return mealWeekTime;
    }

    public void setMealWeekTime(String mealWeekTime) {
        this.mealWeekTime = mealWeekTime;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDishId() {
        return dishId;
    }

    public void setDishId(String dishId) {
        this.dishId = dishId;
    }

    public String getDishSpecName() {
        return dishSpecName;
    }

    public void setDishSpecName(String dishSpecName) {
        this.dishSpecName = dishSpecName;
    }

    public String getDishSpecId() {
        return dishSpecId;
    }

    public void setDishSpecId(String dishSpecId) {
        this.dishSpecId = dishSpecId;
    }
}
