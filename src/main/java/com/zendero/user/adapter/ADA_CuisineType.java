/*
 * Grid adapter whose selection state lives on each RepastListEntity's selected flag. A tap flips
 * the flag of its item and redraws the grid. getSelectedItems gathers the flagged items in list
 * order. setItems keeps the caller's list by reference, so the flags stay on the caller's records.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.zendero.user.bean.RepastListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of cuisines (or restaurant types); tapping toggles an item's selected flag.
 */
public class ADA_CuisineType extends BaseAdapter {
    private final Context context;
    private List<RepastListEntity> items = new ArrayList<>();

    public ADA_CuisineType(Context context) {
        this.context = context;
    }

    public void setItems(List<RepastListEntity> items) {
        // null becomes an empty list, so getCount and the loops need no null check.
        this.items = items != null ? items : new ArrayList<RepastListEntity>();
        notifyDataSetChanged();
    }

    public ArrayList<RepastListEntity> getSelectedItems() {
        // A new list is built on each call, so later taps do not change a list that was already
        // returned.
        ArrayList<RepastListEntity> selected = new ArrayList<>();
        for (RepastListEntity item : items) {
            if (item.getIsSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RepastListEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not follow an item after setItems changes the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; otherwise the platform multiple-choice row is
        // inflated, and its root is the CheckedTextView used below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        }
        final RepastListEntity item = items.get(position);
        CheckedTextView text = (CheckedTextView) convertView;
        text.setText(item.getName());
        text.setChecked(item.getIsSelected());
        // The listener is set again on every call, so a recycled view toggles the item at its
        // current position, not one it showed earlier.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setIsSelected(!item.getIsSelected());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
