package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

/**
 *
 * Show item.
 */

public interface GenericItemCallback<T> extends BaseView {
    /**
     * show an item.
     *
     * @param item T
     */
    void showItem(T item);
}
