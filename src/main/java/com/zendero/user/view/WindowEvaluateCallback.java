/*
 * Callback view with two separate entries: one for a WindowEvaluateBean, one for a
 * WindowDishEvaluateBean with a reload flag.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.WindowDishEvaluateBean;
import com.zendero.user.bean.WindowEvaluateBean;

public interface WindowEvaluateCallback extends BaseView {
    //显示
    void showEvaluate(WindowEvaluateBean data);
    //显示菜品评论
    void showDishEvaluate(WindowDishEvaluateBean data, boolean reload);
}
