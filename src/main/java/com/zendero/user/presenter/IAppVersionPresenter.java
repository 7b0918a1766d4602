/*
 * Adds one version check, keyed by app type, to the inherited callback.
 */
package com.zendero.user.presenter;

import com.zendero.user.callback2.TextCallbackJ;

/**
 * App version check (AppVersionPresenter).
 */
public interface IAppVersionPresenter extends TextCallbackJ {
    void checkVersion(String appType);
}
