package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

public interface WarningView extends BaseView {
    /**
     * Takes the warning as ready-made text.
     */
    void showWarning(String message);
}
