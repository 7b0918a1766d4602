/*
 * View contract with one callback that receives an invitation detail entity as data.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.InvitationDetailEntity;

public interface InvitationView extends BaseView {


    void showInvitationDetail(InvitationDetailEntity data);


}
