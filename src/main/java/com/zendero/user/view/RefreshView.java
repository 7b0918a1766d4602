package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

/**
 * View asked to reload its data; the call takes no arguments and returns nothing.
 */
public interface RefreshView extends BaseView {
    /**
     * refresh data
     */
    void refresh();
}
