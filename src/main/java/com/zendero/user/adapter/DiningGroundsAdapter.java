/*
 * Shows dining grounds as a single-choice list. The selection is one object reference, compared by
 * identity when rows are checked. A tap does not change the selection itself; it passes the ground
 * and its position to the listener, which may call setSelected or selectByName.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.zendero.user.bean.DiningGrounds;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of dining grounds; a tap is reported to the listener, which sets the
 * selection.
 */
public class DiningGroundsAdapter extends BaseAdapter {
    private final Context context;
    private List<DiningGrounds> grounds = new ArrayList<>();
    /**
     * Compared with == against list entries, so an equal but different object will not show as
     * checked.
     */
    private DiningGrounds selected;
    private OnGroundClickListener listener;

    public DiningGroundsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DiningGrounds> grounds) {
        // The list is not redrawn here; new data appears after the next notify, for example from
        // selectByName.
        this.grounds = grounds != null ? grounds : new ArrayList<DiningGrounds>();
    }

    public void setListener(OnGroundClickListener listener) {
        this.listener = listener;
    }

    public void setSelected(DiningGrounds selected) {
        this.selected = selected;
    }

    public DiningGrounds getSelected() {
        return selected;
    }

    /** Selects the first ground with this name; no match clears the selection. */
    public void selectByName(String name) {
        // Cleared first, so a null name or one with no match leaves nothing selected.
        selected = null;
        for (DiningGrounds ground : grounds) {
            // The ground's name, not the argument, is null-checked, so a null name never matches.
            if (ground.getName() != null && ground.getName().equals(name)) {
                selected = ground;
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return grounds.size();
    }

    @Override
    public DiningGrounds getItem(int position) {
        return grounds.get(position);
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
        final DiningGrounds ground = grounds.get(position);
        CheckedTextView text = (CheckedTextView) convertView;
        text.setText(ground.getName());
        // Setting the check on every bind clears the state a recycled row kept from its previous
        // ground.
        text.setChecked(ground == selected);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Without a listener a tap has no effect, because selection changes only
                    // through setSelected or selectByName.
                    listener.onGroundClick(ground, position);
                }
            }
        });
        return convertView;
    }

    public interface OnGroundClickListener {
        void onGroundClick(DiningGrounds grounds, int position);
    }
}
