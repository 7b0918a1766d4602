/*
 * Loads a shop's menu categories. onValue reads the shop id and, when present, the order id from
 * an OrderEntity, then issues a GET to ApiUrls.menuListByShopApi. The List<ProductTypeEntity>
 * reply goes to the callback with code 1, and failures and errors are passed through.
 */
package com.zendero.user.request;

import android.text.TextUtils;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.bean.OrderEntity;
import com.zendero.user.bean.ProductTypeEntity;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.ResultCallback;

import java.util.HashMap;
import java.util.List;

public class ProductTypeRequest implements ValueCallback2<OrderEntity> {
    private com.zendero.user.callback3.ResultCallback callback;

    public ProductTypeRequest(com.zendero.user.callback3.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onValue(OrderEntity entity) {
        HashMap<String, String> params = new HashMap<>();
        // A null entity is tolerated, and the GET is then sent with no parameters.
        if (null != entity) {
            params.put("shop_id", entity.getShop_id());
            // order_id is added only when the id is non-empty, so an entity without an id queries
            // by shop alone. shop_id is put even when it is null.
            if (!TextUtils.isEmpty(entity.getId())) {
                params.put("order_id", entity.getId());
            }
        }
        ApiClient.getDefaultInstance().get(ApiUrls.menuListByShopApi, params, new ResultCallback<List<ProductTypeEntity>>() {
            @Override
            public void onSuccess(List<ProductTypeEntity> result) {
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
