package com.zendero.user.views;

import com.zendero.framework.library.exception.ApiException;
import com.zendero.framework.library.view.BaseView;

/**
 * A request made from a dialog: its result on success, or the exception of a failed request.
 */
public interface ReimbursementView extends BaseView {

    /**
     * Untyped; the implementer casts it for the request it made.
     */
    void onRequestSuccess(Object result);

    void showError(ApiException ex);
}
