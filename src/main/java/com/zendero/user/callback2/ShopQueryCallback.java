/*
 * Callback contract handing one ShopQueryEntity to its implementer.
 */
package com.zendero.user.callback2;

import com.zendero.user.bean.ShopQueryEntity;

public interface ShopQueryCallback {
    void onShopQuery(ShopQueryEntity shopQueryEntity);
}
