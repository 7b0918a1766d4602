package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

public interface EmptyStateView extends BaseView {
    /**
     * The payment went through.
     */
    void onPaySuccess();
}
