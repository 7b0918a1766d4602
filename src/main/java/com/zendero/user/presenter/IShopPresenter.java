/*
 * Adds a shop info load keyed by shop id.
 */
package com.zendero.user.presenter;

import com.zendero.user.callback2.TextCallbackN;

/**
 * Shop info (ShopPresenter).
 */
public interface IShopPresenter extends TextCallbackN {
    void loadShop(String shopId);
}
