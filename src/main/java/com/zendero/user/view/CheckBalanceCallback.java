/*
 * Callback view that receives the CheckBalanceEntity result to show.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.CheckBalanceEntity;

/**
 * Check balance callback interface
 */

public interface CheckBalanceCallback extends BaseView {
    void showCheckBalance(CheckBalanceEntity data);
}
