package com.zendero.user.request;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.bean.DeptCardInfoEntity;
import com.zendero.user.callback.DeptCardCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;


import java.util.HashMap;
import java.util.List;

/**
 * Reads and saves department card settings; reads go to settingCallback and both save paths to
 * saveCallback.
 */
public class DeptCardManager implements DeptCardCallback {

    private ResultCallback settingCallback;
    private ResultCallback saveCallback;

    public DeptCardManager(ResultCallback param1, ResultCallback param2) {
        this.settingCallback = param1;
        this.saveCallback = param2;
    }

    @Override
    public void loadCardInfo(String param1) {
        HashMap<String, String> params = new HashMap<>();

        // The card id is appended to the path rather than sent as a query parameter, so param1
        // must be path-safe.
        ApiClient.getDefaultInstance().get("deptcard/ctndeptcard/getCardSettingById/" + param1, params, new com.zendero.user.util.ResultCallback<DeptCardInfoEntity>() {

            @Override
            public void onSuccess(DeptCardInfoEntity deptCardInfoEntity) {
                settingCallback.onSuccess(0,deptCardInfoEntity);
            }

            @Override
            public void onFailure(String s) {
                // Failures become onError with the text as the message, so callers handle errors
                // in one place.
                ApiError apiError = new ApiError();
                apiError.setMessage(s);
                settingCallback.onError(apiError);
            }

            @Override
            public void onError(ApiError apiError) {
                settingCallback.onError(apiError);
            }
        });
    }

    /**
     * Despite its name, this posts the given entity's settings as a form to the update endpoint.
     */
    @Override
    public void showCardInfo(DeptCardInfoEntity param1) {
        HashMap<String, String> params = new HashMap<>();
        params.put("admin_id", StringUtils.toSafeString(param1.getAdminId()));
        params.put("admin_name", StringUtils.toSafeString(param1.getAdminName()));
        params.put("dept_card_id", StringUtils.toSafeString(param1.getUserCardNum()));
        // getOnceMoney() is unboxed with doubleValue(), so a null amount throws here before any
        // request is sent.
        params.put("once_money", StringUtils.toSafeString(param1.getOnceMoney().doubleValue()));
        params.put("or_money", StringUtils.toSafeString(param1.getOrMoney()));
        params.put("or_time", StringUtils.toSafeString(param1.getOrTime()));
        // The time list is serialised to one JSON string, because form fields carry only strings.
        params.put("time_list", JSONArray.toJSONString(param1.getList()));
        params.put("token", AppConstants.CREATE_ORGANIZATION_TYPE);
        // Form save; submitCardTimes sends the same fields to the same endpoint as a JSON body.
        ApiClient.getDefaultInstance().postForm(ApiUrls.updateDeptCardApi, params, new com.zendero.user.util.ResultCallback<String>() {

            @Override
            public void onSuccess(String o) {
                // Both save paths report success with code 0.
                saveCallback.onSuccess(0,o);
            }

            @Override
            public void onFailure(String s) {
                ApiError apiError = new ApiError();
                apiError.setMessage(s);
                saveCallback.onError(apiError);
            }

            @Override
            public void onError(ApiError apiError) {
                saveCallback.onError(apiError);
            }
        });
    }

    @Override
    public void submitCardTimes(String param1, String param2, String param3, String param4, String param5, String param6, List<DeptCardInfoEntity.TimeListBean> param7) {
        // The time list goes in as a list object and is serialised with the JSON body, unlike the
        // form path's string.
        JSONObject params = new JSONObject();
        params.put("admin_id", param1);
        params.put("admin_name", param2);
        params.put("dept_card_id", param3);
        params.put("once_money", param4);
        params.put("or_money", param5);
        params.put("or_time", param6);
        params.put("time_list", param7);
        // The token always comes from AppConstants, even when it is empty.
        params.put("token", AppConstants.CREATE_ORGANIZATION_TYPE);
        ApiClient.getDefaultInstance().postJsonObject(ApiUrls.updateDeptCardApi, params, new com.zendero.user.util.ResultCallback<String>() {

            @Override
            public void onSuccess(String o) {
                saveCallback.onSuccess(0,o);
            }

            @Override
            public void onFailure(String s) {
                ApiError apiError = new ApiError();
                apiError.setMessage(s);
                saveCallback.onError(apiError);
            }

            @Override
            public void onError(ApiError apiError) {
                saveCallback.onError(apiError);
            }
        });



    }
}
