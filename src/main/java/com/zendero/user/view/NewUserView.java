/*
 * View contract with a callback for a NewUserEntity and a separate string error callback.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.db.entity.NewUserEntity;

public interface NewUserView extends BaseView {

    void showNewUser(NewUserEntity newUserEntity);

    void showError(String errString);
}
