package com.zendero.user.callback;

import com.zendero.user.bean.CreateEvaluateEntity;

/**
 * Loads the foods of an order's menu, or creates an evaluation for a shop.
 */
public interface EvaluateCallback {
    void loadOrderFoods(String orderId);

    void createEvaluate(String shopId, String organizationId, CreateEvaluateEntity shopQueryEntity);
}
