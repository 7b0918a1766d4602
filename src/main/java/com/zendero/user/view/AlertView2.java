package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

/**
 * View told when the phone code was sent after the image code check.
 */
public interface AlertView2 extends BaseView {
    /**
     * The server accepted the image code and sent the phone code.
     * @param result the server's answer
     */
    void onPhoneCodeSent(String result);
}
