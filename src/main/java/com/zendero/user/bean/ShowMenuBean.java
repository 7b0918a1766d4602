/*
 * Models a window's menus as three nested levels: the window holds MenuListBean entries, each menu
 * holds MealListBean entries with a meal and its time, and each meal holds SkuDishBean entries
 * that carry only a dish name. Readers walk down the levels in that order. Every list stays null
 * until set, so each level needs a null check before iteration.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The menus a window shows (without ordering).
 */
public class ShowMenuBean implements Serializable {

    private String windowName;
    private List<MenuListBean> menuList;

    public String getWindowName() {
        return windowName;
    }

    public void setWindowName(String windowName) {
        this.windowName = windowName;
    }

    public List<MenuListBean> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<MenuListBean> menuList) {
        this.menuList = menuList;
    }

    public static class MenuListBean implements Serializable {

        private String menuName;
        /**
         * Stored as text; this class neither parses it nor checks its format.
         */
        private String reverseTime;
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

        public List<MealListBean> getMealList() {
            return mealList;
        }

        public void setMealList(List<MealListBean> mealList) {
            this.mealList = mealList;
        }

        public static class MealListBean implements Serializable {

            private String meal;
            /**
             * The meal time is text as well, so ordering meals by time needs parsing outside this
             * class.
             */
            private String time;
            private List<SkuDishBean> skuDish;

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

            public List<SkuDishBean> getSkuDish() {
                return skuDish;
            }

            public void setSkuDish(List<SkuDishBean> skuDish) {
                this.skuDish = skuDish;
            }

            /**
             * The innermost level carries only a name; no other dish detail is part of this bean.
             */
            public static class SkuDishBean implements Serializable {

                private String menuDishName;

                public String getMenuDishName() {
                    return menuDishName;
                }

                public void setMenuDishName(String menuDishName) {
                    this.menuDishName = menuDishName;
                }
            }
        }
    }
}
