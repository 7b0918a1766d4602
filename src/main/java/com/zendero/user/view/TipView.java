/*
 * View contract with one callback that receives a tip message string.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

public interface TipView extends BaseView {
    void showTip(String tipMsg);
}
