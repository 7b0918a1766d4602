package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

public interface LoadCompleteView extends BaseView {

    /**
     * The logout request went through.
     */
    void onLoggedOut();
}
