/*
 * Adds a parameterless dining grounds load to the inherited callback.
 */
package com.zendero.user.presenter;

import com.zendero.user.callback2.VoidCallbackB;

/**
 * Dining grounds (DiningGroundsPresenter).
 */
public interface IDiningGroundsPresenter extends VoidCallbackB {
    void loadDiningGrounds();
}
