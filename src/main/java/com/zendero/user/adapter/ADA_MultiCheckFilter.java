/*
 * Shows a list of filter options as toggleable radio buttons, where each option's checked state
 * lives on its FilterEntity rather than in the view. setFilters supplies the list and has to run
 * before the list is shown, because the item count and binding read filters directly. A tap flips
 * the entity's flag and redraws every row, clearChecked resets all flags, and getCheckedFlags
 * reads them back as one string per option.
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

import java.util.ArrayList;
import java.util.List;

public class ADA_MultiCheckFilter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference, so toggles write straight into the caller's entities and getCheckedFlags
     * reports them in this list's order.
     */
    public List<FilterEntity> filters;
    private FilterEntity emptyEntity = new FilterEntity();
    private List<FilterEntity> cachedEntities = new ArrayList<>();

    public ADA_MultiCheckFilter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setFilters(List<FilterEntity> data) {
        filters = data;
        notifyDataSetChanged();
    }

    /**
     * Resets each entity in place; the full refresh then redraws every button unchecked.
     */
    public void clearChecked() {
        for (int i = 0; i < filters.size(); i++) {
            FilterEntity filterEntity = filters.get(i);
            filterEntity.setChecked(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns one entry per filter in the same order: "1" when checked, an empty string otherwise.
     * With three filters where only the second is checked, the result is ["", "1", ""].
     */
    public List<String> getCheckedFlags() {
        List<String> flags = new ArrayList<>();

        for (int i = 0; i < filters.size(); i++) {
            FilterEntity filterEntity = filters.get(i);
            if (filterEntity.isChecked())
                flags.add("1");
            else
                flags.add("");
        }
        return flags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder is the only place holders are made.
        bindItemHolder((RadioHolder) holder, position);
    }

    public RadioHolder createItemHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_filter_data, parent, false);
        RadioHolder viewHolder = new RadioHolder(inflate);

        return viewHolder;
    }

    public void bindItemHolder(RadioHolder viewHolder, int position) {
        final FilterEntity entity = filters.get(position);
        viewHolder.radioButton.setText(entity.getTxt());
        viewHolder.radioButton.setChecked(entity.isChecked());
        // The listener is replaced on each bind, so a recycled holder acts on the entity now at
        // its position and not the one it showed before.
        viewHolder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model flag decides the state, and the full refresh redraws the button from
                // it. This is what lets a checked RadioButton turn off, which a plain RadioButton
                // click does not do.
                entity.setChecked(!entity.isChecked());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Requires setFilters to have run first, since filters starts out null.
        return filters.size();
    }

    class RadioHolder extends RecyclerView.ViewHolder {

        public RadioButton radioButton;

        public RadioHolder(View itemView) {
            super(itemView);
            radioButton = (RadioButton) itemView.findViewById(R.id.rb_content);
        }
    }

}
