package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.DeptMemberEntity;

public interface DeptMemberListView extends BaseView {
    /**
     * Call clearMembers before adding, or members from an earlier load stay in place.
     */
    void clearMembers();
    void addDeptMember(DeptMemberEntity departmentCardEntity);
}
