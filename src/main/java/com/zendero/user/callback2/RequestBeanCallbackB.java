package com.zendero.user.callback2;

import com.zendero.user.bean.CommonRequestBean;

/**
 * Hands over one common request bean.
 */
public interface RequestBeanCallbackB {
    void onRequestBean(CommonRequestBean commonRequestBean);

    /** The same request as onRequestBean. */
}
