package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.DeptMemberEntity;

public interface DeptMemberView extends BaseView {

    /**
     * The card's members; showNonMembers below takes the users not on the card, with the same
     * type.
     */
    void showDeptMember(DeptMemberEntity deptMemberEntity);

    void showNonMembers(DeptMemberEntity data);

    /**
     * The chosen members were added to the card.
     */
    void onMembersAdded();

    /**
     * Also told, with BaseView's name, that a member was removed from the card.
     */
    void hideLoading();

    /**
     * The card's default administrator was handed to another member.
     */
    void onAdminTransferred();
}
