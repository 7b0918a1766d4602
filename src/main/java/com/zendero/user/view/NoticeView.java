/*
 * View contract with one callback that receives a notice string.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

public interface NoticeView extends BaseView {
    void showNotice(String notice);
}
