package com.zendero.user.callback;

import com.zendero.user.bean.CreateEvaluateEntity;

/**
 * Loads evaluations by type or creates one for a shop.
 */
public interface EvaluateCallback {
    void loadEvaluate(String type);

    void createEvaluate(String shopId, String organizationId, CreateEvaluateEntity shopQueryEntity);
}
