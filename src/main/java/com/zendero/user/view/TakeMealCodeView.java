/*
 * View contract with one callback that receives a take-meal code bean.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.TakeMealCodeBean;

public interface TakeMealCodeView extends BaseView {
    void showTakeMealCode(TakeMealCodeBean takeMealCodeBean);
}
