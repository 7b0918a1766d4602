package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.ChooseCityEntity;

import java.util.List;

/**
 * 城市列表
 */

public interface ChooseCityCallback extends BaseView {
    //显示城市
    void showCities(List<ChooseCityEntity> data);
}
