package com.zendero.user.dialog;

import android.content.Context;
import android.view.View;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.exception.ApiException;

/**
 * BaseDialog whose content issues a request: subclasses name the view that stands for the content
 * while loading, and receive the request's result or error.
 */
public abstract class BaseRequestDialog extends BaseDialog {

    public BaseRequestDialog(Context context) {
        super(context);
    }

    /** The content view hidden while a request runs. */
    protected abstract View getLoadingTarget();

    public void hideLoading() {
        // A null target is allowed, and then hiding does nothing.
        View target = getLoadingTarget();
        if (target != null) {
            // Re-enabling is the only undo done here; whatever marked the target as loading must
            // disable it.
            target.setEnabled(true);
        }
    }

    public void showError(ApiException ex) {
        // Loading ends even when ex is null; a toast appears only when there is an exception.
        hideLoading();
        if (ex != null) {
            ToastUtil.show(context, ex.getErrorMessage(), false);
        }
    }

    /**
     * Subclasses that override this should call super, or the target stays disabled after success.
     */
    public void onRequestSuccess(Object obj) {
        hideLoading();
    }
}
