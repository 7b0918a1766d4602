package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.ShowMenuBean;

import java.util.List;

/**
 * showMenu
 */

public interface ShowMenuCallback extends BaseView {
    //显示商家目录
    void showMenus(List<ShowMenuBean> showMenuBeans);
}
