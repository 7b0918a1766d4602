/*
 * Shows recharge amounts as radio buttons with one of them checked. selectedIndex is the shared
 * state. Binding checks the button at that position and also reports the selected entity to the
 * listener. Tapping a row or its button moves selectedIndex, reports the entity and rebinds every
 * row so the old check clears. Because every bind reports again, onSelected can receive the same
 * entity many times, for example once per visible row after a tap.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.ReChargeEntity;

import java.util.List;

/**
 * function description:充值适配器
 */

public class ADA_ReChargeList extends RecyclerView.Adapter {

    /**
     * getItemCount reads its size directly, so it must not be null once the adapter is attached.
     */
    public List<ReChargeEntity> rechargeEntities;//充值金额数组

    /**
     * Starts at 0, so the first amount is checked and reported when the list is first bound.
     */
    public int selectedIndex = 0;//默认选择第一个

    private Context context;
    //监听
    private OnRechargeSelectedListener selectionListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates RechargeViewHolder
        // instances.
        bindRechargeHolder((RechargeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRechargeHolder(parent, viewType);
    }

    public ADA_ReChargeList(Context context, List<ReChargeEntity> rechargeEntities, OnRechargeSelectedListener selectionListener) {
        this.context = context;
        this.rechargeEntities = rechargeEntities;
        this.selectionListener = selectionListener;

    }

    /**
     * viewType is ignored, and every row uses item_recharge.
     */
    public RechargeViewHolder createRechargeHolder(ViewGroup parent, int viewType) {
       View view = LayoutInflater.from(context).inflate(R.layout.item_recharge, parent, false);
        return new RechargeViewHolder(view);
    }

    public void bindRechargeHolder(RechargeViewHolder holder, final int position) {
        holder.amountButton.setChecked(position == selectedIndex);
        // Reports the currently selected entity, not this row's own entity, on every bind.
        holder.selectPosition(selectedIndex);
        // Label is the amount text followed by the balance_unit string, for example "100" followed
        // by that unit.
        String mount = StringUtils.toText(rechargeEntities.get(position).getAmount()) + StringUtils.toText(context.getString(R.string.balance_unit));
        holder.amountButton.setText(mount);
    }

    @Override
    public int getItemCount() {
        return rechargeEntities.size();
    }

    class RechargeViewHolder extends RecyclerView.ViewHolder {
        public RadioButton amountButton;

        public RechargeViewHolder(View itemView) {
            super(itemView);

            amountButton = (RadioButton) itemView.findViewById(R.id.btn_recharge_amount);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // getAdapterPosition can be NO_POSITION (-1) during layout changes, so such a
                   // tap is ignored.
                   int position = RechargeViewHolder.this.getAdapterPosition();
                   if (position == RecyclerView.NO_POSITION) {
                       return;
                   }
                   selectedIndex = position;
                    selectPosition(selectedIndex);
                    // Rebinds every row so only the new index is checked, and each rebind reports
                    // the selection again.
                    notifyItemRangeChanged(0, rechargeEntities.size());
                }
            };
            itemView.setOnClickListener(listener);
            // The same listener sits on the row and on the button, so tapping either one selects
            // the amount.
            amountButton.setOnClickListener(listener);
        }

        /**
         * Looks up the entity at the given index and reports it only when both a listener and a
         * non-null entity exist.
         */
        private void selectPosition(int position) {
            ReChargeEntity amount = rechargeEntities.get(position);
            if (selectionListener != null && amount != null) {
                selectionListener.onSelected(amount);
            }
        }
    }

    public interface OnRechargeSelectedListener {
        void onSelected(ReChargeEntity amount);
    }

}
