package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

public interface LoadCompleteView extends BaseView {

    /**
     * Takes no data and only marks that loading has ended.
     */
    void finishLoading();
}
