/*
 * BaseDialog that also implements LoadingStateView, using two separate mechanisms. A LoadingHelper
 * swaps status content into a target view inside the dialog, and a standalone
 * LoadingProgressDialog pops up over it. The helper is built from getLoadingTarget during
 * construction or replaced by setLoadingTarget, and every helper-based method throws
 * IllegalArgumentException while there is none. The interface methods map onto these helpers, and
 * passing false to any toggle method restores the target view.
 */
package com.zendero.user.dialog;

import android.content.Context;
import android.view.View;

import com.zendero.framework.library.loading.LoadingHelper;
import com.zendero.framework.library.loading.LoadingProgressDialog;
import com.zendero.framework.library.view.LoadingStateView;

/**
 * 添加Loading事件的Dialog封装
 */
public abstract class LoadingDialog extends BaseDialog implements LoadingStateView {

    /**
     * Null until a non-null target is supplied; the toggle and show methods depend on it.
     */
    private LoadingHelper loadingHelper = null;
    private LoadingProgressDialog loadingDialog;

    public LoadingDialog(Context context) {
        // getLoadingTarget runs after the base constructor, so views bound there are available to
        // it; it is called twice here.
        super(context);
        if (getLoadingTarget() != null) {
            loadingHelper = new LoadingHelper(getLoadingTarget());
        }
    }

    protected abstract View getLoadingTarget();

    /**
     * A null view is ignored and the previous helper, if any, stays in use.
     */
    public void setLoadingTarget(View loadingTarget) {
        if (loadingTarget != null) {
            this.loadingHelper = new LoadingHelper(loadingTarget);
        }
    }

    /**
     * 开启/关闭加载状态并显示提示信息
     */
    protected void toggleLoading(boolean flag, String msg) {
        if (loadingHelper == null)
            throw new IllegalArgumentException("You must return a right target view for loading");
        if (flag) {
            loadingHelper.showLoadingMessage(msg);
        } else {
            loadingHelper.restoreView();
        }
    }

    /**
     * 开启/关闭加载状态并显示提示信息以及点击事件
     */
    protected void toggleStatusView(boolean flag, int imgRes, String msg, String btnTx, View.OnClickListener listener) {
        if (loadingHelper == null)
            throw new IllegalArgumentException("You must return a right target view for loading");
        if (flag) {
            loadingHelper.showStatusWithButton(imgRes, msg, btnTx, listener);
        } else {
            loadingHelper.restoreView();
        }
    }

    /**
     * 开启加载状态并显提示类型
     *
     * @param type 要显示的提示类型
     * @param msg  提示信息
     */
    protected void showStatus(int type, String msg) {
        if (loadingHelper == null)
            throw new IllegalArgumentException("You must return a right target view for loading");
        loadingHelper.showStatus(type, msg);
    }


    /**
     * 开启关闭加载状态并带一个按钮
     */
    protected void toggleLoadingWithButton(boolean flag, String msg, View.OnClickListener listener) {
        if (loadingHelper == null)
            throw new IllegalArgumentException("You must return a right target view for loading");
        if (flag) {
            loadingHelper.showMessageWithButton(msg, listener);
        } else {
            loadingHelper.restoreView();
        }
    }

    /**
     * 开启关闭加载状态并添加点击事件
     */
    protected void toggleLoadingWithClick(boolean flag, View.OnClickListener listener) {
        if (loadingHelper == null)
            throw new IllegalArgumentException("You must return a right target view for loading");
        if (flag) {
            loadingHelper.showRetry(listener);
        } else {
            loadingHelper.restoreView();
        }
    }

    /**
     * 显示加载状态
     */
    protected void showLoading() {
        if (loadingHelper == null)
            throw new IllegalArgumentException("You must return a right target view for loading");
        loadingHelper.showLoading();
    }

    /**
     * 显示加载状态Dialog
     */
    protected void showLoadingDialog(String msg) {
        // Each call creates a new dialog. An earlier one still showing is dismissed first.
        hideLoadingDialog();
        loadingDialog = new LoadingProgressDialog.Builder(context).setMessage(msg).create();
        loadingDialog.show();
    }

    /**
     * 隐藏加载状态Dialog
     */
    protected void hideLoadingDialog() {
        // A dialog that exists but is no longer showing keeps its reference here; the next
        // showLoadingDialog simply replaces it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // Error and failure are shown the same way: the message with a button that has no click
        // listener.
        this.toggleLoadingWithButton(true, message, null);
    }

    @Override
    public void showFailureMessage(String message) {
        this.toggleLoadingWithButton(true, message, null);
    }

    @Override
    public void showRetry() {
        // The retry view is shown with no click listener.
        this.toggleLoadingWithClick(true, null);
    }

    @Override
    public void startLoading(String message) {
        // The message argument is not passed on; the loading view is shown with a null message.
        this.toggleLoading(true, null);
    }

    @Override
    public void stopLoading() {
        this.toggleLoading(false, null);
    }

    @Override
    public void showProgressDialog(String message) {
        this.showLoadingDialog(message);
    }

    @Override
    public void hideProgressDialog() {
        this.hideLoadingDialog();
    }
}
