/*
 * Callback view that receives one UserEntity from the db entity package to show.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.db.entity.UserEntity;

public interface UserEntityCallback extends BaseView {
    /**
     * show user
     * @param userEntity UserEntity
     */
    void showUser(UserEntity userEntity);
}
