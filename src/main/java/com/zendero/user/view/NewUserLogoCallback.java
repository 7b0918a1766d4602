package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.NewUserLogoEntity;

/**
 * New user logo callback interface
 */

public interface NewUserLogoCallback extends BaseView {
    //上传的logo：设为用户头像
    void updateUserLogo(NewUserLogoEntity data);
    //用户头像已更新：显示并保存
    void showUpdatedLogo(String message);
}
