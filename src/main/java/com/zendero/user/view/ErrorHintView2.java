package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

/**
 * Registration's phone code: showMessage once the code was sent, onCodeChecked once the check
 * passed.
 */
public interface ErrorHintView2 extends BaseView {
    /**
     * showMessage
     * @param message string
     */
    void showMessage(String message);

    /**
     * The phone code check passed; a failed check goes to onFailure.
     * @param result string
     */
    void onCodeChecked(String result);

}
