/*
 * View contract with two list callbacks, one for MenuListBean items and one for NewMenuListBean
 * items.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.MenuListBean;
import com.zendero.user.bean.NewMenuListBean;

import java.util.List;

/**
 * Description: 菜单
 */
public interface MenuView extends BaseView {

    void showMenus(List<MenuListBean> MenuListBeanList);

    /**
     * Separate from showMenus, so each bean type is delivered through its own call.
     */
    void showNewMenus(List<NewMenuListBean> newMenuListBeanList);
}
