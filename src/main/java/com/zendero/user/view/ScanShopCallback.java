package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.ScanShopResult;

/**
 * 扫码跳转商铺接口
 */

public interface ScanShopCallback extends BaseView {
    //显示结果
    void showScanShop(ScanShopResult data);
}
