/*
 * Adds an organization rename that takes the session token and the new name.
 */
package com.zendero.user.presenter;

import com.zendero.user.callback2.TextPairCallbackF;

/**
 * Organization name and avatar (OrganizationPresenter).
 */
public interface IOrganizationPresenter extends TextPairCallbackF {
    void updateOrganizationName(String token, String name);
}
