/*
 * Shows filter options as a single-choice list of radio buttons. Each entity's check flag decides
 * whether its button is checked. On every bind, selectItem is updated to the checked entity. A
 * click first notifies the check listener, then moves the check flag from the previous selection
 * to the clicked entity and rebinds all rows.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.zendero.user.R;
import com.zendero.user.bean.FilterDataEntity;

import java.util.List;

/**
 * 筛选条件处理用
 */
public class ADA_FilterData extends RecyclerView.Adapter<ADA_FilterData.ViewHolder> {

    /**
     * This is only set when a checked entity is bound. Until then it is null, and clicks do not
     * move the selection.
     */
    private FilterDataEntity selectItem;
    private List<FilterDataEntity> filterDataEntities;
    private LayoutInflater inflater;
    private OnItemCheckListener checkListener;

    public void setCheckListener(OnItemCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * 构造
     *
     * @param context
     */
    public ADA_FilterData(Context context, List<FilterDataEntity> data) {
        this.inflater = LayoutInflater.from(context);
        this.filterDataEntities = data;
    }

    /**
     * A null list keeps the current data, but the rows are still refreshed.
     */
    public void setData(List<FilterDataEntity> list) {
        if (list != null) {
            filterDataEntities = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list must not be null here, including one passed to the constructor.
        return filterDataEntities.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View main = inflater.inflate(R.layout.item_filter_data, parent, false);
        ViewHolder holder = new ViewHolder(main);
        holder.radioButton = (RadioButton) main.findViewById(R.id.rb_content);
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final FilterDataEntity entity = filterDataEntities.get(position);
        holder.radioButton.setText(entity.getTxt());
        if (entity.isCheck()) {
            holder.radioButton.setChecked(true);
            selectItem = entity;
        } else
            holder.radioButton.setChecked(false);
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkListener != null)
                    checkListener.onItemChecked(holder.itemView, position);
                // Entities are compared by text, so clicking an entry with the same text as the
                // current selection changes nothing.
                if (entity != null && selectItem != null && !entity.getTxt().equals(selectItem.getTxt())) {
                    entity.setCheck(true);
                    selectItem.setCheck(false);
                    selectItem = entity;
                    notifyDataSetChanged();
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemCheckListener {
        void onItemChecked(View view, int position);
    }
}
