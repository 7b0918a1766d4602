/*
 * Adds a bill list load whose loading and error display options travel in one CommonRequestBean.
 */
package com.zendero.user.presenter;

import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.callback2.RequestBeanCallbackC;

/**
 * Bill info list (BillListPresenter).
 */
public interface IBillListPresenter extends RequestBeanCallbackC {
    void loadBillList(CommonRequestBean request);
}
