/*
 * Callback that reports a menu item together with a new count for it.
 */
package com.zendero.user.ui.dishes.cart.callback;

import com.zendero.user.bean.MenuEntity;

public interface CartCountCallback {
    void onCountChanged(MenuEntity menuEntity,int num);
}
