package com.zendero.framework.library.view;

/**
 * A view with an in-place loading state and a progress dialog.
 */
public interface LoadingStateView {

    void showErrorMessage(String message);

    void showFailureMessage(String message);

    /**
     * Takes no listener; the implementer decides what retry does.
     */
    void showRetry();

    void startLoading(String message);

    void stopLoading();

    void showProgressDialog(String message);

    void hideProgressDialog();
}
