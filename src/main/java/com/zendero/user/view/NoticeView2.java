/*
 * Callback view that receives a notice string to show.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

public interface NoticeView2 extends BaseView {
    /**
     * showNotice
     * @param notice string
     */
    void showNotice(String notice);
}
