package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.DeptMemberEntity;

public interface DeptMemberView extends BaseView {

    /**
     * Shows the member first; updateDeptMember below refreshes it with the same type.
     */
    void showDeptMember(DeptMemberEntity deptMemberEntity);

    void updateDeptMember(DeptMemberEntity data);

    /**
     * Carries its own loading show and hide pair.
     */
    void showLoading();

    void hideLoading();

    /**
     * Takes no data and reports only that there is nothing to show.
     */
    void showEmptyState();
}
