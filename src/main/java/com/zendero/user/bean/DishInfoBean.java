/*
 * Describes one dish on a shop window menu for a meal period. It holds menu, shop, meal and order
 * fields mostly as strings, a price as a double, and an optional list of variants of the inner
 * SpecDishesBean type. Its own logic sits in two methods. equals identifies a dish by six string
 * keys and ignores quantity and price. myclone deep-copies the bean through Java serialization.
 * The key fields start as empty strings so equals can compare them, and myclone needs every object
 * reachable from the fields to be serializable, which is why both classes implement Serializable.
 */
package com.zendero.user.bean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class DishInfoBean implements Serializable {
    private String id;//菜品id
    /**
     * menuId, dishId, mealId, foodTypeName and secondFoodTypeName start as empty strings because
     * equals calls equals on this bean's values without null checks, so they must stay non-null.
     */
    private String menuId = "";//菜单编号
    private String shopId;
    private String shopWindowId;
    private String dishCode;
    private String dishSpecId;
    private String dishId = "";//  菜品编号
    private String mealId = "";//  餐段id
    private String menuName;//种类名称
    private String menuDishName;//菜品名称
    private int status;//状态
    private String  remark;
    private String  sysDishId;
    private String dishTypeId;
    private String  delFlag;
    /**
     * equals ignores this count, so two entries for the same dish with different num values still
     * compare equal.
     */
    private int num;
    private String mealName;//餐段名称
    private String reverseTime;//预定时间
    private String mealWeekTime;//周天数
    private String time;//供餐时间
    private String shopName;//店名
    private String shopWindowName;
    private String shopWindowDeptId;//窗口部门id
    private String value;//金额
    /**
     * unit is the sixth key that equals compares, and it starts as an empty string for the same
     * reason as the other keys.
     */
    @android.support.annotation.NonNull
    private String unit = "";
    /**
     * Both reserve markers are strings, not booleans, and no method in this class reads them.
     */
    private String menuIsReserve;//是否需要预定
    private String mealIsReserve;//是否需要预定
    private String foodTypeName = "";
    private String secondFoodTypeName = "";
    /**
     * myclone copies this list as part of its serialization step, so both the list and its
     * elements must be serializable for the copy to succeed.
     */
    private List<SpecDishesBean> specDishes;
    private String perMealLimit;
    /**
     * orderMoney and value are amounts kept as text; nothing in this class parses or formats them.
     */
    private String orderMoney;

    public DishInfoBean() {
    }

    /**
     * Fills nine display fields. Of the keys that equals compares, only unit is set here; the rest
     * keep their empty-string defaults. So two beans built this way with the same unit compare
     * equal, whatever their dish names or prices.
     */
    public DishInfoBean(String menuDishName, double price, int num, String menuName, String mealName, String reverseTime, String mealDate,
                        String time, @android.support.annotation.NonNull String unit) {
        this.menuDishName = menuDishName;
        this.price = price;
        this.num = num;
        this.menuName = menuName;
        this.mealName = mealName;
        this.reverseTime = reverseTime;
        this.mealDate = mealDate;
        this.time = time;
        this.unit = unit;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    private String orderId;
    private String payTypeId;

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(String payTypeId) {
        this.payTypeId = payTypeId;
    }

    public String getMealDate() {
        return mealDate;
    }

    public void setMealDate(String mealDate) {
        this.mealDate = mealDate;
    }

    private String mealDate;//实际就餐日期
    private boolean isPinned;//是否分割线

    public String getMenuDishName() {
        return menuDishName;
    }

    public void setMenuDishName(String menuDishName) {
        this.menuDishName = menuDishName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDishTypeId() {
        return dishTypeId;
    }

    public void setDishTypeId(String dishTypeId) {
        this.dishTypeId = dishTypeId;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * The NonNull annotation is only checked by tools, not at run time, so callers must keep unit
     * non-null themselves; equals calls unit.equals directly.
     */
    @android.support.annotation.NonNull
    public String getUnit() {
        return unit;
    }

    public void setUnit(@android.support.annotation.NonNull String unit) {
        this.unit = unit;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSysDishId() {
        return sysDishId;
    }

    public void setSysDishId(String sysDishId) {
        this.sysDishId = sysDishId;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    private String picture;//图片
    /**
     * A primitive long, so an absent creation time reads as 0 rather than null.
     */
    private long createTime;//创建时间
    /**
     * A primitive double that defaults to 0.0. Nothing in this class keeps it in step with the
     * text amounts in value or orderMoney.
     */
    private double price;//价格


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopWindowId() {
        return shopWindowId;
    }

    public void setShopWindowId(String shopWindowId) {
        this.shopWindowId = shopWindowId;
    }

    public String getDishCode() {
        return dishCode;
    }

    public void setDishCode(String dishCode) {
        this.dishCode = dishCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<SpecDishesBean> getSpecDishes() {
        return specDishes;
    }

    public void setSpecDishes(List<SpecDishesBean> specDishes) {
        this.specDishes = specDishes;
    }

    @Override
    public boolean equals(Object obj) {
        // Two beans are equal when menuId, mealId, foodTypeName, secondFoodTypeName, dishId and
        // unit all match. All other fields, including id, price, num and mealDate, are ignored.
        // For example, two beans with menuId "m1", mealId "b", dishId "d7" and unit "plate", one
        // with num 1 and one with num 3, compare equal.
        if (obj instanceof DishInfoBean) {
            DishInfoBean bean = (DishInfoBean) obj;
            return menuId.equals(bean.menuId) && mealId.equals(bean.mealId)
                    && foodTypeName.equals(bean.foodTypeName)
                    && secondFoodTypeName.equals(bean.secondFoodTypeName)
                    && dishId.equals(bean.dishId) && unit.equals(bean.unit);
        }
        // Anything that is not a DishInfoBean, including null, falls through to Object.equals.
        // That returns false, because such an argument cannot be this same instance.
        return super.equals(obj);
    }

    /**
     * Makes a deep copy by writing this bean to an in-memory object stream and reading it back.
     * The copy gets a new specDishes list with new element objects, so changing the copy leaves
     * the original untouched. If writing or reading throws, the stack trace is printed and null is
     * returned, so callers must check the result.
     */
    public DishInfoBean myclone() {
        DishInfoBean dish = null;
        try {
            // 写入字节流
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // writeObject follows every non-transient field, including specDishes and its
            // elements, which is why everything reachable from the bean must be serializable.
            oos.writeObject(this);
            // 分配内存，写入原始对象，生成新对象
            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bis);
            // 返回生成的新对象
            dish = (DishInfoBean) ois.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return dish;
    }

    public String getDishSpecId() {
        return dishSpecId;
    }

    public void setDishSpecId(String dishSpecId) {
        this.dishSpecId = dishSpecId;
    }

    public String getDishId() {
        return dishId;
    }

    public void setDishId(String dishId) {
        this.dishId = dishId;
    }

    public String getSecondFoodTypeName() {
        return secondFoodTypeName;
    }

    public void setSecondFoodTypeName(String secondFoodTypeName) {
        this.secondFoodTypeName = secondFoodTypeName;
    }

    public String getFoodTypeName() {
        return foodTypeName;
    }

    public void setFoodTypeName(String foodTypeName) {
        this.foodTypeName = foodTypeName;
    }

    public String getPerMealLimit() {
        return perMealLimit;
    }

    public void setPerMealLimit(String perMealLimit) {
        this.perMealLimit = perMealLimit;
    }

    public boolean isPinned() {
        return isPinned;
    }

    public void setPinned(boolean pinned) {
        isPinned = pinned;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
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

    public String getMealId() {
        return mealId;
    }

    public void setMealId(String mealId) {
        this.mealId = mealId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopWindowDeptId() {
        return shopWindowDeptId;
    }

    public void setShopWindowDeptId(String shopWindowDeptId) {
        this.shopWindowDeptId = shopWindowDeptId;
    }

    public String getShopWindowName() {
        return shopWindowName;
    }

    public void setShopWindowName(String shopWindowName) {
        this.shopWindowName = shopWindowName;
    }

    /**
     * An inner, non-static class, so each instance holds a hidden reference to a DishInfoBean.
     * Creating one with new needs an enclosing instance, and serializing one also writes that
     * enclosing bean.
     */
    public class SpecDishesBean implements Serializable {

        /**
         * The identifiers here are numbers (long and int), while the outer bean keeps its
         * identifiers as strings, and no method converts between the two.
         */
        private long id;
        private long dishTypeId;
        private int tenantId;
        private long menuId;
        private int status;
        private double price;
        private int shopId;
        private String picture;
        private String delFlag;
        private long createTime;
        private int shopWindowId;
        private long sysDishId;
        private String unit;
        private String menuDishName;//菜名
        private String remark;
        private String platePriceName;//盘价
        private String dishSpecId;
        /**
         * Exposed only through its plain getter and setter; nothing in this class reads it.
         */
        private int tempDishCode;

        public String getMenuDishName() {
            return menuDishName;
        }

        public void setMenuDishName(String menuDishName) {
            this.menuDishName = menuDishName;
        }

        public long getDishTypeId() {
            return dishTypeId;
        }

        public void setDishTypeId(long dishTypeId) {
            this.dishTypeId = dishTypeId;
        }

        public String getPlatePriceName() {
            return platePriceName;
        }

        public void setPlatePriceName(String platePriceName) {
            this.platePriceName = platePriceName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getTenantId() {
            return tenantId;
        }

        public void setTenantId(int tenantId) {
            this.tenantId = tenantId;
        }

        public long getMenuId() {
            return menuId;
        }

        public void setMenuId(long menuId) {
            this.menuId = menuId;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getDishSpecId() {
            return dishSpecId;
        }

        public void setDishSpecId(String dishSpecId) {
            this.dishSpecId = dishSpecId;
        }

        public int getShopWindowId() {
            return shopWindowId;
        }

        public void setShopWindowId(int shopWindowId) {
            this.shopWindowId = shopWindowId;
        }

        public long getSysDishId() {
            return sysDishId;
        }

        public void setSysDishId(long sysDishId) {
            this.sysDishId = sysDishId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTempDishCode() {
            return tempDishCode;
        }

        public void setTempDishCode(int tempDishCode) {
            this.tempDishCode = tempDishCode;
        }


    }

}
