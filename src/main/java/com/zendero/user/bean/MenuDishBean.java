/*
 * Holds one ordered dish as plain data in 29 fields. They cover names of the dish, menu, meal,
 * shop and window, several ids, meal date and time strings, reserve and limit values, a status and
 * an order amount. Most are strings behind plain accessors; price is a double, num an int and
 * pinned a boolean. The eight-argument constructor fills eight fields and leaves the rest at their
 * defaults. Nothing here computes a total from price and num or checks that the ids agree.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A dish of a menu as it is ordered (menu, meal slot, price and the chosen number).
 */
public class MenuDishBean implements Serializable {

    /**
     * time, reverseTime, mealDate and mealWeekTime are separate strings, and none is computed from
     * another.
     */
    private String time;
    private String reverseTime;
    private String mealDate;
    private String menuName;
    private String mealName;
    private String unit;
    private String menuDishName;
    /**
     * Starts at 0 and accepts any int. Nothing here compares it with perMealLimit.
     */
    private int num;
    /**
     * A primitive double that defaults to 0.0, unlike orderMoney, which is a String. The two are
     * never linked in this class.
     */
    private double price;
    private String picture;
    private String mealWeekTime;
    private String mealId;
    /**
     * Both reserve values are Strings, not booleans, so callers compare text rather than flags.
     */
    private String menuIsReserve;
    private String mealIsReserve;
    private String value;
    /**
     * Held as text, so a caller comparing it with num must parse it first.
     */
    private String perMealLimit;
    private String remark;
    private String dishId;
    /**
     * Defaults to false, and only setPinned changes it.
     */
    private boolean pinned;
    /**
     * id, dishId, mealId, menuId, shopId, shopWindowId, shopWindowDeptId and orderId are
     * independent String keys, and nothing here keeps them consistent.
     */
    private String id;
    private String shopWindowId;
    private String menuId;
    private String shopId;
    private String orderId;
    /**
     * A String status, so any comparison of it is done on text.
     */
    private String status;
    private String shopName;
    private String shopWindowName;
    private String shopWindowDeptId;
    /**
     * The order amount is kept as a String, separate from price and num, and no value is derived
     * from them.
     */
    private String orderMoney;

    /**
     * Leaves every reference field null, num at 0, price at 0.0 and pinned false.
     */
    public MenuDishBean() {
    }

    /**
     * The parameter order differs from the field order: menuDishName, price and num come first,
     * then menuName, mealName, reverseTime, mealDate and time. For example, new
     * MenuDishBean("Rice", 2.5, 3, "Lunch menu", "Lunch", r, d, t) sets menuDishName to "Rice",
     * price to 2.5 and num to 3. The five trailing parameters are all Strings, so swapping two of
     * them still compiles but stores each value in the other's field.
     */
    public MenuDishBean(String menuDishName, double price, int num, String menuName, String mealName, String reverseTime, String mealDate, String time) {
        this.menuDishName = menuDishName;
        this.price = price;
        this.num = num;
        this.menuName = menuName;
        this.mealName = mealName;
        this.reverseTime = reverseTime;
        this.mealDate = mealDate;
        // After this constructor, the other 21 fields keep their defaults until their setters run.
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReverseTime() {
        return reverseTime;
    }

    public void setReverseTime(String reverseTime) {
        this.reverseTime = reverseTime;
    }

    public String getMealDate() {
        return mealDate;
    }

    public void setMealDate(String mealDate) {
        this.mealDate = mealDate;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMealName() {
        return mealName;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getMenuDishName() {
        return menuDishName;
    }

    public void setMenuDishName(String menuDishName) {
        this.menuDishName = menuDishName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getMealWeekTime() {
        return mealWeekTime;
    }

    public void setMealWeekTime(String mealWeekTime) {
        this.mealWeekTime = mealWeekTime;
    }

    public String getMealId() {
        return mealId;
    }

    public void setMealId(String mealId) {
        this.mealId = mealId;
    }

    public String getMenuIsReserve() {
        return menuIsReserve;
    }

    public void setMenuIsReserve(String menuIsReserve) {
        this.menuIsReserve = menuIsReserve;
    }

    public String getMealIsReserve() {
        return mealIsReserve;
    }

    public void setMealIsReserve(String mealIsReserve) {
        this.mealIsReserve = mealIsReserve;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPerMealLimit() {
        return perMealLimit;
    }

    public void setPerMealLimit(String perMealLimit) {
        this.perMealLimit = perMealLimit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDishId() {
        return dishId;
    }

    public void setDishId(String dishId) {
        this.dishId = dishId;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopWindowId() {
        return shopWindowId;
    }

    public void setShopWindowId(String shopWindowId) {
        this.shopWindowId = shopWindowId;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getShopWindowDeptId() {
        return shopWindowDeptId;
    }

    public void setShopWindowDeptId(String shopWindowDeptId) {
        this.shopWindowDeptId = shopWindowDeptId;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }
}
