package com.zendero.user.callback;

/**
 * Loads a page of the logged-in user's order list, filtered by status and order type.
 */
public interface OrderCallback {
    void loadUserOrderList(int status, String pageNum, String pageSize, String orderType, String extra);
}
