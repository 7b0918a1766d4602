package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.callback.TradeCallback;
import com.zendero.user.request.OrderStatusUpdater;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ShareCallback;
import com.zendero.user.view.TextListView;

import java.util.List;

public class LoginPresenter implements ShareCallback {

    private Context context;
    private TextListView view;

    private TradeCallback apiServerResource;

    /**
     * The two callbacks are fixed here for the life of this presenter. OrderStatusUpdater receives
     * them once, and every later load or submit reports back through the same pair.
     */
    public LoginPresenter(final Context context, final TextListView view) {
        this.context = context;
        this.view = view;

        /**
         * 这里根据需求，来绑定API接口
         */
        ResultCallback<String> loadCallback = new StringCallback();
        // The load callback carries a single String to view.showOrderCancelled. The submit
        // callback carries a List<String> to view.showCancelReasons. Their generic types must
        // match the result each request produces.
        ResultCallback<List<String>> submitCallback = new ListCallback();

        apiServerResource = new OrderStatusUpdater(loadCallback, submitCallback);
    }

    @Override
    public void onShare(String beforeStatus, String orderId, String status, String token, String remark) {
        // All five share arguments are passed to updateOrderStatus in the same order they arrive.
        // The result comes back on submitCallback as a list.
        apiServerResource.updateOrderStatus(beforeStatus, orderId, status, token, remark);
    }

    @Override
    public void onShareStart() {
        // The start of sharing triggers a load. Its result comes back on loadCallback as a single
        // string.
        apiServerResource.loadCancelRemarks();
    }

    /**
     * This inner class is not static, so it holds this presenter's context and view for as long as
     * the request keeps it. A success message and a failure text both appear as the same kind of
     * toast. Only onError goes to the view.
     */
    class StringCallback implements ResultCallback<String> {
        @Override
        public void onSuccess(int i, String s) {
            view.showOrderCancelled(s);
        }

        @Override
        public void onSuccessMessage(String s) {
            ToastUtil.showToast(context, s, false);
        }

        @Override
        public void onFailure(String s) {
            ToastUtil.showToast(context, s, false);
        }

        @Override
        public void onError(ApiError apiError) {
            view.showError(apiError);
        }
    }

    /**
     * This mirrors StringCallback except that a successful result is a list of strings shown
     * through view.showCancelReasons.
     */
    class ListCallback implements ResultCallback<List<String>> {

        @Override
        public void onSuccess(int i, List<String> s) {
            view.showCancelReasons(s);
        }

        @Override
        public void onSuccessMessage(String s) {
            ToastUtil.showToast(context, s, false);
        }

        @Override
        public void onFailure(String s) {
            ToastUtil.showToast(context, s, false);
        }

        @Override
        public void onError(ApiError apiError) {
            view.showError(apiError);
        }
    }



}
