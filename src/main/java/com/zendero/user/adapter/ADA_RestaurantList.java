/*
 * Backs a ListView of restaurants. getView inflates or recycles a row, binds one
 * RestaurantListEntity into a ButterKnife holder, adjusts the divider, and makes a tap open that
 * restaurant through ActivityNavigator. Rows come from mData in BaseListAdapter, and each holder
 * lives in its row's tag between calls. The load-more flag is only stored and read back here, and
 * onScroll does nothing.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zendero.framework.library.base.BaseListAdapter;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.R;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.util.ActivityNavigator;

/**
 * 餐馆列表
 */

public class ADA_RestaurantList extends BaseListAdapter<RestaurantListEntity> {

    /**
     * Holds a row's views so a recycled row skips id lookups; the constructor fills the fields
     * through the matching ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.iv_logo)
        ImageView logo;
        @Bind(R.id.tv_name)
        TextView name;
        @Bind(R.id.iv_order_dishes)
        ImageView ivOrder;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_des)
        TextView des;
        @Bind(R.id.tv_price)
        TextView price;

        @Bind(R.id.tv_support_double_discount)
        TextView doubleDiscount;

        @Bind(R.id.ll_bottom)
        LinearLayout reasonLayout;
        @Bind(R.id.tv_reason)
        TextView reason;
        @Bind(R.id.tv_discount)
        TextView discount;
        @Bind(R.id.v_bottom_line)
        View bottomLine;

        @Bind(R.id.ll_card)
        LinearLayout mCardLayout;
        @Bind(R.id.tv_support_vip_card)
        TextView mSupportVipCardTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps the constructor argument for inflation; the rest of the class uses mContext from the
     * base class.
     */
    private Context context;

    public ADA_RestaurantList(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Only set and returned through its accessors; nothing else in this class reads it.
     */
    private boolean loadMoreEnabled;

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means a new row is inflated and its holder stored as the tag;
        // otherwise the holder is taken back from the tag. Inflating with a null parent drops the
        // layout params of the XML root.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_restaurant_list_new, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RestaurantListEntity entity = mData.get(position);

        bindEntity(entity, holder);

        updateBottomLine(position, holder);

        // A new listener is attached on every bind so the click opens the entity at the current
        // position, not one from the row's earlier use.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openRestaurant(mContext, entity.getId());
            }
        });
        return convertView;
    }

    private void bindEntity(RestaurantListEntity entity, ViewHolder holder) {
        if (entity != null) {
            // The logo is only set when non-empty, so a recycled row can keep an older logo; name and
            // price are cleared when empty.
            if (!TextUtils.isEmpty(entity.getLogo())) {
                com.bumptech.glide.Glide.with(mContext).load(entity.getLogo()).placeholder(R.drawable.ic_home_restaurant_logo).into(holder.logo);
            }
            if (!TextUtils.isEmpty(entity.getName())) {
                holder.name.setText(entity.getName());
            } else {
                holder.name.setText("");
            }
            // An order_dishes value of 0 hides the order icon; any other value shows it.
            if (entity.getOrder_dishes() == 0) {
                holder.ivOrder.setVisibility(View.GONE);
            } else {
                holder.ivOrder.setVisibility(View.VISIBLE);
            }

            // The description is the style plus " | ", then the rooms text. Style "Sichuan" with
            // room_status 1 gives "Sichuan | " followed by have_not and the rooms label; any
            // room_status other than 1 uses the have text instead.
            StringBuffer sb = new StringBuffer();
            if (!TextUtils.isEmpty(entity.getDish_style_name())) {
                sb.append(entity.getDish_style_name());
                sb.append(" | ");

            }

            if (entity.getRoom_status() == 1) {
                sb.append(mContext.getString(R.string.have_not) + mContext.getString(R.string.bussiness_rooms_without_colon));
            } else {
                sb.append(mContext.getString(R.string.have) + mContext.getString(R.string.bussiness_rooms_without_colon));
            }
            holder.des.setText(sb.toString());

            // Area and distance are joined by two spaces. An empty area leaves only the distance,
            // and when both are empty the text is blank.
            StringBuffer tvSb = new StringBuffer();
            if (!TextUtils.isEmpty(entity.getArea_name())) {
                tvSb.append(entity.getArea_name());
                tvSb.append("  ");
            }
            if (!TextUtils.isEmpty(entity.getDistance())) {
                tvSb.append(entity.getDistance());
            }
            holder.tvAddress.setText(tvSb.toString());

            if (!TextUtils.isEmpty(entity.getAverage_spend())) {
                holder.price.setText(mContext.getString(R.string.RMB_symbol) + entity.getAverage_spend() + mContext.getString(R.string.evaluation_average_person));
            } else {
                holder.price.setText("");
            }

            // The card layout shows when either badge applies: is_zsz equals "0" or is_vip equals
            // "1". Each badge below reuses one of these tests alone, so is_zsz "0" with is_vip "0"
            // shows the layout with only the double-discount tag.
            if ((!TextUtils.isEmpty(entity.getIs_zsz()) && entity.getIs_zsz().equals("0"))
                    || (!TextUtils.isEmpty(entity.getIs_vip()) && entity.getIs_vip().equals("1"))) {
                holder.mCardLayout.setVisibility(View.VISIBLE);
            } else {
                holder.mCardLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(entity.getIs_zsz()) && entity.getIs_zsz().equals("0")) {
                holder.doubleDiscount.setVisibility(View.VISIBLE);
            } else {
                holder.doubleDiscount.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(entity.getIs_vip()) && entity.getIs_vip().equals("1")) {
                holder.mSupportVipCardTv.setVisibility(View.VISIBLE);
            } else {
                holder.mSupportVipCardTv.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(entity.getReason())) {
                holder.reason.setText(entity.getReason());
                holder.reason.setVisibility(View.VISIBLE);
            } else {
                holder.reason.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(entity.getDiscount())) {
                holder.discount.setText(entity.getDiscount());
                holder.discount.setVisibility(View.VISIBLE);
            } else {
                holder.discount.setVisibility(View.GONE);
            }

            // The bottom layout wrapping reason and discount shows when at least one of them is
            // non-empty, so it is never displayed with both children gone.
            if ((!TextUtils.isEmpty(entity.getReason()) || !TextUtils.isEmpty(entity.getDiscount()))) {
                holder.reasonLayout.setVisibility(View.VISIBLE);
            } else {
                holder.reasonLayout.setVisibility(View.GONE);
            }
        }
    }

    private void updateBottomLine(int position, ViewHolder holder) {
        // The divider is one line high via dpToLinePx and sits 10dp below the content. Rows before
        // the last indent it 15dp from the left and show it; the last row uses no indent and makes
        // it INVISIBLE, keeping its space. With 3 rows, positions 0 and 1 show it. The params are
        // rebuilt on every bind, so recycled rows never keep the other variant.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToLinePx(mContext, 1));
        if (position < mData.size() - 1) {
            params.setMargins(DisplayUtil.dpToPx(mContext, 15), DisplayUtil.dpToPx(mContext, 10), 0, 0);
            holder.bottomLine.setLayoutParams(params);
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            params.setMargins(0, DisplayUtil.dpToPx(mContext, 10), 0, 0);
            holder.bottomLine.setLayoutParams(params);
            holder.bottomLine.setVisibility(View.INVISIBLE);
        }
    }
}
