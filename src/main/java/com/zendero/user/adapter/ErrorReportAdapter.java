/*
 * Shows restaurant error types as a multiple-choice list. Checked rows are kept as a set of
 * positions, toggled on each tap and cleared by setItems. getSelectedTypes turns them back into
 * the type texts, in list order.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Error types of a restaurant report; any number can be checked.
 */
public class ErrorReportAdapter extends BaseAdapter {
    private final Context context;
    private List<String> items = new ArrayList<>();
    /**
     * Holds positions in the current items list, so it must be cleared whenever that list changes.
     */
    private final Set<Integer> checked = new LinkedHashSet<>();

    public ErrorReportAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<String> items) {
        this.items = items != null ? items : new ArrayList<String>();
        checked.clear();
        notifyDataSetChanged();
    }

    /** The checked types joined with commas, in list order; empty when none. */
    public String getSelectedTypes() {
        // Walks the items rather than the set, so the output follows list order, not tap order:
        // checking 2 then 0 of [a, b, c] gives "a,c".
        StringBuilder types = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            // The int is boxed to Integer for the set lookup.
            if (checked.contains(i)) {
                if (types.length() > 0) {
                    types.append(',');
                }
                types.append(items.get(i));
            }
        }
        return types.toString();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        }
        CheckedTextView text = (CheckedTextView) convertView;
        text.setText(items.get(position));
        text.setChecked(checked.contains(position));
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the position was not checked, so a tap adds unchecked
                // rows and removes checked ones.
                if (!checked.remove(position)) {
                    checked.add(position);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
