/*
 * Keeps a growing list of seats and one selected index. getView checks the row at that index, and
 * a tap on any row moves the index there and redraws. Callers read the choice back with
 * getSelectedPosition and getItem.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.zendero.user.bean.ShopSeatInfoEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Single-choice list of a shop's seats (name and remark); tapping a row selects it.
 */
public class SeatAdapter extends BaseAdapter {
    private final Context context;
    private final List<ShopSeatInfoEntity> seats = new ArrayList<>();
    /**
     * Starts at 0, so once seats are loaded the first row shows as checked before any tap. addAll
     * never resets it, and it is not compared with the list size.
     */
    private int selectedPosition;

    public SeatAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only appends; nothing here removes or replaces seats. A null collection just triggers a
     * redraw.
     */
    public void addAll(Collection<ShopSeatInfoEntity> items) {
        if (items != null) {
            seats.addAll(items);
        }
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * There is no range check. A value outside 0 to getCount() - 1 leaves every row unchecked, and
     * getItem with that value throws.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return seats.size();
    }

    @Override
    public ShopSeatInfoEntity getItem(int position) {
        return seats.get(position);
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
        ShopSeatInfoEntity seat = seats.get(position);
        String remark = seat.getRemark();
        // Example: name "A2" with remark "window" shows "A2  window"; a null or empty remark shows
        // just "A2".
        text.setText(remark == null || remark.isEmpty() ? seat.getName() : seat.getName() + "  " + remark);
        text.setChecked(position == selectedPosition);
        // The listener is replaced on each bind, so a recycled view selects its current position
        // rather than the one it was created for.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedPosition(position);
            }
        });
        return convertView;
    }
}
