/*
 * View contract with a single callback that receives a list of banner entities.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.BannerEntity;

import java.util.List;

public interface BannerView2 extends BaseView {
    void showBanners(List<BannerEntity> data);
}
