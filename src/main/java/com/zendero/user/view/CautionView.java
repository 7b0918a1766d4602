package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

public interface CautionView extends BaseView {
    /**
     * The password update went through.
     */
    void onPasswordReset(String result);
}
