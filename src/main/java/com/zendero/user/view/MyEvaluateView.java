/*
 * View contract with one callback that receives the user's evaluation data as one bean.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.MyEvaluateBean;

/**
 * Description: 我的评论
 */
public interface MyEvaluateView extends BaseView {

    void showMyEvaluate(MyEvaluateBean data);
}
