/*
 * Shows pay types for a recharge as a single-choice list. The check state lives in each entity's
 * isChecked field, not in the adapter, so entries that arrive already checked show as selected. A
 * tap makes the tapped entry the only checked one and redraws.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.zendero.user.bean.PayTypeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of pay types for a recharge.
 */
public class PayTypeNormalAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The caller's list is kept as is, so its entities are the ones whose isChecked is changed by
     * taps.
     */
    private List<PayTypeEntity> payTypes = new ArrayList<>();

    public PayTypeNormalAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PayTypeEntity> payTypes) {
        this.payTypes = payTypes != null ? payTypes : new ArrayList<PayTypeEntity>();
        notifyDataSetChanged();
    }

    /** The checked pay type, or null. */
    public PayTypeEntity getSelectedEntity() {
        // Returns the first checked entity, so if the data arrives with several checked, the
        // earliest one wins.
        for (PayTypeEntity type : payTypes) {
            if (type.isChecked) {
                return type;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return payTypes.size();
    }

    @Override
    public PayTypeEntity getItem(int position) {
        return payTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }
        final PayTypeEntity type = payTypes.get(position);
        CheckedTextView text = (CheckedTextView) convertView;
        text.setText(type.getPay_name());
        // Reading the field on every bind keeps recycled rows in step with their entity.
        text.setChecked(type.isChecked);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (PayTypeEntity other : payTypes) {
                    // Compared by reference, so exactly one entity is left checked, even if two
                    // entries are equal.
                    other.isChecked = other == type;
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
