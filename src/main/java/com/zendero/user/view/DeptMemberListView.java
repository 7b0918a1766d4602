package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.DeptMemberEntity;

public interface DeptMemberListView extends BaseView {
    /**
     * The department card was opened for the chosen members.
     */
    void onCardOpened();
    /**
     * The department's members, the candidates to choose from; they replace the earlier ones.
     */
    void showAvailableMembers(DeptMemberEntity members);
}
