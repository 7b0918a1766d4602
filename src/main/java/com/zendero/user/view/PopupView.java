package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

public interface PopupView extends BaseView {
    /**
     * A company member was deleted; the message is the server reply.
     */
    void showMemberDeleted(String message);
}
