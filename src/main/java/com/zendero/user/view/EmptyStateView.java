package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

public interface EmptyStateView extends BaseView {
    /**
     * Takes no data and reports only that there is nothing to show.
     */
    void showEmptyState();
}
