/*
 * View contract with one callback that receives the restaurants as a plain list, with no load-more
 * flag.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.RestaurantListEntity;

import java.util.List;

/**
 * Description: 餐厅列表的接口视图
 */
public interface RestaurantListView extends BaseView {

    void showRestaurants(List<RestaurantListEntity> restaurants);
}
