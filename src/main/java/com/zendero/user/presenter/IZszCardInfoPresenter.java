/*
 * Adds a parameterless card info load to the inherited callback.
 */
package com.zendero.user.presenter;

import com.zendero.user.callback2.VoidCallbackM;

/**
 * Card info (ZszCardInfoPresenter).
 */
public interface IZszCardInfoPresenter extends VoidCallbackM {
    void loadZszCardInfo();
}
