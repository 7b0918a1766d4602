/*
 * Loads one page of a department card's amount flow. loadCardFlowPage packs the user, card, deal
 * type and paging values into a JSONObject and sends it through getWithObjectParams to the
 * deptcard/ctndeptcardamountflow/getCardFlowPage/page path. A NewDealDetailEntity reply reaches
 * the callback with code 0, and both failure kinds arrive at the callback as onError.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;

import com.zendero.user.bean.NewDealDetailEntity;
import com.zendero.user.callback.CouponSubmitCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.ResultCallback;

public class DeptCardFlowRequest implements CouponSubmitCallback {

    private com.zendero.user.callback3.ResultCallback callback;

    public DeptCardFlowRequest(com.zendero.user.callback3.ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * @param userId    用户ID
     * @param code      部门卡code
     * @param direction 收支
     */
    @Override
    public void loadCardFlowPage(String userId, String code, String direction, String offset, String limit) {
        JSONObject params = new JSONObject();
        // Only an empty userId is left out; a null userId fails the equals check and is still put.
        if (!"".equals(userId)) {
            params.put("userId", userId);
        }
        params.put("deptCardId", code);
        params.put("dealType", direction);
        // offset and limit are sent unchanged under the current and size keys, with no conversion
        // between an offset and a page number.
        params.put("current", offset);
        params.put("size", limit);
        ApiClient.getDefaultInstance().getWithObjectParams("deptcard/ctndeptcardamountflow/getCardFlowPage/page", params, new ResultCallback<NewDealDetailEntity>() {
            @Override
            public void onSuccess(NewDealDetailEntity result) {
                callback.onSuccess(0, result);
            }

            @Override
            public void onFailure(String msg) {
                // The failure message is wrapped in a new ApiError, so this request never calls
                // onFailure on the callback and callers need to handle only onError.
                ApiError error = new ApiError();
                error.setMessage(msg);
                callback.onError(error);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
