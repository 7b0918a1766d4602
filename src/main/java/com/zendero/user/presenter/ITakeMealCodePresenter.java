package com.zendero.user.presenter;

import com.zendero.user.callback2.IntSixTextCallbackB;

/**
 * Take-meal code of an organization order (TakeMealCodePresenter).
 */
public interface ITakeMealCodePresenter extends IntSixTextCallbackB {
    /**
     * All six values go to the take-meal code request as given.
     */
    void getTakeMealCode(int takeMealType, String useMealTime, String shopId, String shopName, String mealName, String orderDeptId);
}
