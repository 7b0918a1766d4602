/*
 * Handles two order-evaluation calls, each reporting to its own callback3 ResultCallback given at
 * construction. createEvaluate posts the evaluation as a JSON body to order/ctnevaluate/save and
 * reports to evaluateCallback. loadOrderFoods fetches an order's dishes from
 * order/ctnordermenu/inner/ plus the order id and reports a List<FoodBean> to menuCallback. Both
 * report success with code 1 and pass failures and errors straight through. The two calls share no
 * request state and may run in either order.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;

import com.zendero.user.bean.CreateEvaluateEntity;
import com.zendero.user.bean.FoodBean;
import com.zendero.user.callback.EvaluateCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.ResultCallback;

import java.util.List;

public class OrderEvaluateRequest implements EvaluateCallback {
    /**
     * Receives only createEvaluate outcomes, and the string reply arrives as an untyped value.
     */
    private com.zendero.user.callback3.ResultCallback evaluateCallback;
    /**
     * Receives only loadOrderFoods outcomes, and the dish list arrives as an untyped value that
     * the receiver must cast.
     */
    private com.zendero.user.callback3.ResultCallback menuCallback;

    public OrderEvaluateRequest(com.zendero.user.callback3.ResultCallback evaluateCallback, com.zendero.user.callback3.ResultCallback menuCallback) {
        this.evaluateCallback = evaluateCallback;
        this.menuCallback = menuCallback;
    }

    @Override
    public void createEvaluate(String cardPassword, String payCode, CreateEvaluateEntity entity) {
        final JSONObject object = new JSONObject();
        // With a null entity the body is an empty JSON object, and it is still posted.
        if (null != entity) {
            object.put("content", entity.content);
            object.put("score", entity.score);
            object.put("anonymous", entity.anonymous);
            object.put("orderId", entity.orderId);
            object.put("serviceScore", entity.serviceScore);
            object.put("safeScore", entity.safeScore);
            object.put("flavorScore", entity.flavorScore);
            object.put("environmentScore", entity.environmentScore);
            // The per-dish evaluations from the getter are nested in the same body under the
            // ctnMenuEvaluates key, next to the score fields.
            object.put("ctnMenuEvaluates", entity.getCtnMenuEvaluates());
        }
        ApiClient.getDefaultInstance().postJsonObject("order/ctnevaluate/save", object, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                evaluateCallback.onSuccess(1, result);
            }

            @Override
            public void onFailure(String msg) {
                evaluateCallback.onFailure(msg);
            }

            @Override
            public void onError(ApiError error) {
                evaluateCallback.onError(error);
            }
        });
    }

    @Override
    public void loadOrderFoods(String orderId) {
        JSONObject object = new JSONObject();
        // orderId is concatenated into the path without encoding, and the empty object means no
        // query parameters are added.
        ApiClient.getDefaultInstance().getWithObjectParams("order/ctnordermenu/inner/"+orderId, object, new ResultCallback<List<FoodBean>>() {
            @Override
            public void onSuccess(List<FoodBean> result) {
                menuCallback.onSuccess(1, result);
            }

            @Override
            public void onFailure(String msg) {
                menuCallback.onFailure(msg);
            }

            @Override
            public void onError(ApiError error) {
                menuCallback.onError(error);
            }
        });
    }
}
