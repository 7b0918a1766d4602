/*
 * Counts bookings for a shop within a dinner time window. onScheduled sends the window's begin and
 * end and the shop id with the access token as a GET query. The handler reduces the reply to a
 * plain int before passing it with code 1 to the stored ResultCallback.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.bean.ScheduledCountEntity;
import com.zendero.user.bean.ScheduledEntity;
import com.zendero.user.callback2.ScheduledCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ApiClient;


import java.util.HashMap;

public class ScheduledCountApi implements ScheduledCallback {
    private ResultCallback callback;

    public ScheduledCountApi(ResultCallback callback) {
        this.callback=callback;
    }

    @Override
    public void onScheduled(ScheduledEntity scheduledEntity) {
// 参数：dinner_time_begin&dinner_time_end&shop_id
        HashMap<String,String> param=new HashMap<>();
        // With a null entity only the token is sent; otherwise each field goes through
        // StringUtils.toSafeString.
        if (scheduledEntity!=null){
        param.put("dinner_time_begin", StringUtils.toSafeString(scheduledEntity.getDinner_time_begin()));
        param.put("dinner_time_end",StringUtils.toSafeString(scheduledEntity.getDinner_time_end()));
        param.put("shop_id",StringUtils.toSafeString(scheduledEntity.getShop_id()));
        }
        param.put("token",AppConstants.ACCESS_TOKEN);

        ApiClient.getDefaultInstance().get(ApiUrls.orderCountByTimeApi, param, new com.zendero.user.util.ResultCallback<ScheduledCountEntity>() {
            @Override
            public void onSuccess(ScheduledCountEntity scheduledCountEntity) {
                // Defaults to 0 so that a missing reply or a null count still reports a number: a
                // reply whose count is null gives 0, one whose count is 7 gives 7.
                int i = 0;
                if (scheduledCountEntity != null && scheduledCountEntity.count != null) {
                    // count is unboxed only after the null check above, which keeps a null Integer
                    // from throwing here.
                    i = scheduledCountEntity.count;
                }
                callback.onSuccess(1, i);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onFailure(errorMsg);
            }

            @Override
            public void onError(ApiError apiError) {
                callback.onError(apiError);

            }
        });

    }
}
