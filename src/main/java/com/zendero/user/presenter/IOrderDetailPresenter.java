package com.zendero.user.presenter;

import com.zendero.user.callback2.TextCallbackL;

/**
 * Order detail (OrderDetailPresenter).
 */
public interface IOrderDetailPresenter extends TextCallbackL {
}
