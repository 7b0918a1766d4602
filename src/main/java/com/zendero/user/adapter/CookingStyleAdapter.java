/*
 * Shows cooking styles in a grid, each cell an icon above its name. Cells are built in code as a
 * vertical LinearLayout, with the image at child 0 and the text at child 1. A tap opens the
 * restaurant list filtered by that style's name and classify id.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendero.user.bean.RepastListEntity;
import com.zendero.user.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of cooking styles (icon and name); a tap opens the restaurants of that style.
 */
public class CookingStyleAdapter extends BaseAdapter {
    private final Context context;
    private List<RepastListEntity> styles = new ArrayList<>();

    public CookingStyleAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<RepastListEntity> styles) {
        this.styles = styles != null ? styles : new ArrayList<RepastListEntity>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return styles.size();
    }

    @Override
    public RepastListEntity getItem(int position) {
        return styles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is assumed to be a cell this method built earlier, so the child indexes
        // used below still hold.
        LinearLayout item = (LinearLayout) convertView;
        if (item == null) {
            item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            // The icon is 40 dp converted to pixels, so a density of 2.0 gives 80 px square.
            int size = (int) (context.getResources().getDisplayMetrics().density * 40);
            item.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
            item.addView(new TextView(context));
        }
        final RepastListEntity style = styles.get(position);
        // Glide loads into the recycled ImageView, which replaces whatever icon the cell showed
        // before.
        Glide.with(context).load(style.getIcon()).into((ImageView) item.getChildAt(0));
        ((TextView) item.getChildAt(1)).setText(style.getName());
        // The click handler is reattached on every bind, so it captures the style now bound to
        // this cell.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openRestaurantListByCategory(context, style.getName(), style.getClassify_id());
            }
        });
        return item;
    }
}
