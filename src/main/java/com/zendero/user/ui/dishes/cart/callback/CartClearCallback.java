/*
 * Callback with one no-argument hook, run when a cart is cleared.
 */
package com.zendero.user.ui.dishes.cart.callback;

public interface CartClearCallback {
    void onCleared();
}
