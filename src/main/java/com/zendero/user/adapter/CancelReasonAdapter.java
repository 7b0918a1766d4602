/*
 * Shows cancel reasons as a single-choice list. The checked row is kept as an index into the
 * current list, and setData resets it. A tap moves the check, redraws the list and notifies the
 * listener, which must then ask getSelectedReason for the text.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of cancel reasons; checking one tells the listener.
 */
public class CancelReasonAdapter extends BaseAdapter {
    private final Context context;
    private final OnReasonCheckedListener listener;
    private List<String> reasons = new ArrayList<>();
    /**
     * Index into reasons, where -1 means nothing is checked.
     */
    private int selectedPosition = -1;

    public CancelReasonAdapter(Context context, OnReasonCheckedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<String> reasons) {
        this.reasons = reasons != null ? reasons : new ArrayList<String>();
        // The old index would point into the previous list, so the selection is cleared whenever
        // the data changes.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /** The checked reason, or null when none is checked. */
    public String getSelectedReason() {
        return selectedPosition >= 0 && selectedPosition < reasons.size() ? reasons.get(selectedPosition) : null;
    }

    @Override
    public int getCount() {
        return reasons.size();
    }

    @Override
    public String getItem(int position) {
        return reasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }
        CheckedTextView text = (CheckedTextView) convertView;
        text.setText(reasons.get(position));
        // Recycled rows must be set explicitly, or they would keep the check state of the reason
        // they showed before.
        text.setChecked(position == selectedPosition);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handler is reattached on every bind, so it captures this row's current
                // position.
                selectedPosition = position;
                notifyDataSetChanged();
                if (listener != null) {
                    // The callback carries no arguments, and the list has already been redrawn
                    // with the new check when it fires.
                    listener.onReasonChecked();
                }
            }
        });
        return convertView;
    }

    public interface OnReasonCheckedListener {
        void onReasonChecked();
    }
}
