package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.CollectionBean;

/**
 * View for one CollectionBean.
 */
public interface CollectionCallback extends BaseView {
    //显示用户收藏的商品
    void showCollection(CollectionBean collectionBean);
}
