/*
 * View contract with one callback that receives a hint message string.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

public interface HintView extends BaseView {
    void showHint(String hintMsg);
}
