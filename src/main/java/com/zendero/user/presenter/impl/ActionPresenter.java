/*
 * Starts an update of an order's payment amount and reports the outcome to a RefreshView.
 * onFourTexts shows a loading message and hands all four strings to the OrderPaymentRequest built
 * in the constructor. The request later calls back into the inner ActionCallback. That callback
 * hides the progress, then opens the payment confirmation, shows a failure message or shows an API
 * error. The presenter keeps no per-call state, so each call depends only on its arguments.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.callback.InvoiceCallback;
import com.zendero.user.request.OrderPaymentRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.FourTextCallback;
import com.zendero.user.view.RefreshView;

/**用户支付
 */
public class ActionPresenter implements FourTextCallback {

    /**
     * Built once in the constructor and bound to ActionCallback, so results the request delivers
     * arrive at this presenter's view.
     */
    private InvoiceCallback request;
    private RefreshView view;
    private Context context;

    public ActionPresenter(Context context, RefreshView view) {
        this.context = context;
        this.view = view;
        //交给代理对象去做
        request = new OrderPaymentRequest(new ActionCallback());
    }

    //用户支付
    @Override
    public void onFourTexts(String cookie, String amount, String remark, String key) {
        //进度展示
        view.showProgress(context.getString(R.string.network_loading));
        //交给代理对象处理
        request.updateOrderAmount(cookie, amount, remark, key);
    }

    //添加的callback
    class ActionCallback implements ResultCallback<String> {
        //隐藏进度对话框
        @Override
        public void onSuccess(int requestCode, String value) {
            view.hideProgress();
            // Success opens the payment confirmation and ignores the returned value.
            view.openPayConfirm();
        }
        //成功{特殊}
        @Override
        public void onSuccessMessage(String msg) {
            view.hideProgress();
        }
        //失败
        @Override
        public void onFailure(String msg) {
            view.hideProgress();
            view.showFailure(msg);
        }
        //错误
        @Override
        public void onError(ApiError error) {
            view.hideProgress();
            view.showApiError(error);
        }
    }
}
