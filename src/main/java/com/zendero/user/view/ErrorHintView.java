/*
 * View contract with two string callbacks, one for errors, one for notices.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

public interface ErrorHintView extends BaseView {

    void showError(String errString);

    void showNotice(String notice);
}
