package com.zendero.user.view;

/**
 *
 * like View.OnClickListener.
 *
 */

public interface ActionListener {
    /**
     * some action to process.
     */
    void performAction();
}
