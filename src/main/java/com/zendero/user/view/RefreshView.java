package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

/**
 * View told that the payment request succeeded, so it opens the payment confirmation.
 */
public interface RefreshView extends BaseView {
    /**
     * Opens the payment confirmation screen for the order.
     */
    void openPayConfirm();
}
