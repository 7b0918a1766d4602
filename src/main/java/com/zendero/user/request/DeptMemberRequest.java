/*
 * Sends department-card membership calls to the server through the shared ApiClient and reports
 * each outcome to one of two result callbacks. The two page loads report to the first callback,
 * while saving, adding, admin selection and deletion report to the second. This lets a screen
 * handle list data and write results separately. Every method builds its parameters, starts one
 * asynchronous request and returns at once; the result arrives later on an anonymous
 * ResultCallback. Each onFailure text is wrapped in a new ApiError and passed to onError, so
 * neither receiver ever gets onFailure from this class.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.bean.DeptMemberEntity;
import com.zendero.user.callback.DeptMemberCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;


import java.util.HashMap;
import java.util.List;

public class DeptMemberRequest implements DeptMemberCallback {

    /**
     * callback receives page results with code 0 or 1, and deptCallback receives write results
     * with code 0, 1 or 2. Both must be non-null by the time a request completes, since the
     * handlers call them without checks.
     */
    private ResultCallback callback, deptCallback;

    public DeptMemberRequest(ResultCallback callback, ResultCallback deptCallback) {
        this.callback = callback;
        this.deptCallback = deptCallback;
    }

    /**
     * Requests one page of members of the department card id, sent as GET query parameters.
     * current and size are turned into strings, so current 2 and size 20 go out as "2" and "20".
     */
    @Override
    public void loadDeptMemberPage(String id, int current, int size) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("deptCardId", id);
        map.put("current", StringUtils.valueOf(current));
        map.put("size", StringUtils.valueOf(size));
        ApiClient.getDefaultInstance().get("deptcard/ctndeptcarduser/page", map, new com.zendero.user.util.ResultCallback<DeptMemberEntity>() {
            @Override
            public void onSuccess(DeptMemberEntity deptMemberEntity) {
                // Code 0 marks the member page; code 1 marks the non-member page from
                // loadNonMemberPage.
                callback.onSuccess(0, deptMemberEntity);
            }

            @Override
            public void onFailure(String errorInfo) {
                // A plain failure message is turned into an ApiError so the receiver handles both
                // kinds of failure through onError.
                ApiError error = new ApiError();
                error.setMessage(errorInfo);
                callback.onError(error);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Sends the same query as loadDeptMemberPage to the endpoint for users not yet on the card.
     * The success code 1 lets one callback tell the two pages apart.
     */
    @Override
    public void loadNonMemberPage(String id, int current, int size) {
        HashMap<String, String> map2 = new HashMap<String, String>();
        map2.put("deptCardId", id);
        map2.put("current", StringUtils.valueOf(current));
        map2.put("size", StringUtils.valueOf(size));
        ApiClient.getDefaultInstance().get("deptcard/ctndeptcarduser/getNotDeptCardUserPage/page", map2, new com.zendero.user.util.ResultCallback<DeptMemberEntity>() {
            @Override
            public void onSuccess(DeptMemberEntity value) {
                callback.onSuccess(1, value);
            }

            @Override
            public void onFailure(String errorInfo) {
                ApiError error = new ApiError();
                error.setMessage(errorInfo);
                callback.onError(error);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Posts the chosen records as a JSON body, with the card id under "deptCardId" and the list
     * put into the JSONObject under "list".
     */
    @Override
    public void saveDeptMembers(String id, List<DeptMemberEntity.RecordsBean> records) {
        JSONObject map = new JSONObject();
        map.put("deptCardId", id);
        map.put("list", records);
        ApiClient.getDefaultInstance().postJsonObject("deptcard/ctndeptcarduser/saveList", map, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String value) {
                // Shares code 0 with addCardUsers, so the receiver cannot tell the two apart
                // by code.
                deptCallback.onSuccess(0, value);
            }

            @Override
            public void onFailure(String errorInfo) {
                ApiError error = new ApiError();
                error.setMessage(errorInfo);
                deptCallback.onError(error);
            }

            @Override
            public void onError(ApiError error) {
                deptCallback.onError(error);
            }
        });
    }

    /**
     * Posts the card id with the users given as one string under "users", unlike saveDeptMembers,
     * which sends a list of records.
     */
    @Override
    public void addCardUsers(String id, String str) {
        JSONObject map = new JSONObject();
        map.put("deptCardId", id);
        map.put("users", str);
        ApiClient.getDefaultInstance().postJsonObject("deptcard/ctndeptcarduser/saveCardUser", map, new com.zendero.user.util.ResultCallback<String>() {

            @Override
            public void onSuccess(String value) {
                deptCallback.onSuccess(0, value);
            }

            @Override
            public void onFailure(String errorInfo) {
                ApiError error = new ApiError();
                error.setMessage(errorInfo);
                deptCallback.onError(error);
            }

            @Override
            public void onError(ApiError error) {
                deptCallback.onError(error);
            }
        });
    }

    /**
     * Posts the admin choice with the card id under "id" and field under "adminId"; success is
     * reported with code 2 so it is not confused with saving or deleting.
     */
    @Override
    public void setDefaultAdmin(String id, String field) {
        JSONObject map = new JSONObject();
        map.put("adminId", field);
        map.put("id", id);
        ApiClient.getDefaultInstance().postJsonObject("deptcard/ctndeptcard/setDeptCardDefaultAdmin", map, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String value) {
                deptCallback.onSuccess(2, value);
            }

            @Override
            public void onFailure(String errorInfo) {
                ApiError error = new ApiError();
                error.setMessage(errorInfo);
                deptCallback.onError(error);
            }

            @Override
            public void onError(ApiError error) {
                deptCallback.onError(error);
            }
        });
    }

    /**
     * Deletes by sending a PUT with an empty body to a path that ends in the id, and reports
     * success with code 1. The id is appended as is, so an id containing "/" changes the path.
     */
    @Override
    public void deleteDeptMember(String id) {
        HashMap map = new HashMap<>();
        map.put("id", id);
        map.put("token", AppConstants.ACCESS_TOKEN);
        ApiClient.getDefaultInstance().putJson("deptcard/ctndeptcarduser/delById/" + id, "", new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String value) {
                deptCallback.onSuccess(1, value);
            }

            @Override
            public void onFailure(String errorInfo) {
                ApiError error = new ApiError();
                error.setMessage(errorInfo);
                deptCallback.onError(error);
            }

            @Override
            public void onError(ApiError error) {
                deptCallback.onError(error);
            }
        });
    }
}
