package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

public interface PopupView extends BaseView {
    /**
     * Takes the popup message as ready-made text.
     */
    void showPopup(String message);
}
