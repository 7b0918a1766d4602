/*
 * Holds one organization meal order for a list and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the nineteen fields in a fixed sequence. The Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence, ints with readInt
 * and strings with readString. The two sequences must stay in step: adding, removing or reordering
 * a field on one side only shifts every later value and yields wrong data or a read error.
 */
package com.zendero.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 机构订单列表
 */
public class OrganizationOrderEntity implements Parcelable {

    /**
     * Ints and strings interleave here, and the parcel code follows this declaration order
     * exactly, which makes it the reference to follow when adding a field.
     */
    private int takeMealStatus;
    private String useMealTime;
    private String mealTime;
    private String companyName;
    private String shopName;
    private int takeMealType;
    private int orderQuantity;
    private int companyId;
    private String shopWindowName;
    private int orders;
    private String startTime;
    private String id;
    private int shopId;
    private String endTime;
    private String mealName;

    /**
     * These four strings come last in both writeToParcel and the Parcel constructor, after
     * mealName.
     */
    private String orderDeptId;
    private String takeMealName;
    private String week;
    private String takeMealTime;

    /**
     * Leaves ints at 0 and strings null; used for building instances outside parceling, such as
     * through the setters.
     */
    public OrganizationOrderEntity() {
    }

    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them; a null
     * string written with writeString comes back as null.
     */
    protected OrganizationOrderEntity(Parcel in) {
        takeMealStatus = in.readInt();
        useMealTime = in.readString();
        mealTime = in.readString();
        companyName = in.readString();
        shopName = in.readString();
        takeMealType = in.readInt();
        orderQuantity = in.readInt();
        companyId = in.readInt();
        shopWindowName = in.readString();
        orders = in.readInt();
        startTime = in.readString();
        id = in.readString();
        shopId = in.readInt();
        endTime = in.readString();
        mealName = in.readString();
        orderDeptId = in.readString();
        takeMealName = in.readString();
        week = in.readString();
        takeMealTime = in.readString();

    }

    /**
     * Android looks up this static field by name to unmarshal the class. createFromParcel
     * delegates to the Parcel constructor, and newArray returns a typed array of the requested
     * size with null slots.
     */
    public static final Creator<OrganizationOrderEntity> CREATOR = new Creator<OrganizationOrderEntity>() {
        @Override
        public OrganizationOrderEntity createFromParcel(Parcel in) {
            return new OrganizationOrderEntity(in);
        }

        @Override
        public OrganizationOrderEntity[] newArray(int size) {
            return new OrganizationOrderEntity[size];
        }
    };

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getTakeMealName() {
        return takeMealName;
    }

    public void setTakeMealName(String takeMealName) {
        this.takeMealName = takeMealName;
    }

    public String getTakeMealTime() {
        return takeMealTime;
    }

    public void setTakeMealTime(String takeMealTime) {
        this.takeMealTime = takeMealTime;
    }

    public String getOrderDeptId() {
        return orderDeptId;
    }

    public void setOrderDeptId(String orderDeptId) {
        this.orderDeptId = orderDeptId;
    }

    public int getTakeMealStatus() {
        return takeMealStatus;
    }

    public void setTakeMealStatus(int takeMealStatus) {
        this.takeMealStatus = takeMealStatus;
    }

    public String getUseMealTime() {
        return useMealTime;
    }

    public void setUseMealTime(String useMealTime) {
        this.useMealTime = useMealTime;
    }

    public String getMealTime() {
        return mealTime;
    }

    public void setMealTime(String mealTime) {
        this.mealTime = mealTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getTakeMealType() {
        return takeMealType;
    }

    public void setTakeMealType(int takeMealType) {
        this.takeMealType = takeMealType;
    }

    public int getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(int orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getShopWindowName() {
        return shopWindowName;
    }

    public void setShopWindowName(String shopWindowName) {
        this.shopWindowName = shopWindowName;
    }

    public int getOrders() {
        return orders;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMealName() {
        return mealName;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    /**
     * Returns 0 because every field is a plain int or string, with no file descriptor to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(takeMealStatus);
        dest.writeString(useMealTime);
        dest.writeString(mealTime);
        dest.writeString(companyName);
        dest.writeString(shopName);
        dest.writeInt(takeMealType);
        dest.writeInt(orderQuantity);
        dest.writeInt(companyId);
        dest.writeString(shopWindowName);
        dest.writeInt(orders);
        dest.writeString(startTime);
        dest.writeString(id);
        dest.writeInt(shopId);
        dest.writeString(endTime);
        dest.writeString(mealName);
        dest.writeString(orderDeptId);
        dest.writeString(takeMealName);
        dest.writeString(week);
        dest.writeString(takeMealTime);

    }
}
