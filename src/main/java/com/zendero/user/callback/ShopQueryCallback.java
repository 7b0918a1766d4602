/*
 * Declares queryShop, taking one ShopQueryEntity as its whole argument.
 */
package com.zendero.user.callback;

import com.zendero.user.bean.ShopQueryEntity;

public interface ShopQueryCallback {
    void queryShop(ShopQueryEntity shopQueryEntity);
}
