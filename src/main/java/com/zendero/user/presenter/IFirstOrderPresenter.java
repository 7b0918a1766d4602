/*
 * Adds a first order load that takes a token and whether to show loading.
 */
package com.zendero.user.presenter;

import com.zendero.user.callback2.TextFlagCallback;

/**
 * First order (FirstOrderPresenter).
 */
public interface IFirstOrderPresenter extends TextFlagCallback {
    void loadFirstOrder(String token, boolean showLoading);
}
