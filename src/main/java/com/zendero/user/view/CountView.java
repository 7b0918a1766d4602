/*
 * Callback view that receives a single int count to show.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

public interface CountView extends BaseView {
    /**
     * showCount
     * @param number int
     */
    void showCount(int number);
}
