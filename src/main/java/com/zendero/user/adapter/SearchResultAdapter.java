/*
 * Supplies a list view with one text row per restaurant: setData fills the backing list, and
 * getView shows each entity's name.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendero.user.bean.RestaurantListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Restaurant names suggested while typing a search.
 */
public class SearchResultAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The adapter owns this list. setData copies the entity references into it, so adding to or
     * removing from the caller's list later does not change these rows.
     */
    private final List<RestaurantListEntity> results = new ArrayList<>();

    public SearchResultAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the rows when clear is true, otherwise appends. */
    public void setData(List<RestaurantListEntity> data, boolean clear) {
        if (clear) {
            results.clear();
        }
        // A null list adds nothing, so setData(null, true) empties the rows and setData(null,
        // false) only redraws.
        if (data != null) {
            results.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public RestaurantListEntity getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled row is reused when given. The root of simple_list_item_1 is a TextView,
        // which the cast depends on.
        TextView text = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        text.setText(results.get(position).getName());
        return text;
    }
}
