package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

import java.util.List;

/**
 * View that offers the reasons for cancelling an order and learns when the cancel went through.
 */
public interface TextListView extends BaseView {
    /**
     * show the cancel reasons to choose from
     * @param reasons List<String>
     */
    void showCancelReasons(List<String> reasons);
    /**
     * the order was cancelled
     * @param result string
     */
    void showOrderCancelled(String result);
}
