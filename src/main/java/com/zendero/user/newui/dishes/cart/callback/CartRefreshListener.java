/*
 * Callback telling a listener that the cart should be refreshed.
 */
package com.zendero.user.newui.dishes.cart.callback;

public interface CartRefreshListener {
    /**
     * 通知刷新购物车
     */
    public void onRefresh();
}
