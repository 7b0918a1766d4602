package com.zendero.user.presenter;

import com.zendero.user.callback2.TextCallbackY;

/**
 * User info (UserInfoPresenter2): onTextChosen(token).
 */
public interface IUserInfoPresenter extends TextCallbackY {
}
