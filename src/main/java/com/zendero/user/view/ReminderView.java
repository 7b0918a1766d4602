package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

public interface ReminderView extends BaseView {
    /**
     * Takes the unread message count as text.
     */
    void showUnreadMessageCount(String count);
}
