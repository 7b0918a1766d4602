package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

/**
 * Result of an approval: the server message on success.
 */
public interface ApprovalView extends BaseView {

    /**
     * Called with the server's text; this interface declares no failure callback of its own.
     */
    void showMessage(String message);
}
