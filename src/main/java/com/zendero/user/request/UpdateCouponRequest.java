/*
 * Updates the coupon used on an order through a form POST to updateOrDelTicketApi, and delivers an
 * UpdateCouponEntity to the callback set at construction. updateCoupon sends the order id, the
 * privilege amount and the user ticket id, each passed through StringUtils.toSafeString, together
 * with the access token.
 */
package com.zendero.user.request;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.UpdateCouponEntity;
import com.zendero.user.callback.AddCardCallback;
import com.zendero.user.callback2.TripleTextCallbackI;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class UpdateCouponRequest implements AddCardCallback {

    private ResultCallback<UpdateCouponEntity> callback = null;

    private TripleTextCallbackI session = null;

    /**
     * The TripleTextCallbackI comes first and is stored as session. The result callback comes
     * second.
     */
    public UpdateCouponRequest(TripleTextCallbackI string, ResultCallback<UpdateCouponEntity> callback) {
        this.session = string;
        this.callback = callback;
    }

    /**
     * privilegeAmount is sent under privilege_amount and ticketId under user_ticket_id. The
     * anonymous callback is typed UpdateCouponEntity, so that type is what success delivers.
     */
    @Override
    public void updateCoupon(String orderId, String privilegeAmount, String ticketId) {
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("token", AppConstants.ACCESS_TOKEN);
        result.put("order_id", StringUtils.toSafeString(orderId));
        result.put("privilege_amount", StringUtils.toSafeString(privilegeAmount));
        result.put("user_ticket_id", StringUtils.toSafeString(ticketId));
        ApiClient.getDefaultInstance().postForm(ApiUrls.updateOrDelTicketApi, result, new com.zendero.user.util.ResultCallback<UpdateCouponEntity>() {
            @Override
            public void onSuccess(UpdateCouponEntity response) {
                // Success reports 1 together with the entity, and failures and errors are
                // forwarded unchanged.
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
        });
    }
}
