/*
 * Holds one menu as a two-level tree: the menu level keeps its name, reservation fields and week
 * time, and mealList holds one MealListBean per meal slot, each with its own dish list. The menu
 * and each slot have separate check flags that start false and are not linked by any setter. Lists
 * are stored by reference, so edits made through a getter's list show in every holder.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A menu of a window for ordering: its meal slots and their dishes.
 */
public class MenuListBean implements Serializable {

    private String menuName;
    /**
     * Reservation values and the week time are raw Strings with no parsing or validation here;
     * callers compare or parse them, and null means the field was never set.
     */
    private String reverseTime;
    private String isReserve;
    private String mealWeekTime;
    /**
     * Starts false and belongs to the menu alone; setting it leaves the check flag of every meal
     * slot untouched.
     */
    private boolean check;
    private List<MealListBean> mealList;

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getReverseTime() {
        return reverseTime;
    }

    public void setReverseTime(String reverseTime) {
        this.reverseTime = reverseTime;
    }

    public String getIsReserve() {
        return isReserve;
    }

    public void setIsReserve(String isReserve) {
        this.isReserve = isReserve;
    }

    public String getMealWeekTime() {
        return mealWeekTime;
    }

    public void setMealWeekTime(String mealWeekTime) {
        this.mealWeekTime = mealWeekTime;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<MealListBean> getMealList() {
        return mealList;
    }

    public void setMealList(List<MealListBean> mealList) {
        this.mealList = mealList;
    }

    /**
     * One meal slot of the menu; its isReserve and check are separate from the menu-level fields
     * of the same names.
     */
    public static class MealListBean implements Serializable {

        private String mealId;
        private String meal;
        private String time;
        private String isReserve;
        private String value;
        private boolean check;
        /**
         * Null until set; the setter stores the given list itself rather than a copy. For
         * serialization to succeed, the list implementation and every MenuDishBean in it must be
         * serializable too.
         */
        private List<MenuDishBean> skuDish;

        public String getMealId() {
            return mealId;
        }

        public void setMealId(String mealId) {
            this.mealId = mealId;
        }

        public String getMeal() {
            return meal;
        }

        public void setMeal(String meal) {
            this.meal = meal;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getIsReserve() {
            return isReserve;
        }

        public void setIsReserve(String isReserve) {
            this.isReserve = isReserve;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean getCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<MenuDishBean> getSkuDish() {
            return skuDish;
        }

        public void setSkuDish(List<MenuDishBean> skuDish) {
            this.skuDish = skuDish;
        }
    }
}
