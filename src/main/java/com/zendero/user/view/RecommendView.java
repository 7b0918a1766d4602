/*
 * View contract with one callback that receives a single recommendation entity.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.RecommandEntity;

public interface RecommendView extends BaseView {
    void showRecommend(RecommandEntity recommandEntity);
}
