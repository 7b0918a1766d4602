/*
 * Lists bills with their update time, title, amount plus unit, remark and status note, and opens
 * ACT_BillingDetail for a bill when its row layout is tapped.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.user.R;
import com.zendero.user.bean.BillEntity;
import com.zendero.user.ui.billing.ACT_BillingDetail;

public class ADA_BillList extends CommonAdapter<BillEntity> {

    public ADA_BillList(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_bill_list;
    }

    @Override
    protected void convert(ViewHolder holder, BillEntity bill, int position) {
        // update_time goes through DateUtil.formatTime with a year-to-seconds pattern.
        holder.setText(R.id.tv_create_time, String.valueOf(DateUtil.formatTime(bill.update_time, "yyyy-MM-dd HH:mm:ss")));
        holder.setText(R.id.tv_bill_title,bill.bill_title);
        holder.setText(R.id.tv_bill_amount,bill.getBill_amount()+ context.getResources().getString(R.string.balance_unit));
        holder.setText(R.id.tv_status_note,bill.getRemark());
        // The bill maps its own status value to the note text, using the adapter's context for
        // resources.
        holder.setText(R.id.tv_status,bill.getStatusNote(context,bill.status));
        holder.setOnClickListener(R.id.layout_mine_bill, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, ACT_BillingDetail.class);
                // The detail screen receives the bill id under the key bill.id, so it has to read
                // that same key.
                intent.putExtra("bill.id",bill.id);
                context.startActivity(intent);
            }
        });

    }

}
