/*
 * Callback view fed by two separate calls: a ShopListReqEntity with its flag, and a banner list.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.AppBannerBean;
import com.zendero.user.bean.ShopListReqEntity;

import java.util.List;

public interface ShopBannerCallback extends BaseView {


    /**
     * The boxed Boolean flag may be null.
     */
    void showShopListResult(ShopListReqEntity shopListReqEntity, Boolean fromCache);
    /**
     * showBanner
     *
     * @param appBannerBeans List<AppBannerBean>
     */
    void showBanners(List<AppBannerBean> appBannerBeans);
}
