package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

/**
 * View contract with one callback that receives a toast message string.
 */
public interface ToastView extends BaseView {
    void showToast(String message);
}
