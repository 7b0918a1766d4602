/*
 * Looks up a shop from a scanned code. onTextScanned wraps the code as shopWindowId in a
 * JSONObject and posts it to basic/appbasic/getShopInfoByScan. The parsed ScanShopResult with code
 * 1, or any failure text or ApiError, then goes to the stored ResultCallback.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.bean.ScanShopResult;
import com.zendero.user.callback2.TextCallbackS;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;


public class ScanShopApi implements TextCallbackS {

    private ResultCallback callback;

    public ScanShopApi(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTextScanned(String code) {

        JSONObject jsonObject = new JSONObject();
        // No token or other field is added; the scanned code, passed through
        // StringUtils.toSafeString, is the whole request.
        jsonObject.put("shopWindowId", StringUtils.toSafeString(code));
        ApiClient.getDefaultInstance().postJsonObject("basic/appbasic/getShopInfoByScan", jsonObject, new com.zendero.user.util.ResultCallback<ScanShopResult>() {
            @Override
            public void onSuccess(ScanShopResult scanShopResult) {
                callback.onSuccess(1, scanShopResult);
            }

            @Override

            public void onFailure(String errorMsg) {
                new ApiError().setMessage(errorMsg);
                callback.onFailure(errorMsg);

            }

            @Override
            public void onError(ApiError apiError) {
                callback.onError(apiError);

            }
        });
    }
}
