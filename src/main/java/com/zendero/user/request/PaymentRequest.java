/*
 * Drives three payment-code requests, each reporting to its own callback. loadPayCode posts user,
 * scope and type data to the QR-code path, loadPayTypes lists payment types, and loadPayStatus
 * looks up one payment's status by id. loadPayCode chooses by type between a single-code response
 * and a list response. Both paths use the same URL and both deliver a list to qrCodeCallback, told
 * apart by the result code. Every failure message in this class is wrapped into an ApiError and
 * sent through onError.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.PayTypeEntity;
import com.zendero.user.bean.PaymentQRCodeEntity;
import com.zendero.user.bean.PaymentResultEntity;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback.ListLoadCallback;

import com.zendero.user.util.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：加载支付码请求
 */

public class PaymentRequest implements ListLoadCallback {
    /**
     * Receives a list of QR-code entities from either fetch path. Code 0 means one code was
     * wrapped into a list, and code 1 means the server returned a list.
     */
    private ResultCallback qrCodeCallback;
    private ResultCallback payTypeListCallback;
    /**
     * Receives status lookups from loadPayStatus, always with code 0.
     */
    private ResultCallback payStatusCallback;

    public PaymentRequest(ResultCallback qrCodeCallback, ResultCallback payTypeListCallback, ResultCallback payStatusCallback) {
        this.qrCodeCallback = qrCodeCallback;
        this.payTypeListCallback = payTypeListCallback;
        this.payStatusCallback = payStatusCallback;
    }

    @Override
    public void loadPayCode(String userId, String scope, int payType, int type,String dcuNum) {
        // The numeric arguments are sent as strings via toSafeString, while dcuNum is put
        // unchanged.
        JSONObject paramsJson = new JSONObject();
        paramsJson.put("userId", StringUtils.toSafeString(userId));
        paramsJson.put("scope", StringUtils.toSafeString(scope));
        paramsJson.put("payType", StringUtils.toSafeString(payType));
        paramsJson.put("type", StringUtils.toSafeString(type));
        paramsJson.put("dcuNum",dcuNum);
        // Example: type 2 expects a JSON array and calls fetchPayCodeList. Any other value, such
        // as 1, expects a single object and calls fetchPayCode.
        if (type == 2) { // 类型为2时获取二维码列表
            fetchPayCodeList(paramsJson);
        } else {
            fetchPayCode(paramsJson);
        }
    }


    @Override
    public void loadPayTypes() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The request has no parameters; the path alone identifies it.
        ApiClient.getDefaultInstance().get("payservice/apppay/payType/getPayTypeList", params, new com.zendero.user.util.ResultCallback<List<PayTypeEntity>>() {
            @Override
            public void onSuccess(List<PayTypeEntity> result) {
                payTypeListCallback.onSuccess(0, result);
            }

            @Override
            public void onFailure(String errorMsg) {
                // The failure text is turned into an ApiError so the caller handles both kinds of
                // error through onError alone.
                ApiError error = new ApiError();
                error.setMessage(errorMsg);
                payTypeListCallback.onError(error);
            }

            @Override
            public void onError(ApiError error) {
                payTypeListCallback.onError(error);
            }
        });
    }

    @Override
    public void loadPayStatus(String id) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The id is the last path segment, so a null id becomes the text "null" in the URL.
        ApiClient.getDefaultInstance().get("payservice/apppay/getPayStatus/" + id, params, new com.zendero.user.util.ResultCallback<PaymentResultEntity>() {
            @Override
            public void onSuccess(PaymentResultEntity result) {
                payStatusCallback.onSuccess(0, result);
            }

            @Override
            public void onFailure(String errorMsg) {
                ApiError error = new ApiError();
                error.setMessage(errorMsg);
                payStatusCallback.onError(error);
            }

            @Override
            public void onError(ApiError error) {
                payStatusCallback.onError(error);
            }
        });
    }


    /**
     * Parses the response as one PaymentQRCodeEntity and wraps it in a one-element list, so
     * qrCodeCallback gets a list from both paths.
     */
    private void fetchPayCode(JSONObject paramsJson) {
        ApiClient.getDefaultInstance().postJsonObject("payservice/apppay/qrCode/getPayCode", paramsJson, new com.zendero.user.util.ResultCallback<PaymentQRCodeEntity>() {
            @Override
            public void onSuccess(PaymentQRCodeEntity result) {
                List<PaymentQRCodeEntity> qrCodeEntities = new ArrayList<>();
                qrCodeEntities.add(result);
                // Code 0 marks the wrapped single-code result.
                qrCodeCallback.onSuccess(0, qrCodeEntities);
            }

            @Override
            public void onFailure(String errorMsg) {
                ApiError error = new ApiError();
                error.setMessage(errorMsg);
                qrCodeCallback.onError(error);
            }

            @Override
            public void onError(ApiError error) {
                qrCodeCallback.onError(error);
            }
        });
    }


    /**
     * Uses the same path and body as fetchPayCode, but parses the response as a list of entities.
     */
    private void fetchPayCodeList(JSONObject paramsJson) {
        ApiClient.getDefaultInstance().postJsonObject("payservice/apppay/qrCode/getPayCode", paramsJson, new com.zendero.user.util.ResultCallback<List<PaymentQRCodeEntity>>() {
            @Override
            public void onSuccess(List<PaymentQRCodeEntity> result) {
                // Code 1 tells the caller the list came from the server rather than from wrapping.
                qrCodeCallback.onSuccess(1, result);
            }

            @Override
            public void onFailure(String errorMsg) {
                ApiError error = new ApiError();
                error.setMessage(errorMsg);
                qrCodeCallback.onError(error);
            }

            @Override
            public void onError(ApiError error) {
                qrCodeCallback.onError(error);
            }
        });
    }
}
