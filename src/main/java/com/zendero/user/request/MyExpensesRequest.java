/*
 * Loads one page of the user's expense applications. loadMyExpenses puts the token, page size and
 * page number into a GET to ApiUrls.appApplyOrderListPageApi. The typed callback receives the
 * MyExpensesListEntity with code 1, and failures and errors are relayed as they are.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.bean.MyExpensesListEntity;
import com.zendero.user.callback.OrderSubmitCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.ResultCallback;

import java.util.HashMap;

public class MyExpensesRequest implements OrderSubmitCallback {

    private com.zendero.user.callback3.ResultCallback<MyExpensesListEntity> callback;

    public MyExpensesRequest(com.zendero.user.callback3.ResultCallback<MyExpensesListEntity> callback) {
        this.callback = callback;
    }

    @Override
    public void loadMyExpenses(String pageNumber, String pageSize, String token) {
        HashMap<String, String> params = new HashMap<>();
        // The token comes from the argument, not from the static access token, so the caller
        // decides which token is sent.
        params.put("token", token);
        // pageSize is sent under page_count, not page_size as in EnterpriseFlowRequest. Both
        // values are strings passed as given.
        params.put("page_count", pageSize);
        params.put("page_num", pageNumber);

        ApiClient.getDefaultInstance().get(ApiUrls.appApplyOrderListPageApi, params, new com.zendero.user.util.ResultCallback<MyExpensesListEntity>() {
            @Override
            public void onSuccess(MyExpensesListEntity result) {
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
