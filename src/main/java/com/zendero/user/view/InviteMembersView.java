/*
 * View contract with one callback that receives a single invite members entity object.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.InviteMembersEntity;

public interface InviteMembersView extends BaseView {
    void showInviteMembers(InviteMembersEntity inviteMembersEntity);
}
