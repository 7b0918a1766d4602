package com.zendero.user.newui.dishes.cart;

import java.io.Serializable;

/**
 * The cart handed between the ordering screens (as the "DataTitle" argument of FRA_OrderDishes and
 * FRA_NewOrderDishes, and the "RESTAURANT" extra of ACT_OrderConfirm).
 */
public class CartEntity implements Serializable {
}
