package com.zendero.user.newui.dishes.cart;

import com.zendero.user.bean.MenuDishBean;

import java.util.List;

/**
 * 保存订单：FRA_OrderDishes builds one and hands it nowhere, so it keeps nothing.
 */
public class OrderSaver {

    /**
     * Both setters drop their argument.
     */
    public void setOrderId(String orderId) {
    }

    public void setDishes(List<MenuDishBean> dishes) {
    }
}
