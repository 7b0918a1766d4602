/*
 * Talks to the department-member endpoints. refreshDeptMembers fetches the member list as a
 * DeptMemberEntity using the access token. createDeptCard posts a chosen list of member records
 * together with the token in one JSON body, so all of them are saved in a single request. Each
 * operation reports to its own callback3 listener, set once in the constructor, with code 0 on
 * success. A failure message is wrapped into a new ApiError and delivered through onError, so
 * these listeners' onFailure is never called from this class.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.DeptMemberEntity;
import com.zendero.user.callback.DeptMemberListCallback;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ResultCallback;

import java.util.HashMap;
import java.util.List;

/**
 * 多个人一次保存
 */
public class DeptMemberRequest2 implements DeptMemberListCallback {
    /**
     * Gets the outcome of refreshDeptMembers, while saveCallback gets the outcome of
     * createDeptCard.
     */
    private com.zendero.user.callback3.ResultCallback deptListCallback;
    private com.zendero.user.callback3.ResultCallback saveCallback;

    public DeptMemberRequest2(com.zendero.user.callback3.ResultCallback deptListCallback, com.zendero.user.callback3.ResultCallback saveCallback) {
        this.deptListCallback = deptListCallback;
        this.saveCallback = saveCallback;
    }

    @Override
    public void createDeptCard(List<DeptMemberEntity.RecordsBean> items) {
        JSONObject params = new JSONObject();
        params.put("token", AppConstants.ACCESS_TOKEN);
        // The list object is stored under users next to the token, so the whole batch goes out in
        // one body.
        params.put("users", items);
        String api = ApiUrls.createDeptCardApi;
        ApiClient.getDefaultInstance().postJsonObject(api, params, new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                saveCallback.onSuccess(0, s);
            }

            @Override
            public void onFailure(String s) {
                // The failure text becomes the message of a fresh ApiError, turning a failure into
                // an error for the save listener.
                ApiError a = new ApiError();
                a.setMessage(s);
                saveCallback.onError(a);
            }

            @Override
            public void onError(ApiError e) {
                saveCallback.onError(e);
            }
        });
    }

    @Override
    public void refreshDeptMembers() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppConstants.ACCESS_TOKEN);
        String api = ApiUrls.deptUserListApi;
        ApiClient.getDefaultInstance().get(api, params, new ResultCallback<DeptMemberEntity>() {
            @Override
            public void onSuccess(DeptMemberEntity deptMemberEntity) {
                deptListCallback.onSuccess(0, deptMemberEntity);
            }

            @Override
            public void onFailure(String s) {
                // Same wrapping as in createDeptCard: the list listener sees failures as errors
                // carrying the server's text.
                ApiError a = new ApiError();
                a.setMessage(s);
                deptListCallback.onError(a);
            }

            @Override
            public void onError(ApiError e) {
                deptListCallback.onError(e);
            }
        });
    }
}
