package com.zendero.user.callback;

/**
 * Loads the ordering departments; the two arguments are not sent.
 */
public interface FavoriteCallback {
    void loadOrderDepts(String sortType, String pageNum);
}
