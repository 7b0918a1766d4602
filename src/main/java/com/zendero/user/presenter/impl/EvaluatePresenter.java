/*
 * Drives two evaluation calls on a WindowEvaluateRequest and shows their results on a
 * WindowEvaluateCallback view. onTextPair passes a mobile and an id, and onSixFields passes a flag
 * plus five strings; both first show the common loading message. The requester is built with two
 * callbacks: EvaluateCallback for WindowEvaluateBean results and DishEvaluateCallback for
 * WindowDishEvaluateBean results. Each outcome of either callback hides the loading before
 * reporting. The evaluating field carries the onSixFields flag over to the dish result, which
 * makes it state shared between the call and its later callback.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.WindowDishEvaluateBean;
import com.zendero.user.bean.WindowEvaluateBean;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextPairFlagCallback;
import com.zendero.user.request.WindowEvaluateRequest;
import com.zendero.user.view.WindowEvaluateCallback;

public class EvaluatePresenter implements TextPairFlagCallback {
    private TextPairFlagCallback presenter;
    private WindowEvaluateCallback view;
    private Context context;
    private CommonRequestBean request;
    /**
     * Holds the onlyEvaluation value from the latest onSixFields call and is read when a dish
     * result arrives. It stays false until onSixFields is first called.
     */
    boolean evaluating;

    public EvaluatePresenter(Context context, WindowEvaluateCallback view) {
        this.context = context;
        this.view = view;

        // Argument order matters: the evaluate callback comes first and the dish callback second.
        // Both are ResultCallbacks, so a swap would still compile.
        presenter = new WindowEvaluateRequest(new EvaluateCallback(), new DishEvaluateCallback());
    }

    @Override
    public void onTextPair(String mobile, String id) {
        view.showLoading(context.getResources().getString(R.string.common_loading_message));
        presenter.onTextPair(mobile, id);
    }

    @Override
    public void onSixFields(boolean onlyEvaluation, String dish, String service, String environment, String windowId, String message) {
        view.showLoading(context.getResources().getString(R.string.common_loading_message));
        // Stored before the request starts, so the value is already set when the dish callback
        // reads it. If two calls overlap, the later flag is the one both results see.
        evaluating = onlyEvaluation;
        presenter.onSixFields(onlyEvaluation, dish, service, environment, windowId, message);
    }

    private class DishEvaluateCallback implements ResultCallback<WindowDishEvaluateBean> {
        @Override
        public void onSuccess(int code, WindowDishEvaluateBean windowDishEvaluateBean) {
            view.hideLoading();
            // Passes the flag from the most recent onSixFields call, not necessarily the one that
            // produced this result.
            view.showDishEvaluate(windowDishEvaluateBean, evaluating);
        }

        @Override
        public void onSuccessMessage(String msg) {
            view.hideLoading();
            view.showSuccessMessage(msg);
        }

        @Override
        public void onFailure(String msg) {
            view.hideLoading();
            view.showFailure(msg);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            view.showError(error);
        }
    }

    private class EvaluateCallback implements ResultCallback<WindowEvaluateBean> {
        @Override
        public void onSuccess(int code, WindowEvaluateBean data) {
            view.hideLoading();
            // Evaluate results are shown without any flag.
            view.showEvaluate(data);
        }

        @Override
        public void onSuccessMessage(String msg) {
            view.hideLoading();
            view.showSuccessMessage(msg);
        }

        @Override
        public void onFailure(String msg) {
            view.hideLoading();
            view.showFailure(msg);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            view.showError(error);
        }
    }
}
