/*
 * Single-choice list of billing profiles shown by title and taxpayer id, where tapping a row or
 * its radio button makes that entry the selection, redraws the list and reports the choice to the
 * listener given at construction.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.View;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.BillInfoEntity;

public class ADA_BillChose extends CommonAdapter<BillInfoEntity> {

    public interface OnBillChoseListener {
        void onBillSelected(BillInfoEntity entity);
    }

    private OnBillChoseListener listener;
    private BillInfoEntity selectedBill;
    public void setSelectedBill(BillInfoEntity selectedBill) {
        this.selectedBill = selectedBill;
    }

    public BillInfoEntity getSelectedBill(){
        return selectedBill;
    }

    public ADA_BillChose(Context context, OnBillChoseListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_bill_choose;
    }

    @Override
    protected void convert(ViewHolder holder, BillInfoEntity info, int position) {
        if (info != null){
            holder.setText(R.id.tv_name, StringUtils.nullToEmpty(info.getTitle()));
            holder.setText(R.id.tv_amount,info.getTaxpayer_id());

            if (selectedBill != null) {
                // Rows match the selection by id, and only when both ids are non-null; while no
                // bill is selected the radio buttons are left as they are.
                if (selectedBill.getId() != null && info.getId() != null && info.getId().equals(selectedBill.getId())) {
                    holder.setChecked(R.id.radioButton, true);
                } else {
                    holder.setChecked(R.id.radioButton, false);
                }
            }
        }
        holder.setOnClickListener(R.id.radioButton, new BillChoseClickListener(info));
        // The radio button and the whole row each get their own listener instance holding the same
        // entity, so both taps behave alike.
        holder.getConvertView().setOnClickListener(new BillChoseClickListener(info));
    }

    class BillChoseClickListener implements View.OnClickListener{

        BillInfoEntity entity;

        public BillChoseClickListener(BillInfoEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onClick(View view) {
            selectedBill = entity;
            // The full redraw clears the check from the previously selected row; the listener must
            // be non-null because it is called without a check.
            notifyDataSetChanged();
            listener.onBillSelected(entity);
        }
    }
}
