/*
 * Holds the keys and filters of an organization order detail query plus paging. Most values are
 * Strings, but takeMealType, page_num and page_size are ints that default to 0.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * The request (and key fields) of an organization order detail page.
 */
public class OrderOrganizationDetailEntity implements Serializable {

    private String id;
    private String orderDeptId;
    private String mealName;
    private String useMealTime;
    /**
     * An int here, while the order bean in OrderPersonDetailReqEntity keeps takeMealType as a
     * String, so moving a value between them needs a conversion.
     */
    private int takeMealType;
    private String takeMealStatus;
    /**
     * page_num and page_size have setters but no getters, so ordinary code can write them but only
     * reflection or serialization reads them; unset, both are 0.
     */
    private int page_num;
    private int page_size;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderDeptId() {
        return orderDeptId;
    }

    public void setOrderDeptId(String orderDeptId) {
        this.orderDeptId = orderDeptId;
    }

    public String getMealName() {
        return mealName;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public String getUseMealTime() {
        return useMealTime;
    }

    public void setUseMealTime(String useMealTime) {
        this.useMealTime = useMealTime;
    }

    public int getTakeMealType() {
        return takeMealType;
    }

    public void setTakeMealType(int takeMealType) {
        this.takeMealType = takeMealType;
    }

    public String getTakeMealStatus() {
        return takeMealStatus;
    }

    public void setTakeMealStatus(String takeMealStatus) {
        this.takeMealStatus = takeMealStatus;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
