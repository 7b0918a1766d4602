package com.zendero.user.presenter;

import com.zendero.user.callback2.TextCallbackY;

/**
 * Account info (UserInfoPresenter2).
 */
public interface AccountInfoPresenter extends TextCallbackY {
}
