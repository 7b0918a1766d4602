package com.zendero.user.callback;

/**
 * Loads the detail of one expense application by its id.
 */
public interface SearchCallback {
    void loadApplyDetail(String applyId);
}
