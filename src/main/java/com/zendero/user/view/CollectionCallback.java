package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.CollectionBean;

/**
 * View told when adding or removing a shop favorite went through.
 */
public interface CollectionCallback extends BaseView {
    //收藏或取消收藏成功
    void onCollectToggled(CollectionBean collectionBean);
}
