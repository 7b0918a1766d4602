/*
 * View contract with one callback that receives the reimbursement check result bean.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.ReimbursementCheckResultBean;

public interface ReimbursementCheckView extends BaseView {
    void showReimbursementCheck(ReimbursementCheckResultBean reimbursementCheckResultBean);
}
