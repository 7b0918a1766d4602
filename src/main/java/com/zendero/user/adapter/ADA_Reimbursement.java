/*
 * Lists reimbursement requests that are waiting for a decision. Each row has two actions, both
 * handled by a ReimbursementClickListener bound to that row's entity. tv_left opens a
 * DIA_Reimbursement filled with the entity. tv_right asks for confirmation and then submits an
 * approval with status 1 through a new DIA_Reimbursement. The callback from setCallback is
 * attached to every dialog created on a tap.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.View;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.ReimbursementApprovalBean;
import com.zendero.user.bean.ReimbursementEntity;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.dialog.DIA_Reimbursement;
import com.zendero.user.util.IndexedCallback;

public class ADA_Reimbursement extends CommonAdapter<ReimbursementEntity> {
    /**
     * Read when a button is tapped, not when the row is bound, so setCallback affects rows that
     * are already shown.
     */
    private IndexedCallback<String> callback;


    public ADA_Reimbursement(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_reimbursement;
    }

    @Override
    protected void convert(ViewHolder holder, ReimbursementEntity item, int position) {
        if (item != null) {
            //被预订人
            holder.setText(R.id.tv_name, StringUtils.toText(item.getAppointee_name()));
            //金额
            holder.setText(R.id.tv_price, mContext.getString(R.string.RMB_symbol) + StringUtils.toText(item.getAmount()));
            String time = StringUtils.toText(item.getAppointment());
            // String concatenation turns the party size into text for the time line.
            String num = item.getAppointee_num() + "";
            //就餐时间，人数
            holder.setText(R.id.tv_time, time + "  " + num + mContext.getString(R.string.dinner_num_suffix));
            //餐厅名称
            holder.setText(R.id.tv_restaurant_name, StringUtils.toText(item.getShop_name()));
            //订单类别
            holder.setText(R.id.tv_order_type, "" + StringUtils.toText(item.getFor_meal()));
            // Both buttons get the same listener class, and onClick chooses its action by the view
            // id.
            holder.getView(R.id.tv_left).setOnClickListener(new ReimbursementClickListener(item, position));
            holder.getView(R.id.tv_right).setOnClickListener(new ReimbursementClickListener(item, position));
        }
    }

    public void setCallback(IndexedCallback<String> callback) {
        this.callback = callback;
    }

    class ReimbursementClickListener implements View.OnClickListener {
        ReimbursementEntity entity;
        int position;

        public ReimbursementClickListener(ReimbursementEntity entity, int position) {
            this.entity = entity;
            this.position = position;
        }

        /**
         * Leaves position at its default of 0.
         */
        public ReimbursementClickListener(ReimbursementEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            // A new dialog is created on each tap, and the callback is attached before either
            // branch runs.
            final DIA_Reimbursement dialog = new DIA_Reimbursement(mContext);
            dialog.setCallback(callback);
            switch (v.getId()) {
                case R.id.tv_left:
                    dialog.setReimbursementEntity(entity);
                    // The entity is set before prepareDialog builds the dialog, and show is called
                    // on its result.
                    dialog.prepareDialog().show();
                    break;
                case R.id.tv_right:
                    final String priceStr = StringUtils.toText(entity.getAmount());
                    // Message is weather_agree + appointee name + reimbursement_ + amount +
                    // balance_unit + "？". Example: name N and amount 50 give weather_agree, N,
                    // reimbursement_, 50, the unit and "？" in that order.
                    final String dialogContent = mContext.getString(R.string.weather_agree) + StringUtils.toText(entity.getAppointee_name()) + mContext.getString(R.string.reimbursement_) + priceStr + mContext.getString(R.string.balance_unit) + "？";
                    ConfirmDialog.showAcceptDialog(mContext, dialogContent, mContext.getString(R.string.confirm_common),
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    if (entity != null) {
                                        // Status 1 is the value that ADA_ReimbursementHistory
                                        // shows as reimbursement_agree.
                                        dialog.submitApproval(new ReimbursementApprovalBean(entity.getReimburse_id(), 1));
                                    }
                                }
                            });
                    break;

                default:
                    break;
            }
        }
    }

}
