/*
 * View contract with one callback taking the goods entity list plus an isLoadMoreMode flag.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.GoodListEntity;

import java.util.List;

public interface GoodListView extends BaseView {
    void showGoods(List<GoodListEntity> goodListEntityList, boolean isLoadMoreMode);
}
