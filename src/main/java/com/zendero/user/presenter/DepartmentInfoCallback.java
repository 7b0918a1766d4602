package com.zendero.user.presenter;

import com.zendero.user.callback2.VoidCallbackA;

/**
 * Department info (DepartmentInfoPresenter): onDone() loads it.
 */
public interface DepartmentInfoCallback extends VoidCallbackA {
}
