package com.zendero.user.presenter;

import com.zendero.user.callback2.VoidTextPairCallback;

/**
 * People counts and appointment times (PersonNumPresenter).
 */
public interface IPersonNumPresenter extends VoidTextPairCallback {
    void loadPeopleList();
    /**
     * Times are loaded per shop; people counts need no input.
     */
    void loadTimeList(String shopId, String token);
}
