/*
 * Builds each card in code: a vertical LinearLayout with a fixed-size image above a name TextView.
 * setData replaces or extends the list. onBindViewHolder loads the picture through Glide with a
 * placeholder, sets the name and routes a tap to ActivityNavigator.openRestaurant with the
 * restaurant's shop id.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendero.user.R;
import com.zendero.user.bean.RecommandListEntity;
import com.zendero.user.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal row of the daily recommended restaurants (picture and name); a tap opens the
 * restaurant.
 */
public class ADA_DailyRecommend extends RecyclerView.Adapter<ADA_DailyRecommend.Holder> {
    private final Context context;
    private final List<RecommandListEntity> recommends = new ArrayList<>();

    public ADA_DailyRecommend(Context context) {
        this.context = context;
    }

    /** Replaces the items when clear is true, otherwise appends them. */
    public void setData(List<RecommandListEntity> list, boolean clear) {
        if (clear) {
            recommends.clear();
        }
        if (list != null) {
            recommends.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sizes are given in dp and turned into pixels; at density 2.0 the side padding is 10 px
        // and the image is 300 by 200 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding((int) (5 * density), 0, (int) (5 * density), 0);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(image, new LinearLayout.LayoutParams((int) (150 * density), (int) (100 * density)));
        // The name view is added second, which is why child index 1 is handed to the holder as the
        // name.
        item.addView(new TextView(context));
        return new Holder(item, image, (TextView) item.getChildAt(1));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final RecommandListEntity recommend = recommends.get(position);
        // Glide shows the placeholder drawable until the picture has loaded; centerCrop matches
        // the scale type given to the image view.
        Glide.with(context).load(recommend.getImage()).placeholder(R.drawable.iv_default_daily_recommand)
                .centerCrop().into(holder.image);
        holder.name.setText(recommend.getShop_name());
        // The listener covers the whole card and is replaced on every bind, so a recycled card
        // opens the restaurant it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openRestaurant(context, recommend.getShop_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return recommends.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        /**
         * The views are passed in directly because the card is built in code with no ids to look
         * them up by.
         */
        Holder(View itemView, ImageView image, TextView name) {
            super(itemView);
            this.image = image;
            this.name = name;
        }
    }
}
