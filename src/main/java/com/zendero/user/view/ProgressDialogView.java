/*
 * View contract with toast, dismiss-progress, take-meal success and take-meal window info
 * callbacks.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

public interface ProgressDialogView extends BaseView {
    void showToast(String errString);

    void dismissProgress();

    void showTakeMealSuccess();

    void showTakeMealWindow(String windowInfo);
}
