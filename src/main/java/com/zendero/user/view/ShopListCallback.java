package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.ShopListReqEntity;

/**
 * 商铺列表回调接口
 */

public interface ShopListCallback extends BaseView {
    //显示商铺列表
    void showShopList(ShopListReqEntity data, boolean isRefresh);
}
