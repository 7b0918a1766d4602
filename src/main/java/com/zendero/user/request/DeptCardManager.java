/*
 * Reads and updates a department card's settings through three requests. A GET by card id sends
 * its result to settingCallback, and two updates to the same endpoint send theirs to saveCallback.
 * saveCardInfo sends a form built from an entity, while submitCardTimes sends a JSON body built
 * from separate arguments that also carries a status field. In every request a failure string is
 * wrapped in an ApiError and delivered through onError, and success uses code 0.
 */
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

public class DeptCardManager implements DeptCardCallback {

    /**
     * Receives only the outcome of loadCardInfo.
     */
    private ResultCallback settingCallback;
    /**
     * This callback is shared by saveCardInfo and submitCardTimes, so a listener cannot tell from
     * the callback alone which of the two produced a result.
     */
    private ResultCallback saveCallback;

    public DeptCardManager(ResultCallback settingCallback, ResultCallback saveCallback) {
        this.settingCallback = settingCallback;
        this.saveCallback = saveCallback;
    }

    @Override
    public void loadCardInfo(String cardId) {
        // The map is left empty: no token or other query key is sent with this GET.
        HashMap<String, String> params = new HashMap<>();

        // The card id is appended to the path rather than sent as a query parameter, so cardId
        // must be path-safe.
        ApiClient.getDefaultInstance().get("deptcard/ctndeptcard/getCardSettingById/" + cardId, params, new com.zendero.user.util.ResultCallback<DeptCardInfoEntity>() {

            @Override
            public void onSuccess(DeptCardInfoEntity deptCardInfoEntity) {
                settingCallback.onSuccess(0,deptCardInfoEntity);
            }

            @Override
            public void onFailure(String s) {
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
     * Posts the given entity's settings as a form to the update endpoint.
     */
    @Override
    public void saveCardInfo(DeptCardInfoEntity entity) {
        HashMap<String, String> params = new HashMap<>();
        // The entity must be non-null, because its getters are called without a check and a null
        // entity throws NullPointerException before any request is made.
        params.put("admin_id", StringUtils.toSafeString(entity.getAdminId()));
        params.put("admin_name", StringUtils.toSafeString(entity.getAdminName()));
        params.put("dept_card_id", StringUtils.toSafeString(entity.getUserCardNum()));
        // The amount is converted to a double before being turned into a string, so getOnceMoney
        // must not return null or this line throws.
        params.put("once_money", StringUtils.toSafeString(entity.getOnceMoney().doubleValue()));
        params.put("or_money", StringUtils.toSafeString(entity.getOrMoney()));
        params.put("or_time", StringUtils.toSafeString(entity.getOrTime()));
        // The time list is serialized to JSON array text with fastjson, so it travels as a single
        // string form field.
        params.put("time_list", JSONArray.toJSONString(entity.getList()));
        params.put("token", AppConstants.ACCESS_TOKEN);
        ApiClient.getDefaultInstance().postForm(ApiUrls.updateDeptCardApi, params, new com.zendero.user.util.ResultCallback<String>() {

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

    @Override
    public void submitCardTimes(String adminId, String adminName, String deptCardId, String onceMoney, String orMoney, String orTime, String status, List<DeptCardInfoEntity.TimeListBean> timeList) {
        // Unlike saveCardInfo, the arguments are put without toSafeString, so null values stay
        // null in the JSON body. The time list is placed as a list value inside the object rather
        // than as pre-serialized text.
        JSONObject params = new JSONObject();
        params.put("admin_id", adminId);
        params.put("admin_name", adminName);
        params.put("dept_card_id", deptCardId);
        params.put("once_money", onceMoney);
        params.put("or_money", orMoney);
        params.put("or_time", orTime);
        params.put("status", status);
        params.put("time_list", timeList);
        params.put("token", AppConstants.ACCESS_TOKEN);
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
