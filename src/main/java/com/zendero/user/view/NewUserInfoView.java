/*
 * View contract with one callback that receives a NewUserEntity from the database entity package.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.db.entity.NewUserEntity;

public interface NewUserInfoView extends BaseView {
    void showNewUser(NewUserEntity newUserEntity);
}
