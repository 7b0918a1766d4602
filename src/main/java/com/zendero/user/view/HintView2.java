package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

/**
 * View for one hint string; ErrorHintView2 declares the same method.
 */
public interface HintView2 extends BaseView {
    /**
     * hint view
     * @param hint string
     */
    void showHint(String hint);
}
