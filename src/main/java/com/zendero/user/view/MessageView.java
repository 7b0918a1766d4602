/*
 * View contract with one callback that receives a message string to show.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

/**
 * Description: 显示消息提示
 */
public interface MessageView extends BaseView {
    void showMessage(String message);
}
