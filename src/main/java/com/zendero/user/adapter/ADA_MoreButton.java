/*
 * Lists text buttons built from a list of TextViews: each row copies only the source view's text
 * into its own button, and a tap hands the original TextView to the listener. Rows are recycled
 * through a ViewHolder kept in the view's tag, whose fields ButterKnife fills when a row is first
 * inflated. A divider line separates rows and is hidden after the last one.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zendero.framework.library.base.BaseListAdapter;
import com.zendero.user.R;

public class ADA_MoreButton extends BaseListAdapter<View> {

    /**
     * While null, button taps are ignored.
     */
    public OnMoreButtonClickListener listener;

    public ADA_MoreButton(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_more_button, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Screen-size scaling runs only on newly inflated rows; recycled rows already have it.
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Assumes every data item is a TextView; any other View type fails this cast.
        final TextView item = (TextView) mDatas.get(position);

        holder.tvButton.setText(item.getText());
        holder.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onMoreClick(item);
                }
            }
        });

        // Only the last row loses its divider; with three items, rows 0 and 1 show it and row 2
        // does not.
        if (position == mDatas.size() - 1) {
            holder.vLine.setVisibility(View.GONE);
        } else {
            // recycled rows may have had the line hidden
            holder.vLine.setVisibility(View.VISIBLE);
        }


        return convertView;
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }


    public void setOnItemClickListener(OnMoreButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnMoreButtonClickListener {
        void onMoreClick(TextView button);
    }


    /**
     * Holds the row's button and divider so that recycled rows skip the id lookups.
     */
    static class ViewHolder {
        @Bind(R.id.tv_button)
        TextView tvButton;
        @Bind(R.id.v_line)
        View vLine;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
