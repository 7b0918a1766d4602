/*
 * Adds a parameterless free payment info load to the inherited callback.
 */
package com.zendero.user.presenter;

import com.zendero.user.callback2.VoidCallbackC;

/**
 * Free payment info (FreePaymentPresenter).
 */
public interface IFreePaymentPresenter extends VoidCallbackC {
    void loadFreePaymentInfo();
}
