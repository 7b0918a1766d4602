/*
 * Generic view contract: one callback receives a list of the type parameter T.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

import java.util.List;

public interface ListView2<T> extends BaseView {
    void showItems(List<T> items);

}
