package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

/**
 * View for one message string, apart from toast, hint and alert.
 */
public interface MessageView2 extends BaseView {
    /**
     * show message string
     * @param message string
     */
    void showMessage(String message);
}
