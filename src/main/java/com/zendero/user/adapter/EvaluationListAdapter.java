/*
 * Binds the user's own evaluations into item_my_evaluation rows, caching child views in a holder
 * kept in each row's tag. Each row shows a circle-cropped avatar, the user name, a star score, the
 * date and the text or a hidden notice. It also shows a restaurant block with logo, name and
 * average spend, and tapping that block opens the restaurant by shop id. The last row hides its
 * bottom divider.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendero.framework.library.base.BaseListAdapter;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.EvaluationListEntity;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.widgets.StickyHeaderListView.GildeImageView.CircleCropTransform;
import com.zendero.user.widgets.CustomRatingBar;

/**
 * 我的评价列表适配器
 */
public class EvaluationListAdapter extends BaseListAdapter<EvaluationListEntity> {

    public EvaluationListAdapter(Context context) {
        super(context);
    }

    /**
     * Scroll events are ignored.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EvaluationHolder holder;
        // Inflated with a null parent, so the row's root layout params come from the list rather
        // than the XML parent.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_evaluation, null);
            holder = new EvaluationHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (EvaluationHolder) convertView.getTag();
        }
        EvaluationListEntity entity = items.get(position);
        bindView(entity, holder, position);
        return convertView;
    }

    private void bindView(final EvaluationListEntity entity, final EvaluationHolder holder, int position) {
        // INVISIBLE keeps the divider's space, so the last row keeps the same height. This is set
        // on every bind because a recycled row may previously have been last.
        if (position == items.size() - 1) {
            holder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        // The bar only displays the score and does not take taps.
        holder.ratingBar.setClickable(false);
        if (entity != null) {
            if (!TextUtils.isEmpty(entity.getHead_image())) {
                // Shows the default logo while loading and on failure. It crops to a circle, skips
                // the fade and loads into a custom ViewTarget instead of the plain ImageView.
                com.bumptech.glide.Glide.with(context).load(entity.getHead_image())
                        .placeholder(R.drawable.ic_evaluation_user_logo)
                        .error(R.drawable.ic_evaluation_user_logo)
                        .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransform(context)})
                        .dontAnimate().into(new com.bumptech.glide.request.target.ViewTarget<ImageView, com.bumptech.glide.load.resource.drawable.GlideDrawable>(holder.avatar) {
                    // Sets the drawable on the captured holder's avatar directly.
                    @Override
                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                            com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                        holder.avatar.setImageDrawable(resource);
                    }
                });
            }

            if (!TextUtils.isEmpty(entity.getUser_name())) {
                holder.userName.setText(entity.getUser_name());
            } else {
                holder.userName.setText("");
            }

            // The score is text parsed as a float, so "4.5" gives 4.5 stars. Non-numeric text
            // throws NumberFormatException.
            if (!TextUtils.isEmpty(entity.getScore())) {
                holder.ratingBar.setStar(Float.parseFloat(entity.getScore()));
            } else {
                holder.ratingBar.setStar(0f);
            }

            // The creation time is reduced to a date only, e.g. 2-digit month and day with no time
            // part.
            holder.time.setText(DateUtil.formatDate(entity.getCreate_time(), "yyyy-MM-dd"));

            // Status 0 shows the evaluation text, or a no-content string when it is empty. Any
            // other status shows the hidden tip followed by the remark, with a null remark treated
            // as empty.
            if (entity.getStatus() == 0) {
                if (!TextUtils.isEmpty(entity.getContent())) {
                    holder.content.setText(entity.getContent());
                } else {
                    holder.content.setText(context.getString(R.string.evaluation_no_content));//无内容
                }
            } else {
                holder.content.setText(context.getString(R.string.evaluation_hide_tip) + StringUtils.nullToEmpty(entity.getRemark()));
            }

            if (!TextUtils.isEmpty(entity.getLogo())) {
                com.bumptech.glide.Glide.with(context).load(entity.getLogo()).placeholder(R.drawable.ic_evaluation_restaurant_logo).into(holder.restaurantIcon);
            }

            if (!TextUtils.isEmpty(entity.getShop_name())) {
                holder.restaurantName.setText(entity.getShop_name());
            } else {
                holder.restaurantName.setText("");
            }

            if (!TextUtils.isEmpty(entity.getAverage_spend())) {
                // The price label reads as currency symbol, then average spend, then the
                // per-person suffix. It is cleared when no spend is present.
                holder.restaurantPrice.setText(context.getString(R.string.RMB_symbol) + entity.getAverage_spend() + context.getString(R.string.evaluation_average_person));
            } else {
                holder.restaurantPrice.setText("");
            }
        }
        // The listener is reset on every bind, so a recycled row opens the shop of the entity it
        // now shows.
        holder.restaurantLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openRestaurant(context, entity.getShop_id());
            }
        });


    }

    /**
     * Looks up every child view once per inflated row, so rebinding avoids findViewById.
     */
    class EvaluationHolder {
        ImageView avatar;
        TextView userName;
        CustomRatingBar ratingBar;
        TextView time;
        TextView content;
        LinearLayout restaurantLayout;
        ImageView restaurantIcon;
        TextView restaurantName;
        TextView restaurantPrice;
        View bottomLine;

        EvaluationHolder(View view) {
            avatar = (ImageView) view.findViewById(R.id.iv_user_icon);
            userName = (TextView) view.findViewById(R.id.tv_user_name);
            ratingBar = (CustomRatingBar) view.findViewById(R.id.star);
            time = (TextView) view.findViewById(R.id.tv_evaluation_time);
            content = (TextView) view.findViewById(R.id.tv_evaluation_content);
            restaurantLayout = (LinearLayout) view.findViewById(R.id.ll_restaurant_layout);
            restaurantIcon = (ImageView) view.findViewById(R.id.iv_restaurant_icon);
            restaurantName = (TextView) view.findViewById(R.id.tv_restaurant_name);
            restaurantPrice = (TextView) view.findViewById(R.id.tv_restaurant_price);
            bottomLine = view.findViewById(R.id.v_bottom_line);
        }
    }
}
