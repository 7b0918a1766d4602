/*
 * Loads one page of account-flow records by GET, picks the endpoint from request.type, and
 * delivers the parsed page to the callback from the constructor. The user and paging parameters
 * come from the request entity, and types 3 and 4 add a dealType taken from mealType. One callback
 * object is built, given the response class to expect, and then handed to ApiClient.get.
 */
package com.zendero.user.request;

import android.text.TextUtils;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.AccountFlowReqEntity;
import com.zendero.user.bean.NewWalletInfoEntity;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class WalletFlowRequest implements ListCallback<AccountFlowReqEntity> {

    /**
     * Raw-typed so that it can take either response class the flow callback delivers. It must be
     * non-null.
     */
    private ResultCallback callback = null;

    public WalletFlowRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onList(AccountFlowReqEntity request) {
        // userId, current and size are added only when an access token is present. With an empty
        // token the map holds only the dealType that types 3 and 4 add. request must be non-null,
        // because its fields are read without a check.
        HashMap<String, String> result = new HashMap<String, String>();
        if (!TextUtils.isEmpty(StringUtils.toSafeString(AppConstants.ACCESS_TOKEN))) {
            result.put("userId", StringUtils.toSafeString(request.userId));
            result.put("current", StringUtils.toSafeString(request.page_num));
            result.put("size", StringUtils.toSafeString(request.page_size));
        }

        // This default covers type 0 and any type outside 0 to 4. For example, type 7 still
        // queries userAccountFlowByUserIdApi.
        String baseUrl = ApiUrls.userAccountFlowByUserIdApi;

        if (request.type == 0) {
            baseUrl = ApiUrls.userAccountFlowByUserIdApi;
        } else if (request.type == 1) {
            baseUrl = ApiUrls.mealAllowanceBalanceApi;
        } else if (request.type == 2) {
            baseUrl = ApiUrls.userIntegralApi;
        } else if (request.type == 3) {
            baseUrl = "company/ctncompanyuseraccountflow/getUserAccountFlowPage/page";
            // Example: type 3 with a token set sends userId, current and size to
            // getUserAccountFlowPage/page, plus dealType taken from mealType. Type 4 does the same
            // against getUserCurrentFlowPage/page.
            result.put("dealType", StringUtils.toSafeString(request.mealType));
        } else if (request.type == 4) {
            baseUrl = "company/ctncompanyuseraccountflow/getUserCurrentFlowPage/page";
            result.put("dealType", StringUtils.toSafeString(request.mealType));
        }


        // Typed Object so that one handler can carry either entity class into the raw callback.
        com.zendero.user.util.ResultCallback<Object> flowCallback = new com.zendero.user.util.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                callback.onSuccess(1, response);
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        };
        // Types 3 and 4 (the new paths) answer NewWalletInfoEntity; the old v1 paths answer the
        // WalletInfoEntity their screens read.
        flowCallback.dataType = request.type == 3 || request.type == 4 ? NewWalletInfoEntity.class
                : com.zendero.user.bean.WalletInfoEntity.class;
        // dataType is assigned above, before this call hands over the callback.
        ApiClient.getDefaultInstance().get(baseUrl, result, flowCallback);
    }
}
