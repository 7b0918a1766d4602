package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.UserAccountBean;

/**
 * 用户账户信息
 */

public interface UserAccountCallback extends BaseView {
    //显示用户账户信息
    void showUserAccount(UserAccountBean data);
}
