package com.zendero.user.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.view.BaseView;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.WxPayBean;
import com.zendero.user.bean.WxPayEntity;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.request.WxPayRequester;

/**
 * WeChat payment of an order: creates the unified order for the order serial and amount, then
 * hands the prepay data to the WeChat app. The outcome comes back from WeChat (stored under
 * WX_PAY_KEY by the caller's flow); request errors go to the PayListener.
 */
public class WxPayPresenter {

    /**
     * Receives only request errors; a null prepay result or a failure message never reaches it.
     */
    public interface PayListener {
        void onResult(ApiError error);
    }

    private Context context;
    private BaseView view;
    private PayListener listener;
    private WxPayRequester model;
    private String orderSerial;
    private String amount;

    public WxPayPresenter(Context context, BaseView view) {
        this.context = context;
        this.view = view;
        model = new WxPayRequester(new WxOrderCallback());
    }

    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    public void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * The loading stays on while the WeChat app is open; the caller hides it when it returns.
     */
    public void requestOrder() {
        view.showLoading(context.getString(R.string.network_loading));
        // orderSerial and amount go out as last set; set both before this call.
        WxPayBean bean = new WxPayBean();
        bean.setOrder_serial(orderSerial);
        bean.setAmount(amount);
        model.submitWxPay(bean);
    }

    /**
     * For the caller to call when the WeChat app returns, since a successful order leaves the
     * loading shown.
     */
    public void hideLoading() {
        view.hideLoading();
    }

    private void sendPayReq(WxPayEntity data) {
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        // WeChat app payment always uses this fixed package value, and the server-side sign covers
        // it.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        MyApplication.getInstance().getApi().sendReq(req);
    }

    private class WxOrderCallback implements ResultCallback<WxPayEntity> {
        @Override
        public void onSuccess(int code, WxPayEntity data) {
            // A null result ends the flow with no message and no listener call; only the loading
            // goes away.
            if (data == null) {
                view.hideLoading();
                return;
            }
            // The loading stays on here; the WeChat app takes over and the outcome comes back
            // through it.
            sendPayReq(data);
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
            // The listener is optional; without one an API error only hides the loading.
            if (listener != null) {
                listener.onResult(error);
            }
        }
    }
}
