package com.zendero.framework.library.view;

import com.zendero.framework.library.error.ApiError;

/**
 * What a presenter may ask of any view: show and hide progress, show messages and errors. The
 * base activity and fragment implement all of it (loading dialog, toasts); other implementers
 * override what they need.
 */
public interface BaseView {

    /**
     * Every method is an empty default. An implementer overrides only what it shows, and a call it
     * does not override does nothing.
     */
    default void showLoading(String msg) {
    }

    default void hideLoading() {
    }

    default void showProgress(String msg) {
    }

    default void hideProgress() {
    }

    default void dismissProgress() {
    }

    default void dismissLoading() {
    }

    default void dismissLoadingDialog() {
    }

    default void onRequestFinished() {
    }

    default void hideRefreshing() {
    }

    default void showMessage(String message) {
    }

    default void showFailure(String message) {
    }

    default void showFailureMessage(String message) {
    }

    default void showSuccessMessage(String message) {
    }

    default void showTip(String message) {
    }

    default void showError(String message) {
    }

    default void showError(ApiError error) {
    }

    default void showApiError(ApiError error) {
    }
}
