package com.zendero.user.presenter;

import com.zendero.user.callback2.VoidCallbackJ;

/**
 * Pay types (PayTypePresenter): onAttach() loads them.
 */
public interface PayTypeCallback extends VoidCallbackJ {
}
