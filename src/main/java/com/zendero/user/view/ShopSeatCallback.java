package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.ShopSeatInfoEntity;

import java.util.List;

/**
 * 商铺座位信息接口
 */

public interface ShopSeatCallback extends BaseView {
    //显示
    void showSeats(List<ShopSeatInfoEntity> data);
}
