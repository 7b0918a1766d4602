package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.DeptCardInfoEntity;

/**
 * View that shows a dept card and is told when its settings were saved.
 */
public interface DeptCardCallback extends BaseView {
    /**
     * show dept card information.
     * @param deptCardInfoEntity DeptCardInfoEntity
     */
    void showDeptCard(DeptCardInfoEntity deptCardInfoEntity);

    /**
     * The card settings were saved.
     */
    void onUpdateSuccess();
}
