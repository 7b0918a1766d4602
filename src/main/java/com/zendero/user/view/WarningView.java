package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

public interface WarningView extends BaseView {
    /**
     * The password was reset; the message is the server reply.
     */
    void showPasswordReset(String message);
}
