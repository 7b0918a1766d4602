/*
 * Callback view that receives a list of UserEntity records to display.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.db.entity.UserEntity;

import java.util.List;

public interface UserListCallback extends BaseView {
    //显示用户列表
    void showUsers(List<UserEntity> users);
}
