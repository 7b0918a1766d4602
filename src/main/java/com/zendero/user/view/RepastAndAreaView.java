/*
 * View contract for three results: repasts, a restaurant list and first-class areas. The repast
 * and area callbacks take a concrete ArrayList rather than List, so a caller must hand over that
 * exact type.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.FirstClassAreaBean;
import com.zendero.user.bean.RepastListEntity;
import com.zendero.user.bean.RestaurantListEntity;

import java.util.ArrayList;
import java.util.List;

public interface RepastAndAreaView extends BaseView {

    void showRepasts(ArrayList<RepastListEntity> repastListEntityList);

    /**
     * Only this callback of the three carries a load-more flag.
     */
    void showRestaurantList(List<RestaurantListEntity> restaurantListEntityList, boolean isLoadMoreMode);

    void showFirstClassAreas(ArrayList<FirstClassAreaBean> areaBeenList);
}
