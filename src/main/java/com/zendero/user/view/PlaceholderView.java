package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

public interface PlaceholderView extends BaseView {
    /**
     * Takes no data; EmptyStateView and DeptMemberView declare the same signature.
     */
    void showEmptyState();
}
