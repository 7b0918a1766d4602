package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

/**
 * Combines showMessage and showHint, the same signatures as MessageView2 and HintView2.
 */
public interface ErrorHintView2 extends BaseView {
    /**
     * showMessage
     * @param message string
     */
    void showMessage(String message);

    /**
     * hint view
     * @param hint string
     */
    void showHint(String hint);

}
