/*
 * Adds a token refresh that takes the refresh token, scope and grant type as strings.
 */
package com.zendero.user.presenter;

import com.zendero.user.callback2.TripleTextCallbackE;

/**
 * Refreshes the session token (NewUserPresenter2).
 */
public interface INewUserPresenter extends TripleTextCallbackE {
    void refreshToken(String refreshToken, String scope, String grantType);
}
