/*
 * Shows the cart's chosen dishes, one row each with name, price, quantity and, when set, the
 * chosen format. The plus and minus buttons change the row's MenuEntity in place, raising or
 * lowering its count and the count of the specification entry whose name matches the chosen
 * format. Each tap then tells the listener and refreshes the list. When a minus tap brings the
 * count to zero, the entity is removed from the adapter's data, so its row disappears on that
 * refresh.
 */
package com.zendero.user.ui.dishes.cart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zendero.framework.library.adapter.base.CommonAdapter;
import com.zendero.framework.library.adapter.base.ViewHolder;
import com.zendero.user.R;
import com.zendero.user.bean.DishFormatEntity;
import com.zendero.user.bean.MenuEntity;
import com.zendero.user.ui.dishes.cart.callback.CartItemCallback;

import java.util.List;

/**
 * 商品列表adapter
 */
public class CartMenuAdapter extends CommonAdapter<MenuEntity> {
    /**
     * Optional; while null, count changes still happen but nobody outside is told.
     */
    private CartItemCallback listener;

    public CartMenuAdapter(Context context) {
        super(context);
    }

    public void setListener(CartItemCallback listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_trade_widget;
    }

    @Override
    protected void bindItem(final ViewHolder holder, final MenuEntity menu, int position) {
        if (menu != null) {
            holder.setText(R.id.commodityName, menu.getName());
            // The price is prefixed with the currency symbol from string resources, e.g. a price
            // of "12.5" shows as that symbol followed by 12.5.
            holder.setText(R.id.commodityPrise, context.getString(R.string.RMB_symbol) + menu.getPrice());
            holder.setText(R.id.shoppingNum, String.valueOf(menu.getNum()));
            // The remarks line shows the chosen format, and is hidden when that is null or empty.
            if (TextUtils.isEmpty(menu.getSelectFormat())) {
                holder.getView(R.id.tv_remarks).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_remarks).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_remarks, String.valueOf(menu.getSelectFormat()));
            }
            holder.setOnClickListener(R.id.tv_increase, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tempCount = menu.getNum() + 1;
                    menu.setNum(tempCount);
                    if (!TextUtils.isEmpty(menu.getSelectFormat())) {
                        List<DishFormatEntity> formatCount = menu.getSpecification();
                        // Matches by name equality, so every specification entry sharing the
                        // chosen name is incremented, and its count stays equal to the number of
                        // that format in the cart.
                        for (DishFormatEntity formatEntity : formatCount) {
                            if (formatEntity.getName().equals(menu.getSelectFormat())) {
                                int count = formatEntity.getCount();
                                formatEntity.setCount(count + 1);
                            }
                        }
                    }
                    holder.setText(R.id.shoppingNum, String.valueOf(menu.getNum()));
                    if (listener != null) {
                        // The second argument is 0 for an increase; the minus path sends 1.
                        listener.onItemAddedWithCount(menu, 0);
                    }
                    // Refreshes all rows so other views built from the same entities show the new
                    // counts.
                    notifyDataSetChanged();
                }
            });
            holder.setOnClickListener(R.id.tv_reduce, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tempCount = menu.getNum();
                    // A tap at count zero changes nothing and only refreshes.
                    if (tempCount > 0) {
                        tempCount--;
                        if (tempCount == 0) {
                            // Removed from the data before the refresh below, so the row goes
                            // away; e.g. count 1 becomes 0 and the item leaves the cart. The
                            // listener then gets onItemAdded with the zeroed entity, not the count
                            // variant.
                            getData().remove(menu);
                            menu.setNum(tempCount);
                            if (listener != null) {
                                listener.onItemAdded(menu);
                            }
                        } else {
                            menu.setNum(tempCount);
                            if (!TextUtils.isEmpty(menu.getSelectFormat())) {
                                List<DishFormatEntity> formatCount = menu.getSpecification();
                                for (DishFormatEntity formatEntity : formatCount) {
                                    if (formatEntity.getName().equals(menu.getSelectFormat())) {
                                        int count = formatEntity.getCount();
                                        formatEntity.setCount(count - 1);
                                    }
                                }
                            }
                            holder.setText(R.id.shoppingNum, String.valueOf(menu.getNum()));
                            if (listener != null) {
                                // 1 marks a decrease for the listener.
                                listener.onItemAddedWithCount(menu, 1);
                            }
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }
}
