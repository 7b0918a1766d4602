/*
 * View contract with one callback that receives a failure message string.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

public interface FailureView extends BaseView {
    void showFailure(String message);
}
