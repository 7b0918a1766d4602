package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

/**
 * View told when the new name was saved.
 */
public interface HintView2 extends BaseView {
    /**
     * The name change went through.
     * @param result string, empty
     */
    void onNameSaved(String result);
}
