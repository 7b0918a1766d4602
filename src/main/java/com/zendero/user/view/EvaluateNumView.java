/*
 * View contract with one callback that receives the count data as an EvaluateNumBean.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.EvaluateNumBean;

/**
 * Description: 评论的条目数
 */
public interface EvaluateNumView extends BaseView {
    void showEvaluateNum(EvaluateNumBean data);
}
