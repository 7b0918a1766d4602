/*
 * View contract with one callback receiving an invitation detail entity, the same type
 * InvitationView takes.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.InvitationDetailEntity;

public interface InvitationDetailView extends BaseView {


    void showInvitationDetail2(InvitationDetailEntity data);

}
