/*
 * View contract with one callback that receives a UserFlag object as data.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.UserFlag;

/**
 * Description: User标识
 */
public interface UserFlagView extends BaseView {
    void showUserFlag(UserFlag data);
}
