/*
 * Lists label and value pairs in a two-line row, label on the first line and value on the second.
 * Callers append pairs with addAll, and getView maps pair n onto row n. Pairs are only ever added,
 * never removed or replaced.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Rows of a business's information: a label on the left, its value on the right.
 */
public class BusinessInfoAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Rows are appended in the order the collections arrive and are never cleared, so repeated
     * addAll calls accumulate.
     */
    private final List<BusinessInfo> infos = new ArrayList<>();

    public BusinessInfoAdapter(Context context) {
        this.context = context;
    }

    public void addAll(Collection<BusinessInfo> items) {
        if (items != null) {
            infos.addAll(items);
        }
        // The list is refreshed even when items is null and nothing was added.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public BusinessInfo getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row already has the two-line layout, so it is inflated only when there is
            // nothing to reuse.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        BusinessInfo info = infos.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(info.getLeftText());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(info.getRightText());
        return convertView;
    }

    /**
     * Plain holder for one row; either text may be null and is passed straight to setText.
     */
    public static class BusinessInfo {
        private String leftText;
        private String rightText;

        public String getLeftText() {
            return leftText;
        }

        public void setLeftText(String leftText) {
            this.leftText = leftText;
        }

        public String getRightText() {
            return rightText;
        }

        public void setRightText(String rightText) {
            this.rightText = rightText;
        }
    }
}
