/*
 * Serves two calls that share the access token but report to separate listeners. onList loads an
 * ApplyLeaderEntity from ApiUrls.userLeaderApi for leaderCallback, and onPage posts the fields of
 * an ApplyBean as a form to ApiUrls.saveApplyOrderApi and reports the String reply to
 * submitCallback. Both listeners are raw callback3 ResultCallback references, so payload types are
 * not checked at compile time.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.ApplyBean;
import com.zendero.user.bean.ApplyLeaderEntity;
import com.zendero.user.callback2.PagedCallback;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ResultCallback;

import java.util.HashMap;

public class ApplyLeaderRequester implements PagedCallback<ApplyBean> {

    private com.zendero.user.callback3.ResultCallback leaderCallback;

    private com.zendero.user.callback3.ResultCallback submitCallback;

    public ApplyLeaderRequester(com.zendero.user.callback3.ResultCallback leaderCallback, com.zendero.user.callback3.ResultCallback submitCallback) {
        this.leaderCallback = leaderCallback;
        this.submitCallback = submitCallback;
    }

    @Override
    public void onList(ApplyBean no) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConstants.ACCESS_TOKEN);

        ApiClient.getDefaultInstance().get(ApiUrls.userLeaderApi, params, new ResultCallback<ApplyLeaderEntity>() {
            @Override
            public void onSuccess(ApplyLeaderEntity response) {
                leaderCallback.onSuccess(0, response);
            }

            @Override
            public void onFailure(String stateCode) {
                leaderCallback.onFailure(stateCode);
            }

            @Override
            public void onError(ApiError error) {
                leaderCallback.onError(error);
            }
        });
    }

    @Override
    public void onPage(ApplyBean entity) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConstants.ACCESS_TOKEN);
        // A null bean still submits a request carrying only the token.
        if (entity!=null){
            // Getter results go in as they are, without StringUtils.valueOf, so a null field is
            // stored as a null value in the HashMap.
            params.put("amount", entity.getAmount());
            params.put("apply_order_type", entity.getApply_order_type());
            params.put("audit_id", entity.getAudit_id());
            params.put("audit_name", entity.getAudit_name());
            params.put("cause", entity.getCause());
            params.put("order_id",entity.getOrder_id());
        }

        ApiClient.getDefaultInstance().postForm(ApiUrls.saveApplyOrderApi, params, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The submit reply is tagged 1, while the leader result in onList is tagged 0.
                submitCallback.onSuccess(1, result);
            }

            @Override
            public void onFailure(String stateCode) {
                submitCallback.onFailure(stateCode);
            }

            @Override
            public void onError(ApiError error) {
                submitCallback.onError(error);
            }
        });
    }
}
