package com.zendero.user.presenter;

import com.zendero.user.callback2.FourTextFlagCallback;

/**
 * Windows of a shop, page by page (WindowDataPresenter).
 */
public interface WindowListPresenter extends FourTextFlagCallback {
    /**
     * showLoading is a boxed Boolean, so null can be passed in.
     */
    void loadWindows(String pageNum, String pageSize, String scope, String shopId, Boolean showLoading);
}
