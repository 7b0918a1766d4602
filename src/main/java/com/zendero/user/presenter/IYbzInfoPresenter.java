/*
 * Adds a parameterless load on top of the inherited callback.
 */
package com.zendero.user.presenter;

import com.zendero.user.callback2.VoidCallbackL;

/**
 * Saved expense defaults (YbzInfoPresenter).
 */
public interface IYbzInfoPresenter extends VoidCallbackL {
    void loadYbzInfo();
}
