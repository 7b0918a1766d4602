package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

/**
 *
 * Show value
 */

public interface GenericValueCallback<T> extends BaseView {
    /**
     * show a value.
     * @param value T
     */
    void showValue(T value);
}
