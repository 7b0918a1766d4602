/*
 * View contract with one callback that receives a list of boxed Integer ids.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

import java.util.List;

public interface IdListView extends BaseView {
    void showIds(List<Integer> data);
}
