package com.zendero.user.presenter;

import com.zendero.user.callback2.VoidCallbackF;

/**
 * User flags (UserFlagPresenter): onFailure() loads them.
 */
public interface MealPresenter extends VoidCallbackF {
}
