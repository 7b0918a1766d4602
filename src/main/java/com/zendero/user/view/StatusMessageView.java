/*
 * Callback view that receives a status message string to show.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

public interface StatusMessageView extends BaseView {
    void showStatusMessage(String message);
}
