/*
 * Lists dining entries by name and highlights the one whose id equals selectedId with a light grey
 * background and red text. Setting a new id redraws every row. bindView repaints each row in one
 * state or the other, so reused rows carry no stale highlight.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.user.R;
import com.zendero.user.bean.RepastListEntity;
import com.zendero.user.util.BaseListAdapter;

public class ADA_SortAdapter extends BaseListAdapter<RepastListEntity>{

    /**
     * Compared with each entry's getId(); null means no row is highlighted.
     */
    private String selectedId;

    public String getSelectedId(){
        return selectedId;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public ADA_SortAdapter(Context c) {
        super(c);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_pop_good_list;
    }

    @Override
    protected ViewHolder2 createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void bindView(int position, View convertView, ViewHolder2 holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        RepastListEntity bean = items.get(position);
        // Text is written only for a non-null bean with a non-empty name.
        if (bean!=null && !TextUtils.isEmpty(bean.getName())){
            viewHolder.tv_name.setText(bean.getName());
        }
        if (selectedId != null && selectedId.equals(bean.getId())){
            viewHolder.tv_name.setBackgroundColor(Color.parseColor("#f3f3f3"));
            viewHolder.tv_name.setTextColor(Color.parseColor("#FF4D4D"));
        }else {
            // Unselected rows get dark grey text and no background, which undoes a highlight left
            // on a reused row.
            viewHolder.tv_name.setTextColor(Color.parseColor("#333333"));
            viewHolder.tv_name.setBackground(null);
        }
    }

    class ViewHolder extends ViewHolder2{
        @Bind(R.id.tv_name)
        TextView tv_name;

        public ViewHolder(View view){
            super(view);
        }
    }
}
