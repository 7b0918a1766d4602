/*
 * View contract for user data: separate callbacks for a NewUserEntity and a UserEntity, plus three
 * string callbacks for errors, notices and failures.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.db.entity.UserEntity;

public interface UserInfoView extends BaseView {

    void showNewUser(NewUserEntity userEntity);

    /**
     * Takes the older UserEntity type, unlike showNewUser above.
     */
    void showUser(UserEntity userEntity);

   void showError(String errString);

   void showNotice(String notice);
   void showFailure(String failure);

}
