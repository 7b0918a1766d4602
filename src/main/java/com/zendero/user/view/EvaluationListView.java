/*
 * View contract with one callback taking the evaluation list entity plus the isMoreMode flag.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.EvaluationListDataEntity;

public interface EvaluationListView extends BaseView {
    void showEvaluations(EvaluationListDataEntity evaluationList, boolean isMoreMode);

}
