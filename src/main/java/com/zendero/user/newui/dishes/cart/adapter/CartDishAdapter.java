/*
 * Binds each cart entry of the ordering activity to a row showing name, price and quantity, and
 * handles the plus and minus buttons. A plus click passes three checks in order: the cap of 99,
 * the dish's per-meal limit, then the free-charge limit summed over cart entries sharing the
 * dish's menu and meal names. Only after all three does the count rise and the listener hear type
 * 0. A minus click lowers the count and reports type 1, or removes the entry through the
 * one-argument callback when the count reaches zero.
 */
package com.zendero.user.newui.dishes.cart.adapter;

import android.text.TextUtils;
import android.view.View;

import com.zendero.framework.library.adapter.base.CommonAdapter;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.bean.MenuDishBean;
import com.zendero.user.newui.dishes.ACT_OrderDishes;
import com.zendero.user.newui.dishes.cart.callback.MenuDishListener;

import java.util.ArrayList;

public class CartDishAdapter extends CommonAdapter<MenuDishBean> {

    private final PreferenceHelper config;
    /**
     * Read once from the "copies" preference in the constructor, so later changes to that
     * preference are not seen by this adapter.
     */
    private final int freeChargeLimit;
    private boolean enabled;
    private MenuDishListener cartListener;
    /**
     * Refetched from the activity's order on each plus click, so the free-charge count uses the
     * cart as it is at that moment.
     */
    private ArrayList<MenuDishBean> cartList;
    private ACT_OrderDishes activity;

    public CartDishAdapter(ACT_OrderDishes activity) {
        super(activity);
        this.activity = activity;
        config = new PreferenceHelper(activity);
        freeChargeLimit = config.getInt("copies");
    }

    public void setCartListener(MenuDishListener dishInfoListener) {
        this.cartListener = dishInfoListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_trade_widget;
    }

    @Override
    protected void convert(final com.zendero.framework.library.adapter.base.ViewHolder viewHolder, final MenuDishBean dish, int position) {
        if (dish != null) {
            String isCanShowMoney = config.getString("isCanShowMoneyForFreeCharge");
            String isCanFreeCharge = config.getString("isCanFreeCharge");
            viewHolder.setText(R.id.commodityName, dish.getMenuDishName());
            // The price is hidden only when the show-money flag is "N" and free charge is "Y"; any
            // other pair of values shows it.
            if ("N".equals(isCanShowMoney) && isCanFreeCharge.equals("Y")) {
                viewHolder.setVisible(R.id.commodityPrise, false);
            } else {
                viewHolder.setVisible(R.id.commodityPrise, true);
            }
            viewHolder.setText(R.id.commodityPrise, String.format(context.getResources().getString(R.string.money_with_currency_symbol),
                    StringUtils.formatMoney(String.valueOf(dish.getPrice()))));
            viewHolder.setText(R.id.shoppingNum, String.valueOf(dish.getNum()));
            // && binds tighter than ||, so the grey add icon shows when the count equals the
            // per-meal limit or equals 99. For example, limit "3" with count 3 greys it, while
            // count 2 does not.
            if (!TextUtils.isEmpty(dish.getPerMealLimit()) && dish.getNum() == Integer.parseInt(dish.getPerMealLimit())
                    || dish.getNum() == 99) {
                viewHolder.setBackgroundRes(R.id.tv_increase, R.drawable.ic_cannt_add);
            } else {
                viewHolder.setBackgroundRes(R.id.tv_increase, R.drawable.ic_add);
            }

            viewHolder.setOnClickListener(R.id.tv_increase, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The 99 cap is tested before the per-meal limit, so at 99 only this message
                    // appears.
                    if (dish.getNum() == 99) {
                        ToastUtil.show(activity, "最多只能购买99份", false);

                    } else if (!TextUtils.isEmpty(dish.getPerMealLimit()) && (dish.getNum() + 1) > Integer.parseInt(dish.getPerMealLimit())) {
                        // Reached when one more would pass the limit; for example, limit "2" and
                        // count 2 gives 3 > 2. The message quotes the limit.
                        ToastUtil.show(activity, "该商品仅剩" + dish.getPerMealLimit() + "份", false);
                    } else {
                        cartList = activity.orderDishes.getCartDishes();
                        if (cartList != null) {
                            int count = 0;
                            // Sums the counts of every cart entry with the same menu and meal
                            // names, this dish's own entry included. For example, entries of 2 and
                            // 1 give 3; with a limit of 3 and the flag "Y", the add is refused
                            // before counting up, so the group total stops at the limit.
                            for (MenuDishBean bean : cartList) {
                                if (bean.getMenuName().equals(dish.getMenuName()) && bean.getMealName().equals(dish.getMealName())) {
                                    count += bean.getNum();
                                }
                            }
                            String freeCharge = config.getString("isCanLimitNumForFreeCharge");
                            if (count >= freeChargeLimit && freeCharge.equals("Y")) {
                                ToastUtil.show(activity, "免支付商品不应超过" + freeChargeLimit + "个", false);
                                return;
                            }
                        }
                        int num = dish.getNum() + 1;

                        dish.setNum(num);
                        // Re-checked with the new count so the icon greys as soon as a limit is
                        // reached.
                        if (!TextUtils.isEmpty(dish.getPerMealLimit()) && dish.getNum() == Integer.parseInt(dish.getPerMealLimit())
                                || dish.getNum() == 99) {
                            viewHolder.setBackgroundRes(R.id.tv_increase, R.drawable.ic_cannt_add);
                        } else {
                            viewHolder.setBackgroundRes(R.id.tv_increase, R.drawable.ic_add);
                        }
                        viewHolder.setText(R.id.shoppingNum, String.valueOf(dish.getNum()));
                        if (cartListener != null) {
                            cartListener.onMenuDishChanged(dish, 0);
                        }
                        notifyDataSetChanged();
                    }
                }
            });

            viewHolder.setOnClickListener(R.id.tv_reduce, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num = dish.getNum();
                    // Checked before the decrement: a count at 99 or at the per-meal limit is
                    // about to drop below it, so the add icon is restored.
                    if (num == 99||(!TextUtils.isEmpty(dish.getPerMealLimit()) &&dish.getNum()== Integer.parseInt(dish.getPerMealLimit()))){
                        viewHolder.setBackgroundRes(R.id.tv_increase,R.drawable.ic_add);
                    }
                    if (num > 0) {
                        --num;
                        if (num == 0) {
                            // The entry leaves the adapter's list before the listener hears of it,
                            // and the one-argument callback marks a removal rather than a
                            // decrease.
                            getDataList().remove(dish);
                            dish.setNum(num);
                            if (cartListener != null) {
                                cartListener.onMenuDishChanged(dish);// 如果菜品的数量为0，则直接移除
                            }
                        } else {
                            dish.setNum(num);
                            viewHolder.setText(R.id.shoppingNum, String.valueOf(dish.getNum()));
                            if (cartListener != null) {
                                cartListener.onMenuDishChanged(dish, 1);
                            }
                        }

                    }
                    notifyDataSetChanged();
                }
            });
        }
    }
}
