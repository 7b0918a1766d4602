/*
 * Lists processed reimbursements as read-only rows with no click handling. Each row shows the same
 * fields as the pending list: appointee, amount, time with party size, shop and meal type. It adds
 * a result line chosen by the status and the amount that was reimbursed.
 */
package com.zendero.user.adapter;

import android.content.Context;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.ReimbursementEntity;

public class ADA_ReimbursementHistory extends CommonAdapter<ReimbursementEntity> {

    public ADA_ReimbursementHistory(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_reimbursement_history;
    }

    @Override
    protected void convert(ViewHolder holder, ReimbursementEntity item, int position) {
        if (item != null) {
            //被预订人
            holder.setText(R.id.tv_name, StringUtils.toText(item.getAppointee_name()));
            //金额
            holder.setText(R.id.tv_price, mContext.getString(R.string.RMB_symbol) + StringUtils.toText(item.getAmount()));
            String time = StringUtils.toText(item.getAppointment());
            // String concatenation turns the party size into text, which is then followed by
            // dinner_num_suffix.
            String num = item.getAppointee_num() + "";
            //就餐时间，人数
            holder.setText(R.id.tv_time, time + "  " + num + mContext.getString(R.string.dinner_num_suffix));
            //餐厅名称
            holder.setText(R.id.tv_restaurant_name, StringUtils.toText(item.getShop_name()));
            //订单类别
            holder.setText(R.id.tv_order_type, "" + StringUtils.toText(item.getFor_meal()));

            // Status 1 and 2 show a result text; any other status clears tv_result so a recycled
            // view shows no stale text.
            switch (item.getStatus()) {
                case 1:
                    holder.setText(R.id.tv_result, mContext.getString(R.string.reimbursement_agree));
                    break;
                case 2:
                    // A refusal shows reimbursement_disagree, then the refuse_reason label, then
                    // the reason text.
                    holder.setText(R.id.tv_result, mContext.getString(R.string.reimbursement_disagree) + mContext.getString(R.string.refuse_reason) + StringUtils.toText(item.getReason()));
                    break;
                default:
                    holder.setText(R.id.tv_result, "");
                    break;
            }
            // reimbursement_amount + "：" + RMB_symbol + reimbursed amount. Example: an amount of
            // 30 ends the line with RMB_symbol followed by "30".
            holder.setText(R.id.tv_money, mContext.getString(R.string.reimbursement_amount) + "：" + mContext.getString(R.string.RMB_symbol)  + StringUtils.toText(item.getReimburse_amount()));
        }
    }
}
