/*
 * Fetches the list of share entries when onValue fires. It sends the access token and a fixed
 * type, and passes the resulting list of ShareInformationEntity, or the failure, to the
 * ResultCallback set at construction.
 */
package com.zendero.user.request;

import com.zendero.user.bean.ShareInformationEntity;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;
import java.util.List;

public class ShareInfoRequest implements ValueCallback2 {
    private ResultCallback<List<ShareInformationEntity>> callback;

    public ShareInfoRequest(ResultCallback<List<ShareInformationEntity>> resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void onValue(Object mainActivity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppConstants.ACCESS_TOKEN);
        // The type parameter is always the string "0", so callers cannot choose a different list
        // type through this class.
        params.put("type","0");
        ApiClient.getDefaultInstance().get(ApiUrls.shareInformationListApi, params, new com.zendero.user.util.ResultCallback<List<ShareInformationEntity>>() {
            @Override
            public void onSuccess(List<ShareInformationEntity> result) {
                // The whole list is passed on with code 1, with no check for null or empty.
                callback.onSuccess(1,result);
            }

            @Override
            public void onFailure(String failureMessage) {
                callback.onFailure(failureMessage);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
