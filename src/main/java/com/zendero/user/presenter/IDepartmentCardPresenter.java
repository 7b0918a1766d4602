/*
 * Adds a department card load that takes one CommonRequestBean, the request type the bill list
 * load also uses.
 */
package com.zendero.user.presenter;

import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.callback2.RequestBeanCallback;

/**
 * Department cards (DepartmentCardPresenter).
 */
public interface IDepartmentCardPresenter extends RequestBeanCallback {
    void loadDepartmentCards(CommonRequestBean request);
}
