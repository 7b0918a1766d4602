/*
 * Callback for an item added to a cart, either alone or with a count.
 */
package com.zendero.user.ui.dishes.cart.callback;

import com.zendero.user.bean.MenuEntity;

public interface CartItemCallback {
    void onItemAdded(MenuEntity menuEntity);

    void onItemAddedWithCount(MenuEntity menuEntity, int size);
}
