/*
 * Loads the company balance, a MyBalanceEntity, with a GET to ApiUrls.companyBalanceApi and
 * reports it through a callback3 ResultCallback. The loader implements AddressSelectCallback,
 * whose loadCompanyBalance method builds the map, lets ApiClient's default instance send it, and
 * relays each outcome of the inner util.ResultCallback unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.MyBalanceEntity;
import com.zendero.user.callback.AddressSelectCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;

public class MyBalanceLoader implements AddressSelectCallback {

    private ResultCallback<MyBalanceEntity> callback;

    public MyBalanceLoader(ResultCallback<MyBalanceEntity> callback) {
        this.callback = callback;
    }

    /**
     * The argument is the token to send, so callers must pass the token.
     */
    @Override
    public void loadCompanyBalance(String code) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token",code);
        ApiClient.getDefaultInstance().get(ApiUrls.companyBalanceApi, params, new com.zendero.user.util.ResultCallback<MyBalanceEntity>() {
            @Override
            public void onSuccess(MyBalanceEntity response) {
                // Success is tagged 1; failure codes and ApiError objects are passed on as
                // received.
                callback.onSuccess(1, response);
            }

            @Override
            public void onFailure(String stateCode) {
                callback.onFailure(stateCode);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
