/*
 * Adds one request call taking a single string to the inherited callback.
 */
package com.zendero.user.presenter;

import com.zendero.user.callback2.TextCallbackK;

/**
 * Login guard request (LoginGuardPresenter).
 */
public interface ILoginGuardPresenter extends TextCallbackK {
    void request(String value);
}
