package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.NewUserLogoEntity;

/**
 * New user logo callback interface
 */

public interface NewUserLogoCallback extends BaseView {
    //显示New user logo
    void showNewUserLogo(NewUserLogoEntity data);
    //显示操作提供的消息
    void showLogoMessage(String message);
}
