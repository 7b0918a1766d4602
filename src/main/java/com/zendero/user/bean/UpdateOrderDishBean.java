/*
 * Pairs an order id with a list of MenuEntity dishes. The setter keeps the list reference it is
 * given, so later changes to that list show through getDishList.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The new dishes of an order.
 */
public class UpdateOrderDishBean implements Serializable {

    private String orderId;
    private List<MenuEntity> dishList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<MenuEntity> getDishList() {
        return dishList;
    }

    public void setDishList(List<MenuEntity> dishList) {
        this.dishList = dishList;
    }
}
