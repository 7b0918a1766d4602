/*
 * Asks for the coupons that fit an order amount. onValue reads order_amount from the
 * CouponReqEntity, adds the token from AppConstants.ACCESS_TOKEN and issues a GET to
 * ApiUrls.userTicketByOrderApi. The decoded List<CouponEntity> goes to the typed callback with
 * code 1.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.bean.CouponEntity;
import com.zendero.user.bean.CouponReqEntity;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ResultCallback;

import java.util.HashMap;
import java.util.List;

public class CouponListRequest implements ValueCallback2<CouponReqEntity> {
    private com.zendero.user.callback3.ResultCallback<List<CouponEntity>> callback;

    public CouponListRequest(com.zendero.user.callback3.ResultCallback<List<CouponEntity>> callback) {
        this.callback = callback;
    }

    @Override
    public void onValue(CouponReqEntity entity) {
        HashMap<String, String> params = new HashMap<>();
        // entity must be non-null, because it is dereferenced with no check, unlike the entity in
        // BillInfoRequest.
        params.put("order_amount", entity.order_amount);
        // The token is read from the static field at call time, so it must be set before onValue
        // runs. Unlike DeptCardListRequest, this code puts it even when it is null or empty.
        params.put("token", AppConstants.ACCESS_TOKEN);

        ApiClient.getDefaultInstance().get(ApiUrls.userTicketByOrderApi, params, new com.zendero.user.util.ResultCallback<List<CouponEntity>>() {
            @Override
            public void onSuccess(List<CouponEntity> result) {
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
