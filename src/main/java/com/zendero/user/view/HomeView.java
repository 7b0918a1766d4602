/*
 * View contract that gathers several separate results into one interface: city info, the
 * unfinished order, recommendations, banners, repast lists, restaurants and first-class areas.
 * Each result arrives through its own callback, so an implementation must handle all nine.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.BannerEntity;
import com.zendero.user.bean.CityInfoEntity;
import com.zendero.user.bean.FirstClassAreaBean;
import com.zendero.user.bean.OrderUnfinishedEntity;
import com.zendero.user.bean.RecommandEntity;
import com.zendero.user.bean.RepastListEntity;
import com.zendero.user.bean.RestaurantListEntity;

import java.util.List;

public interface HomeView extends BaseView {
    void showCityInfo(CityInfoEntity data);
    void showUnfinishedOrder(OrderUnfinishedEntity data);
    void showRecommend(RecommandEntity recommandEntity);
    void showBanners(List<BannerEntity> data);
    /**
     * Of the two restaurant callbacks, only this one carries a load-more flag; showRestaurants
     * below takes a plain list.
     */
    void showRestaurantList(List<RestaurantListEntity> restaurantListEntityList, boolean isLoadMoreMode);
    void showRepasts(List<RepastListEntity> repastListDatas);
    /**
     * Same element type as showRepasts above; the two are told apart only by which method is
     * called.
     */
    void showMoreRepasts(List<RepastListEntity> repastListDatas);
    void showRestaurants(List<RestaurantListEntity> restaurants);
    void showFirstClassAreas(List<FirstClassAreaBean> areaBeanList);
}
