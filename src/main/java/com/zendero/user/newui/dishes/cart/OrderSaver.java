package com.zendero.user.newui.dishes.cart;

import com.zendero.user.bean.MenuDishBean;

import java.util.List;

/**
 * 保存订单：the order being modified and the dishes chosen for it.
 */
public class OrderSaver {

    private String orderId;
    private List<MenuDishBean> dishes;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setDishes(List<MenuDishBean> dishes) {
        this.dishes = dishes;
    }
}
