/*
 * View contract with one callback that receives the register entity result.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.RegisterEntity;

public interface RegisterView extends BaseView {
    void showRegister(RegisterEntity registerEntity);
}
