package com.zendero.user.callback;

/**
 * Loads a page of one shop's windows for the given scope.
 */
public interface RegisterCallback {
    void loadWindowList(String pageNum, String pageSize, String scope, String shopId);
}
