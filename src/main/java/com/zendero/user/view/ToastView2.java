package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

/**
 * View that shows a single toast text; it adds only this to BaseView.
 */
public interface ToastView2 extends BaseView {
    /**
     * showToast message
     * @param message text
     */
    void showToast(String message);
}
