/*
 * View contract with one callback that receives a city info entity.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.CityInfoEntity;

public interface CityInfoView extends BaseView {
    void showCityInfo(CityInfoEntity data);
}
