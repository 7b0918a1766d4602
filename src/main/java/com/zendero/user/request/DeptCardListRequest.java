/*
 * Fetches the card list for the signed-in user. onRequestBean issues a GET to
 * deptcard/ctndeptcarduser/getCardList, and the only parameter it sends is the access token. The
 * List<DepartmentCardEntity> reply is forwarded with code 1, and failures and errors are relayed
 * unchanged.
 */
package com.zendero.user.request;

import android.text.TextUtils;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;

import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.DepartmentCardEntity;
import com.zendero.user.callback2.RequestBeanCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ResultCallback;

import java.util.HashMap;
import java.util.List;

public class DeptCardListRequest implements RequestBeanCallback {

    private com.zendero.user.callback3.ResultCallback callback;

    public DeptCardListRequest(com.zendero.user.callback3.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestBean(CommonRequestBean requestBean) {
        HashMap<String, String> params = new HashMap<>();
        // When the static token is null or empty, no token key is added and the GET goes out with
        // an empty map rather than an entry such as token=null.
        if (!TextUtils.isEmpty(StringUtils.nullToEmpty(AppConstants.ACCESS_TOKEN))) {
            params.put("token", AppConstants.ACCESS_TOKEN);
        }

        ApiClient.getDefaultInstance().get("deptcard/ctndeptcarduser/getCardList", params, new com.zendero.user.util.ResultCallback<List<DepartmentCardEntity>>() {
            @Override
            public void onSuccess(List<DepartmentCardEntity> result) {
                // Raw callback type, so the list arrives as an untyped value that the receiver
                // must cast.
                callback.onSuccess(1, result);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
