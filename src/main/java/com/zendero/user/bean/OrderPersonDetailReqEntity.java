/*
 * Models an order detail as one OrderInfoBean with the order's header values and a list of
 * DishInfoBean groups, each holding a meal's date, name, status, count, money and DishListBean
 * entries. Inside this class, the names OrderInfoBean and DishInfoBean resolve to the nested
 * classes, not to the package's top-level classes of the same names. Money is mixed in type: dish
 * prices and the order's totals are doubles, while each group's dishCount and dishMoney are
 * Strings. Lists are stored by reference and are null until set.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of a canteen order: the order and its dishes by meal.
 */
public class OrderPersonDetailReqEntity implements Serializable {

    /**
     * Refers to the nested OrderInfoBean below, which shadows the package's top-level
     * OrderInfoBean inside this class; code elsewhere must write
     * OrderPersonDetailReqEntity.OrderInfoBean to reach this one.
     */
    private OrderInfoBean orderInfo;
    /**
     * Each entry holds one group's dishes with its own date and name; the list is kept by
     * reference, not copied.
     */
    private List<DishInfoBean> dishInfo;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public List<DishInfoBean> getDishInfo() {
        return dishInfo;
    }

    public void setDishInfo(List<DishInfoBean> dishInfo) {
        this.dishInfo = dishInfo;
    }

    /**
     * The dishes of one meal of the order.
     */
    public static class DishInfoBean implements Serializable {

        /**
         * Both kept as text, unlike the doubles on DishListBean, so checking them against the
         * dishes needs parsing: two dishes of num 2 at price 3.5 give 7.0, to be compared with
         * dishMoney parsed from a string such as "7.00".
         */
        private String dishCount;
        private String dishMoney;
        private List<DishListBean> dishList;
        private String mealDate;
        private String mealName;
        /**
         * A String status, while the nested OrderInfoBean keeps orderStatus as an int; no code
         * here links the two.
         */
        private String orderStatus;

        public String getDishCount() {
            return dishCount;
        }

        public void setDishCount(String dishCount) {
            this.dishCount = dishCount;
        }

        public String getDishMoney() {
            return dishMoney;
        }

        public void setDishMoney(String dishMoney) {
            this.dishMoney = dishMoney;
        }

        public List<DishListBean> getDishList() {
            return dishList;
        }

        public void setDishList(List<DishListBean> dishList) {
            this.dishList = dishList;
        }

        public String getMealDate() {
            return mealDate;
        }

        public void setMealDate(String mealDate) {
            this.mealDate = mealDate;
        }

        public String getMealName() {
            return mealName;
        }

        public void setMealName(String mealName) {
            this.mealName = mealName;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * One dish of the order.
         */
        public static class DishListBean implements Serializable {

            private String specification;
            private String name;
            /**
             * num is an int and price a double, so a line total is num times price: 3 at 4.5 gives
             * 13.5. Double arithmetic can leave small rounding errors, so round before showing
             * money.
             */
            private int num;
            private double price;
            /**
             * mealName and time repeat meal details on each dish, separately from the group's
             * mealName and mealDate; nothing keeps them in step.
             */
            private String mealName;
            private String time;

            public String getSpecification() {
                return specification;
            }

            public void setSpecification(String specification) {
                this.specification = specification;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public String getMealName() {
                return mealName;
            }

            public void setMealName(String mealName) {
                this.mealName = mealName;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }

    /**
     * The order itself.
     */
    public static class OrderInfoBean implements Serializable {

        /**
         * A String here, while OrderOrganizationDetailEntity keeps takeMealType as an int.
         */
        private String takeMealType;
        /**
         * selfMentionTime, startTime and endTime are raw strings; no parsing happens here, and
         * nothing checks that start comes before end.
         */
        private String selfMentionTime;
        private String startTime;
        private String endTime;
        private String remark;
        /**
         * A long, the only time-like value in this class that is not a String; this code sets no
         * unit for it, so it must match whatever unit the reader counts down in.
         */
        private long countDown;
        /**
         * orderNo and payNo are Strings separate from id; nothing here derives one from another.
         */
        private String orderNo;
        private String shippingAddress;
        private String shopName;
        private String shopWindowName;
        private String payTypeName;
        private String payNo;
        private String payTime;
        private String createTime;
        private String ts;
        /**
         * A String flag, not a boolean, so callers compare its text; null when never set.
         */
        private String isShowMoney;
        /**
         * dishCount is text while dishCountMoney is a double, so the two are read differently even
         * though they sit side by side.
         */
        private String dishCount;
        private double dishCountMoney;
        /**
         * orderMoney, discountMoney and payMoney are doubles with no relation enforced here; for
         * example 30.0 less 5.0 is 25.0, but payMoney is stored as given and need not equal that.
         */
        private double orderMoney;
        private double discountMoney;
        /**
         * orderStatus, takeMealStatus and evaluate are int codes with no named values here, and
         * each reads 0 when never set.
         */
        private int orderStatus;
        private double payMoney;
        private int takeMealStatus;
        private int evaluate;
        /**
         * The order's own id; the ids that follow name the company, user, shop, window and
         * department it belongs to, all plain Strings set without checks.
         */
        private String id;
        private String companyId;
        private String userId;
        private String userName;
        private String userPhone;
        private String shopId;
        /**
         * Kept as a String, so any leading zeros in the code survive unchanged.
         */
        private String mealCode;
        private String shopWindowId;
        private String deptId;

        public String getTakeMealType() {
            return takeMealType;
        }

        public void setTakeMealType(String takeMealType) {
            this.takeMealType = takeMealType;
        }

        public String getSelfMentionTime() {
            return selfMentionTime;
        }

        public void setSelfMentionTime(String selfMentionTime) {
            this.selfMentionTime = selfMentionTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public long getCountDown() {
            return countDown;
        }

        public void setCountDown(long countDown) {
            this.countDown = countDown;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getShippingAddress() {
            return shippingAddress;
        }

        public void setShippingAddress(String shippingAddress) {
            this.shippingAddress = shippingAddress;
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

        public String getPayTypeName() {
            return payTypeName;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }

        public String getPayNo() {
            return payNo;
        }

        public void setPayNo(String payNo) {
            this.payNo = payNo;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTs() {
            return ts;
        }

        public void setTs(String ts) {
            this.ts = ts;
        }

        public String getIsShowMoney() {
            return isShowMoney;
        }

        public void setIsShowMoney(String isShowMoney) {
            this.isShowMoney = isShowMoney;
        }

        public String getDishCount() {
            return dishCount;
        }

        public void setDishCount(String dishCount) {
            this.dishCount = dishCount;
        }

        public double getDishCountMoney() {
            return dishCountMoney;
        }

        public void setDishCountMoney(double dishCountMoney) {
            this.dishCountMoney = dishCountMoney;
        }

        public double getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(double orderMoney) {
            this.orderMoney = orderMoney;
        }

        public double getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(double discountMoney) {
            this.discountMoney = discountMoney;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public int getTakeMealStatus() {
            return takeMealStatus;
        }

        public void setTakeMealStatus(int takeMealStatus) {
            this.takeMealStatus = takeMealStatus;
        }

        public int getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(int evaluate) {
            this.evaluate = evaluate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getMealCode() {
            return mealCode;
        }

        public void setMealCode(String mealCode) {
            this.mealCode = mealCode;
        }

        public String getShopWindowId() {
            return shopWindowId;
        }

        public void setShopWindowId(String shopWindowId) {
            this.shopWindowId = shopWindowId;
        }

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }
    }
}
