package com.zendero.user.presenter;

import com.zendero.user.callback2.TextCallbackZ;

/**
 * Application orders (ApplyOrderPresenter).
 */
public interface IApplyOrderPresenter extends TextCallbackZ {
}
