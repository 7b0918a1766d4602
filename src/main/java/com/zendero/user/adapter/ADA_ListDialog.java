/*
 * Shows apply orders as a single-choice radio list in a dialog, each row giving date, diner count,
 * amount and an expired marker. Selection state is kept in three fields. The index and holder
 * track which radio is checked, and selectedEntity is seeded from position 0 on the first bind. A
 * click checks the tapped row, unchecks the row held before, and reports the chosen order to the
 * listener.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.View;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.ApplyOrderEntity;

/**
 * Single-choice list of apply orders. Position 0 is preselected the first time it binds, and the
 * checked radio button is tracked through selectedHolder.
 */
public class ADA_ListDialog extends CommonAdapter<ApplyOrderEntity> {
    /**
     * Index of the checked row. It starts at 0, which matches the preselection of the first item.
     */
    private int selectedPosition;
    /**
     * Holder whose radio is currently checked, kept so that a click can uncheck it directly
     * without rebinding the list.
     */
    private ViewHolder selectedHolder;
    /**
     * Set only when position 0 binds while this is still null. Clicks change selectedPosition but
     * not this field.
     */
    public ApplyOrderEntity selectedEntity;
    public ADA_ListDialog.OnSelectionListener selectionListener;

    public ADA_ListDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_list_dialog;
    }

    @Override
    protected void convert(ViewHolder holder, ApplyOrderEntity item, int position) {
        // Selection is bound before the data fields. Either order gives the same result, because
        // the two touch different views.
        bindSelection(holder, position);
        bindEntryFields(holder, item);
    }

    /**
     * 绑定数据
     */
    private void bindEntryFields(ViewHolder holder, ApplyOrderEntity item) {
        //申请时间
        holder.setText(R.id.tv_application_time, DateUtil.format(item.entertain_date, "yyyy-MM-dd"));
        //申请餐人
        holder.setText(R.id.tv_dinner_person, item.entertain_num + mContext.getString(R.string.dinner_num_suffix));
        //金额
        holder.setText(R.id.tv_application_money, StringUtils.formatAmount(item.amount) + mContext.getString(R.string.balance_unit));
        //过期标志
        holder.setVisible(R.id.if_out_of_date, item.status == 3);
    }

    /**
     * 绑定对话框选中状态
     */
    private void bindSelection(final ViewHolder holder, final int position) {
        // Runs once: after the first bind of position 0, selectedEntity is no longer null, so
        // later binds of position 0 leave the selection alone.
        if (position == 0 && selectedEntity == null) {
            selectedPosition = position;
            selectedEntity = mDatas.get(position);
        }
        // A recycled holder is re-checked or unchecked here from selectedPosition, so the
        // checkmark follows the data and not the view.
        holder.setChecked(R.id.rb_application_checked, position == selectedPosition);
        if (position == selectedPosition) {
            selectedHolder = holder;
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.setChecked(R.id.rb_application_checked, true);
                selectedPosition = position;
                if (selectionListener != null) {
                    // The listener gets the item at the newly chosen position before the old radio
                    // is cleared.
                    selectionListener.onSelected(mDatas.get(selectedPosition));
                }
                // Tapping the already selected row skips the uncheck, so its radio stays checked.
                if (selectedHolder != holder) {
                    selectedHolder.setChecked(R.id.rb_application_checked, false);
                    selectedHolder = holder;
                }
            }
        });
    }

    public interface OnSelectionListener {
        void onSelected(ApplyOrderEntity entity);
    }

    public void setSelectionListener(ADA_ListDialog.OnSelectionListener listener) {
        selectionListener = listener;
    }
}
