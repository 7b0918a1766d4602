/*
 * Binds one user review per row of a CommonAdapter list: the reviewer's avatar, name, star score,
 * date and text, plus the restaurant's logo, name and average spend. The base class inflates the
 * layout returned by getLayoutId and calls convert for each position, with mData holding the rows.
 * When a review is hidden, its text is replaced by a notice followed by the remark. The restaurant
 * block is filled but then always collapsed.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.EvaluationListEntity;
import com.zendero.user.widgets.CustomRatingBar;

/**
 * 我的评价列表
 */
public class ADA_RestaurantEvalute extends CommonAdapter<EvaluationListEntity> {


    public ADA_RestaurantEvalute(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_my_evaluation;
    }


    @Override
    protected void convert(final ViewHolder holder, EvaluationListEntity item, int position) {
        // The divider under the last row is made INVISIBLE rather than GONE, so the row keeps its
        // height. Every other row shows it, which also resets recycled holders; with 5 rows, only
        // position 4 hides it.
        if(position == mData.size()-1){
            holder.getView(R.id.v_bottom_line).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.v_bottom_line).setVisibility(View.VISIBLE);
        }
        // The rating bar only displays a score; disabling clicks keeps a tap from changing the
        // shown value.
        holder.getView(R.id.star).setClickable(false);
        if (item != null) {
            //绑定数据
            com.bumptech.glide.Glide.with(mContext).load(StringUtils.nullToEmpty(item.getHead_image())).placeholder(R.drawable.ic_evaluation_user_logo).into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget((ImageView) holder.getView(R.id.iv_user_icon)) {
                // onResourceReady is overridden so the loaded drawable is set straight onto the
                // avatar view. The placeholder shows until then, and a null head image is loaded
                // as an empty string.
                @Override
                public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                    ((ImageView) holder.getView(R.id.iv_user_icon)).setImageDrawable(resource);
                }

            });

            if (!TextUtils.isEmpty(item.getUser_name())) {
                holder.setText(R.id.tv_user_name, item.getUser_name());
            }

            // The score arrives as a string and goes through Float.parseFloat, so once non-empty
            // it must hold a number such as "4.5".
            if (!TextUtils.isEmpty(item.getScore())) {
                ((CustomRatingBar) holder.getView(R.id.star)).setStar(Float.parseFloat(item.getScore()));
            }
            // The create time is formatted by DateUtil as year-month-day.
            holder.setText(R.id.tv_evaluation_time, DateUtil.format(item.getCreate_time(), "yyyy-MM-dd"));

            // Status 0 shows the content, or a fixed no-content message when it is empty. Any
            // other status shows the hide tip followed by the remark, and a null remark adds
            // nothing.
            if (item.getStatus() == 0) {
                if (!TextUtils.isEmpty(item.getContent())) {
                    holder.setText(R.id.tv_evaluation_content, item.getContent());
                } else {
                    holder.setText(R.id.tv_evaluation_content, mContext.getString(R.string.evaluation_no_content));
                }

            } else {
                //隐藏状态
                holder.setText(R.id.tv_evaluation_content, mContext.getString(R.string.evaluation_hide_tip) + StringUtils.nullToEmpty(item.getRemark()));
            }

            // Logo, shop name and average spend are written only when non-empty, so a recycled
            // holder can keep the previous row's values. The price reads as RMB symbol + spend +
            // per-person suffix.
            if(!TextUtils.isEmpty(item.getLogo())){
                com.bumptech.glide.Glide.with(mContext).load(item.getLogo()).placeholder(R.drawable.ic_evaluation_restaurant_logo).into((ImageView) holder.getView(R.id.iv_restaurant_icon));
            }

            if(!TextUtils.isEmpty(item.getShop_name())){
                holder.setText(R.id.tv_restaurant_name,item.getShop_name());
            }

            if(!TextUtils.isEmpty(item.getAverage_spend())){
                holder.setText(R.id.tv_restaurant_price,mContext.getString(R.string.RMB_symbol) + item.getAverage_spend() + mContext.getString(R.string.evaluation_average_person));
            }
        }
        //隐藏餐馆布局
        holder.getView(R.id.ll_restaurant_layout).setVisibility(View.GONE);
    }
}
