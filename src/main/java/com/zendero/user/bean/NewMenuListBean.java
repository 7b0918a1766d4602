/*
 * Models the ordering page as a tree of menu, meal slots, top-level dish categories and child
 * categories, where each category level carries its own dishes. SkuDishTypeBean has no children
 * list, so categories go at most two levels deep. Each level from the slot down has a check flag
 * starting false, and no setter links them, so checking a parent leaves its children unchecked.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The menus of a window for the new ordering page: menu, meal slots, dish categories and dishes.
 */
public class NewMenuListBean implements Serializable {

    private String menuName;
    private String reverseTime;
    private String isReserve;
    private String mealWeekTime;
    /**
     * Null until set; the slots are held by reference, so changes made to the returned list are
     * seen by anything else holding this bean.
     */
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

    public List<MealListBean> getMealList() {
        return mealList;
    }

    public void setMealList(List<MealListBean> mealList) {
        this.mealList = mealList;
    }

    /**
     * One meal slot; unlike MenuListBean's slot, it groups dishes by category through
     * skuDishTypeDish instead of a flat dish list.
     */
    public static class MealListBean implements Serializable {

        private String mealId;
        private String meal;
        private String time;
        private String isReserve;
        private String value;
        private boolean check;
        private List<SkuDishTypeDishBean> skuDishTypeDish;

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

        public List<SkuDishTypeDishBean> getSkuDishTypeDish() {
            return skuDishTypeDish;
        }

        public void setSkuDishTypeDish(List<SkuDishTypeDishBean> skuDishTypeDish) {
            this.skuDishTypeDish = skuDishTypeDish;
        }

        /**
         * A top-level dish category; it may carry dishes directly, child categories, or both, and
         * either list may be null.
         */
        public static class SkuDishTypeDishBean implements Serializable {

            private String name;
            private boolean check;
            /**
             * DishInfoBean here resolves to the package's top-level type, not the nested
             * DishInfoBean of OrderPersonDetailReqEntity, which would need qualifying.
             */
            private List<DishInfoBean> dishInfo;
            private List<SkuDishTypeBean> children;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean getCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public List<DishInfoBean> getDishInfo() {
                return dishInfo;
            }

            public void setDishInfo(List<DishInfoBean> dishInfo) {
                this.dishInfo = dishInfo;
            }

            public List<SkuDishTypeBean> getChildren() {
                return children;
            }

            public void setChildren(List<SkuDishTypeBean> children) {
                this.children = children;
            }

            /**
             * Second-level category; with no children field, a dish tree built from these beans
             * ends here, and nothing deeper can be stored.
             */
            public static class SkuDishTypeBean implements Serializable {

                private String name;
                private boolean check;
                private List<DishInfoBean> dishInfo;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public boolean getCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                public List<DishInfoBean> getDishInfo() {
                    return dishInfo;
                }

                public void setDishInfo(List<DishInfoBean> dishInfo) {
                    this.dishInfo = dishInfo;
                }
            }
        }
    }
}
