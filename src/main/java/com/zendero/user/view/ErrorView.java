/*
 * View contract with one callback that receives an error string.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

public interface ErrorView extends BaseView {

    void showError(String errString);
}
