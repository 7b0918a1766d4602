/*
 * Callback for a change in a DishInfoBean's quantity, in a plain form and in a form that also
 * carries an int change type.
 */
package com.zendero.user.newui.dishes.cart.callback;

import com.zendero.user.bean.DishInfoBean;

public interface DishInfoListener {
    /**
     * 菜品更改的时候通知更改数量
     */
    public void onDishChanged(DishInfoBean dishInfoBean);

    /**
     * 菜品更改的时候通知更改数量
     */
    public void onDishChanged(DishInfoBean dishInfoBean, int type);
}
