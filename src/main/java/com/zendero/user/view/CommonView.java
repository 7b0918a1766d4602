package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

/**
 * A plain message, and the action run once a payment is done.
 */
public interface CommonView extends BaseView, ActionListener {

    /**
     * A plain text message. The action after payment comes from ActionListener.
     */
    void showMessage2(String message);
}
