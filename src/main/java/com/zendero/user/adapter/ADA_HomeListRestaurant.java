/*
 * Binds the home-screen restaurant list, where each item is drawn either as a restaurant row or as
 * a single no-data row. The constructor registers two delegates, and the base adapter picks one
 * for each item by its view type. Restaurant rows fill the logo, name, description, address,
 * price, card badges and a bottom strip, then open the restaurant when tapped. showEmptyState
 * swaps the whole list for one placeholder item, so the empty layout stands in for results without
 * a separate empty view.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zendero.framework.library.adapter.rv.ItemViewDelegate;
import com.zendero.framework.library.adapter.rv.MultiItemTypeAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.util.ActivityNavigator;

public class ADA_HomeListRestaurant extends MultiItemTypeAdapter<RestaurantListEntity>{

    /**
     * Sentinel view type for the placeholder item. It differs from the -1 that
     * RestaurantItemDelegate matches, so no item can be claimed by both delegates.
     */
    private final int emptyViewType=-10;

    public ADA_HomeListRestaurant(Context context) {
        super(context);
        addItemViewDelegate(new RestaurantItemDelegate());

        addItemViewDelegate(new NoDataItemDelegate());
    }

    /**
     * Clears any restaurants already shown and leaves exactly one item, built with emptyViewType
     * so that NoDataItemDelegate renders it. The full refresh is needed because the list's size
     * and types both change.
     */
    public void showEmptyState(){
        mDatas.clear();
        mDatas.add(new RestaurantListEntity(emptyViewType));
        notifyDataSetChanged();
    }

    class RestaurantItemDelegate implements ItemViewDelegate<RestaurantListEntity>{

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_restaurant_list_new;
        }

        @Override
        public boolean isForViewType(RestaurantListEntity item, int position) {
            // Only items whose view type is -1 are drawn as restaurant rows.
            return item.getView_type()==-1;
        }

        @Override
        public void convert(ViewHolder holder, final RestaurantListEntity restaurantListEntity, int i) {
            if (restaurantListEntity != null) {
                ImageView img = (ImageView) holder.getConvertView().findViewById(R.id.iv_logo);
                // The same drawable serves as placeholder and error image, so a row shows the
                // default logo while loading and when loading fails. The URL goes through
                // toSafeString before it is loaded.
                com.bumptech.glide.Glide.with(context).load(StringUtils.toSafeString(restaurantListEntity.getLogo())).error(R.drawable.ic_home_restaurant_logo).placeholder(R.drawable.ic_home_restaurant_logo).into(img);

                // An empty name clears the text, so a recycled row does not keep its previous
                // name. The same applies to tv_price below.
                if (!TextUtils.isEmpty(restaurantListEntity.getName())) {
                    holder.setText(R.id.tv_name, restaurantListEntity.getName());
                } else {
                    holder.setText(R.id.tv_name, "");
                }

                // The order-dishes icon shows for any nonzero flag, not just 1.
                holder.setVisible(R.id.iv_order_dishes, restaurantListEntity.getOrder_dishes() != 0);

                // Builds the description as an optional dish style plus " | ", then the room text.
                // A style "Hotpot" with room_status 1 gives "Hotpot | " followed by the have_not
                // and rooms strings. Room status 1 picks have_not, and every other value,
                // including 0, picks have.
                StringBuffer mStringBuffer = new StringBuffer();
                if (!TextUtils.isEmpty(restaurantListEntity.getDish_style_name())) {
                    mStringBuffer.append(restaurantListEntity.getDish_style_name());
                    mStringBuffer.append(" | ");
                }
                if (restaurantListEntity.getRoom_status() == 1) {
                    mStringBuffer.append(context.getString(R.string.have_not) + context.getString(R.string.bussiness_rooms_without_colon));
                } else {
                    mStringBuffer.append(context.getString(R.string.have) + context.getString(R.string.bussiness_rooms_without_colon));
                }
                holder.setText(R.id.tv_des, mStringBuffer.toString());

                // Area and distance are joined by two spaces, for example "Downtown  1.2km". The
                // separator is added only after a non-empty area, so a distance alone has no
                // leading spaces.
                StringBuffer mStringBuffer1 = new StringBuffer();
                if (!TextUtils.isEmpty(restaurantListEntity.getArea_name())) {
                    mStringBuffer1.append(restaurantListEntity.getArea_name());
                    mStringBuffer1.append("  ");
                }
                if (!TextUtils.isEmpty(restaurantListEntity.getDistance())) {
                    mStringBuffer1.append(restaurantListEntity.getDistance());
                }
                holder.setText(R.id.tv_address, mStringBuffer1.toString());

                if (!TextUtils.isEmpty(restaurantListEntity.getAverage_spend())) {
                    // The price text is the currency symbol, the raw average spend, and the
                    // per-person suffix, in that order.
                    holder.setText(R.id.tv_price, context.getString(R.string.RMB_symbol) + restaurantListEntity.getAverage_spend() + context.getString(R.string.evaluation_average_person));
                } else {
                    holder.setText(R.id.tv_price, "");
                }

                // Because && binds tighter than ||, this reads as (is_zsz is "0") or (is_vip is
                // "1"). The card container is therefore visible exactly when at least one of the
                // two badges below is visible. With is_zsz "1" and is_vip "1", only the VIP badge
                // shows, inside a visible container.
                if (!TextUtils.isEmpty(restaurantListEntity.getIs_zsz()) && restaurantListEntity.getIs_zsz().equals("0") || !TextUtils.isEmpty(restaurantListEntity.getIs_vip()) && restaurantListEntity.getIs_vip().equals("1")) {
                    holder.setVisible(R.id.ll_card, true);
                } else {
                    holder.setVisible(R.id.ll_card, false);
                }

                if (!TextUtils.isEmpty(restaurantListEntity.getIs_zsz()) && restaurantListEntity.getIs_zsz().equals("0")) {
                    holder.setVisible(R.id.tv_support_double_discount, true);
                } else {
                    holder.setVisible(R.id.tv_support_double_discount, false);
                }

                if (!TextUtils.isEmpty(restaurantListEntity.getIs_vip()) && restaurantListEntity.getIs_vip().equals("1")) {
                    holder.setVisible(R.id.tv_support_vip_card, true);
                } else {
                    holder.setVisible(R.id.tv_support_vip_card, false);
                }

                if (!TextUtils.isEmpty(restaurantListEntity.getReason())) {
                    holder.setText(R.id.tv_reason, restaurantListEntity.getReason());
                    holder.setVisible(R.id.tv_reason, true);
                } else {
                    holder.setVisible(R.id.tv_reason, false);
                }

                if (!TextUtils.isEmpty(restaurantListEntity.getDiscount())) {
                    holder.setText(R.id.tv_discount, restaurantListEntity.getDiscount());
                    holder.setVisible(R.id.tv_discount, true);
                } else {
                    holder.setVisible(R.id.tv_discount, false);
                }

                // The bottom strip hides only when both reason and discount are empty, matching
                // the two checks just above that hide each label on its own.
                if (TextUtils.isEmpty(restaurantListEntity.getReason()) && TextUtils.isEmpty(restaurantListEntity.getDiscount())) {
                    holder.setVisible(R.id.ll_bottom, false);
                } else {
                    holder.setVisible(R.id.ll_bottom, true);
                }

            }


            // A new listener is set on every bind. That way a recycled row opens the restaurant
            // now bound to it and not the one it showed before.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openRestaurant(context, restaurantListEntity.getId());
                }
            });
        }
    }
    class NoDataItemDelegate implements ItemViewDelegate<RestaurantListEntity>{

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_no_data_layout;
        }

        @Override
        public boolean isForViewType(RestaurantListEntity item, int position) {
            // Matches only the placeholder that showEmptyState inserts. convert is empty because
            // the no-data layout is static.
            return item.getView_type()==emptyViewType;
        }

        @Override
        public void convert(ViewHolder holder, RestaurantListEntity restaurantListEntity, int i) {

        }
    }
}
