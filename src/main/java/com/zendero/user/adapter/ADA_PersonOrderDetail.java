/*
 * Fills one ListView row for each dish group of a personal order: a header with dish count and
 * money, then one inflated child row per dish inside llFoodList. getView reuses the row's
 * ViewHolder, clears its old dish rows, and hides prices when priceFlag is "N". When dataList
 * holds a single group, the group total is hidden as well.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zendero.framework.library.base.BaseListAdapter;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.OrderPersonDetailReqEntity;

import java.util.List;

public class ADA_PersonOrderDetail extends BaseListAdapter<OrderPersonDetailReqEntity.DishInfoBean> {

    private List<OrderPersonDetailReqEntity.DishInfoBean.DishListBean> dishList;

    public interface OnDishActionListener {
        void onAction(String status, int position);
    }

    private OnDishActionListener listener;
    /**
     * "N" hides every price, both the group total and each dish price; null or any other value
     * shows them. Set it before the list is bound.
     */
    private String priceFlag;

    public void setPriceFlag(String priceFlag) {
        this.priceFlag = priceFlag;
    }

    public void setListener(OnDishActionListener listener) {
        this.listener = listener;
    }

    private Context context;
    private PreferenceHelper prefs;

    public ADA_PersonOrderDetail(Context context) {
        super(context);
        this.context = context;
        prefs = new PreferenceHelper(context);
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final OrderPersonDetailReqEntity.DishInfoBean entity = dataList.get(position);
        ViewHolder holder = null;
        Double sum = 0.0;
        int number = 0;
        // A recycled view drops the dishes it showed, so the row is filled for this entity.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_book_confirm, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.llFoodList.removeAllViews();
        }
        if (entity != null) {
            holder.tvWindow.setText("菜谱信息");
            if (priceFlag != null && priceFlag.equals("N")) {
                holder.tvSubAmount.setVisibility(View.GONE);
                // The count is still written while the view is hidden, because the final dataList
                // check makes the total visible again when there are several groups, and then it
                // shows only the count.
                holder.tvSubAmount.setText("共" + entity.getDishCount() + "份 ");
            } else {
                holder.tvSubAmount.setVisibility(View.VISIBLE);
                holder.tvSubAmount.setText("共" + entity.getDishCount() + "份 ¥" + StringUtils.formatMoney(String.valueOf(entity.getDishMoney())));
            }

            dishList = entity.getDishList();
            // dishList is a field overwritten on each row, so after a pass it holds the last bound
            // group's dishes. A null dish list throws NullPointerException here.
            for (int i = 0; i < dishList.size(); i++) {
                OrderPersonDetailReqEntity.DishInfoBean.DishListBean dishListBean = dishList.get(i);
                View foodView = inflater.inflate(R.layout.item_order_person_detail, null);
                TextView tvFoodName = (TextView) foodView.findViewById(R.id.tv_food_name);
                TextView tvFoodNum = (TextView) foodView.findViewById(R.id.tv_food_num);
                TextView tvFoodPrice = (TextView) foodView.findViewById(R.id.tv_price);
                // The specification is appended in parentheses unless it is empty or "标准".
                // Example: name "Rice" with "Large" shows "Rice(Large)".
                if (android.text.TextUtils.isEmpty(dishListBean.getSpecification())
                        || "标准".equals(dishListBean.getSpecification())) {
                    tvFoodName.setText(dishListBean.getName());
                } else {
                    tvFoodName.setText(dishListBean.getName() + "(" + dishListBean.getSpecification() + ")");
                }
                tvFoodNum.setText("x" + dishListBean.getNum());
                if (priceFlag != null && priceFlag.equals("N")) {
                    tvFoodPrice.setVisibility(View.GONE);
                } else {
                    tvFoodPrice.setVisibility(View.VISIBLE);
                    tvFoodPrice.setText(String.format(listContext.getResources().getString(R.string.money_with_currency_symbol), StringUtils.formatMoney(String.valueOf(dishListBean.getPrice()))));
                }
                // sum adds price times quantity and number adds quantities for this group's
                // dishes. Example: dishes at 12.5 x2 and 8 x1 give 33.0 and 3. Both are only
                // logged.
                sum += dishListBean.getPrice() * dishListBean.getNum();
                number += dishListBean.getNum();
                holder.llFoodList.addView(foodView, i);
            }


        }
        Logger.e("price:" + sum + ",num:" + number);

        // Runs after the priceFlag branch and overrides it. With one group the total is hidden
        // even when prices are shown, and with several groups it is shown even when priceFlag is
        // "N".
        if (dataList.size() == 1) {
            holder.tvSubAmount.setVisibility(View.GONE);
        } else {
            holder.tvSubAmount.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tv_window)
        TextView tvWindow;
        @Bind(R.id.tv_sub_amount)
        TextView tvSubAmount;
        @Bind(R.id.ll_food_List)
        LinearLayout llFoodList;

        ViewHolder(View view) {
            // ButterKnife.bind uses the generated binder to fill the three @Bind fields from the
            // row view.
            ButterKnife.bind(this, view);
        }
    }
}
