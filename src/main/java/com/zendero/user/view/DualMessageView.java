package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

/**
 *
 * Notice and warning messages.
 *
 */

public interface DualMessageView extends BaseView {
    /**
     * show notice
     * @param notice String
     */
    void showNotice(String notice);
    /**
     * show warning
     * @param warning String
     */
    void showWarning(String warning);
}
