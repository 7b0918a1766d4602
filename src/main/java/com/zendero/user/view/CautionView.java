package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

public interface CautionView extends BaseView {
    /**
     * Takes the caution as ready-made text.
     */
    void showCaution(String message);
}
