package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

public interface ReminderView extends BaseView {
    /**
     * Takes the reminder as ready-made text.
     */
    void showReminder(String message);
}
