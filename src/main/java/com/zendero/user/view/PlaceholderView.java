package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

public interface PlaceholderView extends BaseView {
    /**
     * The error report was submitted.
     */
    void showReportSubmitted();
}
