/*
 * Lists restaurants and opens a restaurant's page, by its id, when its row is tapped.
 * bindRestaurant fills the row from a RestaurantListEntity: logo, name, ordering icon, cuisine and
 * private-room line, area and distance, average spend, card badges, recommendation reason and
 * discount. Most views are set visible or hidden in both branches, so a recycled row does not keep
 * another restaurant's state. The bottom divider is hidden only on the last row.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.user.R;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.util.ActivityNavigator;

public class ADA_RecyclerRestList extends CommonAdapter<RestaurantListEntity> {
    public ADA_RecyclerRestList(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_restaurant_list_new;
    }

    @Override
    protected void convert(ViewHolder holder, final RestaurantListEntity restaurant, final int position) {
        bindRestaurant(restaurant, holder);
        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the entity captured at bind time, so the tap opens the restaurant this row
                // was last bound to.
                ActivityNavigator.openRestaurant(mContext, restaurant.getId());
            }
        });

        // The last position is datas.size() - 1, for example index 9 in a list of 10.
        if (position == datas.size() - 1) {
            holder.setVisible(R.id.v_bottom_line, false);
        }
    }

    private void bindRestaurant(RestaurantListEntity restaurant, ViewHolder holder) {
        if (restaurant != null) {
            //餐馆logo
            if (!TextUtils.isEmpty(restaurant.getLogo())) {
                // Loaded only when a logo URL exists, with ic_home_restaurant_logo shown while it
                // loads.
                ImageView logoView = (ImageView) holder.getConvertView().findViewById(R.id.iv_logo);
                Glide.with(mContext)
                        .load(restaurant.getLogo())
                        .placeholder(R.drawable.ic_home_restaurant_logo)
                        .into(logoView);
            }

            //餐馆名字
            if (!TextUtils.isEmpty(restaurant.getName())) {
                holder.setText(R.id.tv_name, restaurant.getName());

            }

            //是否可以点单
            if (restaurant.getOrder_dishes() == 0) {
                // order_dishes 0 hides the ordering icon, and any other value shows it.
                holder.setVisible(R.id.iv_order_dishes, false);
            } else {
                holder.setVisible(R.id.iv_order_dishes, true);
            }
            //餐馆风格简介
            StringBuffer dish_style_intro = new StringBuffer();

            //菜系类型
            String dish_style_name = restaurant.getDish_style_name();
            if (!TextUtils.isEmpty(dish_style_name)) {
                // The cuisine name is followed by " | " only when it exists, so the room text
                // never starts with a separator.
                dish_style_intro.append(dish_style_name);
                dish_style_intro.append(" | ");
            }
            //有无包间
            if (restaurant.getRoom_status() == 1) {
                // room_status 1 uses have_not and every other value uses have, each followed by
                // bussiness_rooms_without_colon. Example: cuisine C with status 1 gives "C | " +
                // have_not + rooms text.
                dish_style_intro.append(mContext.getString(R.string.have_not) + mContext.getString(R.string.bussiness_rooms_without_colon));
            } else {
                dish_style_intro.append(mContext.getString(R.string.have) + mContext.getString(R.string.bussiness_rooms_without_colon));
            }
            //菜系与包间简介
            holder.setText(R.id.tv_des, dish_style_intro.toString());
            //区域与距离
            StringBuffer dinnerTypeBuffer = new StringBuffer();
            if (!TextUtils.isEmpty(restaurant.getArea_name())) {
                // Area and distance are joined by two spaces only when an area exists. Area A with
                // distance D gives "A  D", and no area gives just "D".
                dinnerTypeBuffer.append(restaurant.getArea_name());
                //添加空格
                dinnerTypeBuffer.append("  ");
            }



            if (!TextUtils.isEmpty(restaurant.getDistance())) {
                dinnerTypeBuffer.append(restaurant.getDistance());
            }
            //地址
            holder.setText(R.id.tv_address, dinnerTypeBuffer.toString());
            //人均消费
            if (!TextUtils.isEmpty(restaurant.getAverage_spend())) {
                // RMB_symbol + average spend + the per-person suffix. An empty spend clears the
                // text so a recycled row shows no old price.
                holder.setText(R.id.tv_price, mContext.getString(R.string.RMB_symbol) + restaurant.getAverage_spend() + mContext.getString(R.string.evaluation_average_person));
            } else {
                holder.setText(R.id.tv_price, "");
            }
            //判断是否显示卡片标识
            if (!TextUtils.isEmpty(restaurant.getIs_zsz()) && restaurant.getIs_zsz().equals("0")
                    || !TextUtils.isEmpty(restaurant.getIs_vip()) && restaurant.getIs_vip().equals("1")) {
                // Visible when at least one of the two badges below is shown. && binds tighter
                // than ||, so each flag's empty check pairs with its own equals test.
                holder.setVisible(R.id.ll_card, true);
            } else {
                holder.setVisible(R.id.ll_card, false);
            }
            //是否刷优惠卡(0:是)
            if (!TextUtils.isEmpty(restaurant.getIs_zsz()) && restaurant.getIs_zsz().equals("0")) {
                // is_zsz "0" marks support for the discount card, and any other or empty value
                // hides the badge.
                holder.setVisible(R.id.tv_support_double_discount, true);
            } else {
                holder.setVisible(R.id.tv_support_double_discount, false);
            }
            //是否刷vip卡
            if (!TextUtils.isEmpty(restaurant.getIs_vip()) && restaurant.getIs_vip().equals("1")) {
                // is_vip "1" marks VIP card support.
                holder.setVisible(R.id.tv_support_vip_card, true);
            } else {
                holder.setVisible(R.id.tv_support_vip_card, false);
            }
            //推荐理由
            if (!TextUtils.isEmpty(restaurant.getReason())) {
                holder.setText(R.id.tv_reason, restaurant.getReason());
                holder.setVisible(R.id.tv_reason, true);
            } else {
                holder.setVisible(R.id.tv_reason, false);
            }
            //折扣
            if (!TextUtils.isEmpty(restaurant.getDiscount())) {
                holder.setText(R.id.tv_discount, restaurant.getDiscount());
                holder.setVisible(R.id.tv_discount, true);
            } else {
                holder.setVisible(R.id.tv_discount, false);
            }


            // ll_bottom holds the reason and the discount, and it is hidden only when both are
            // empty.
            if (!TextUtils.isEmpty(restaurant.getReason()) || !TextUtils.isEmpty(restaurant.getDiscount())) {
                holder.setVisible(R.id.ll_bottom, true);
            } else {
                holder.setVisible(R.id.ll_bottom, false);
            }
        }

    }

}
