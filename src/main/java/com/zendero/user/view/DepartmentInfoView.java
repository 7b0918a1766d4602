/*
 * View contract with one callback that receives a single department info entity.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.DepartmentInfoEntity;

public interface DepartmentInfoView extends BaseView {
    void showDepartmentInfo(DepartmentInfoEntity departmentInfoEntity);
}
