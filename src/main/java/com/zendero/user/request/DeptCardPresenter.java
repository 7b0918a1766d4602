/*
 * Posts a request to the plus-member creation endpoint and reports the outcome to a view.
 * onRequest builds a form with the request bean's id under entity_card and the shared access
 * token. It then forwards the raw response string with code 1, a failure message to onFailure, or
 * an ApiError to onError.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.callback2.RequestCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class DeptCardPresenter implements RequestCallback<CommonRequestBean> {
    private ResultCallback view;

    public DeptCardPresenter(ResultCallback view) {
        this.view = view;
    }

    @Override
    public void onRequest(CommonRequestBean commonRequestBean) {

        HashMap<String, String> paramsMap = new HashMap<>();
        // A null bean is accepted: the form then carries only the token. A null id from getId is
        // put in as is.
        if (commonRequestBean != null) {
            paramsMap.put("entity_card", commonRequestBean.getId());
        }
        // The token is added in every case, with or without a bean.
        paramsMap.put("token", AppConstants.ACCESS_TOKEN);
        ApiClient.getDefaultInstance().postForm(ApiUrls.createPlusMemberApi, paramsMap, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                view.onSuccess(1, result);
            }

            @Override
            public void onFailure(String message) {
                ApiError error = new ApiError();
                error.setMessage(message);
                view.onFailure(message);
            }

            @Override
            public void onError(ApiError error) {
                view.onError(error);
            }
        });
    }
}
