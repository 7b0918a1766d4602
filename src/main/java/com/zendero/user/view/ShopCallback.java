package com.zendero.user.view;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.ShopEntity;

public interface ShopCallback {

    //显示店铺信息
    void showShop(ShopEntity des  );

    //错误回调
    void showError(String errString);

    /**
     * Loading the shop failed; unlike showError, this receives the ApiError object rather than a
     * string.
     */
    void showShopLoadError(ApiError apiError);

}
