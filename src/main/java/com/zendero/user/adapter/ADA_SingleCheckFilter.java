/*
 * Shows filter entries as radio buttons and keeps a single-choice selection. checkedFilter tracks
 * the entry chosen last. A click checks the clicked entry, unchecks the previous one, and redraws
 * the whole list so every button matches its entity's flag. The checked state lives in the
 * FilterEntity objects, not in the buttons.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.zendero.user.R;
import com.zendero.user.bean.FilterEntity;

import java.util.List;

/**
 * 单选筛选列表Adapter
 */

public class ADA_SingleCheckFilter extends RecyclerView.Adapter<ADA_SingleCheckFilter.FilterViewHolder> {

    public List<FilterEntity> filters;

    /**
     * Starts as a fresh entity so the first click has something to uncheck; getCheckedFilter
     * returns null while it isn't checked.
     */
    private FilterEntity checkedFilter = new FilterEntity();

    private LayoutInflater inflater;

    private Context context;

    public ADA_SingleCheckFilter(Context ctx) {
        this.inflater = LayoutInflater.from(ctx);
        this.context = ctx;
    }

    public FilterEntity getCheckedFilter() {
        if (checkedFilter.isChecked())
            return checkedFilter;
        return null;
    }

    /**
     * Replaces the tracked entity without changing any checked flag or redrawing; the next click
     * compares against it with equals.
     */
    public void setCheckedFilter(FilterEntity f) {
        checkedFilter = f;
    }

    public void clearChecked() {
        checkedFilter.setChecked(false);
        notifyDataSetChanged();
    }

    /**
     * Must be called before the list is laid out, since getItemCount reads filters.size() and
     * filters starts as null.
     */
    public void setFilters(List<FilterEntity> filterEntity) {
        this.filters = filterEntity;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public FilterViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_filter_data, parent, false);
        return new FilterViewHolder(view);
    }

    public void bindItemHolder(FilterViewHolder holder, int position) {
        final FilterEntity filter = filters.get(position);
        holder.radioButton.setText(filter.getTxt());
        holder.radioButton.setChecked(filter.isChecked());
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking an entry that is already checked leaves it checked, so only
                // clearChecked removes a selection.
                if (!filter.isChecked()) {
                    filter.setChecked(true);
                }
                if (!filter.equals(checkedFilter)) {
                    checkedFilter.setChecked(false);
                    checkedFilter = filter;
                }
                // Redrawing every row moves the visible check off the previously chosen button.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {
        public RadioButton radioButton;

        public FilterViewHolder(View itemView) {
            super(itemView);
            radioButton = (RadioButton) itemView.findViewById(R.id.rb_content);
        }
    }
}
