package com.zendero.user.presenter;

import com.zendero.user.callback2.VoidCallbackK;

/**
 * Whether the apply entry shows (ApplyShowPresenter).
 */
public interface IApplyShowPresenter extends VoidCallbackK {
    /**
     * Takes no input; the result says whether the apply entry shows.
     */
    void loadApplyShow();
}
