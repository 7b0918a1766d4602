package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.DeptCardInfoEntity;

/**
 * View that can show a dept card or clear the one it shows.
 */
public interface DeptCardCallback extends BaseView {
    /**
     * show dept card information.
     * @param deptCardInfoEntity DeptCardInfoEntity
     */
    void showDeptCard(DeptCardInfoEntity deptCardInfoEntity);

    /**
     * clear card: the card was updated.
     */
    void onUpdateSuccess();
}
