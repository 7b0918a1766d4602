/*
 * Callback for cart quantity changes: CartDishAdapter passes type 0 after an increase and type 1
 * after a decrease, and uses the one-argument form when a dish reaches zero and is removed.
 */
package com.zendero.user.newui.dishes.cart.callback;

import com.zendero.user.bean.MenuDishBean;

public interface MenuDishListener {
    /**
     * 菜品更改的时候通知更改数量
     */
    public void onMenuDishChanged(MenuDishBean dishInfoBean);

    /**
     * 菜品更改的时候通知更改数量
     *
     * @param type         更改类型 0为增加，1为减少
     */
    public void onMenuDishChanged(MenuDishBean dishInfoBean, int type);
}
