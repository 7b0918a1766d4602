package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

/**
 * View for one alert string, apart from message, notice and hint.
 */
public interface AlertView2 extends BaseView {
    /**
     * showAlert
     * @param alert string
     */
    void showAlert(String alert);
}
