/*
 * View contract with one callback that receives an alert message string.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

public interface AlertView extends BaseView {
    void showAlert(String message);
}
