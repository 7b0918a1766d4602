/*
 * Binds one expense voucher row: the amount with a currency symbol, a formatted date with a
 * suffix, and a status label and colour scheme chosen by the voucher's status. Tapping the row
 * opens ACT_RequisitionDetail for the voucher's apply id.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.MyExpensesEntity;
import com.zendero.user.ui.requisition.ACT_RequisitionDetail;

public class ADA_MyExpenses extends CommonAdapter<MyExpensesEntity> {


    public ADA_MyExpenses(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_expenses_list;
    }

    @Override
    protected void bindData(ViewHolder holder, final MyExpensesEntity entity, int position) {

        if (null != entity) {

            // The symbol resource text is put in front of the raw amount.
            holder.setText(R.id.tv_expenses_amount, StringUtils.nullToEmpty(context.getString(R.string.RMB_symbol)) + entity.getAmount());
            // The entertain date is formatted as year-month-day, with a fixed suffix string
            // appended.
            holder.setText(R.id.tv_expenses_time, DateUtil.formatDate(entity.getEntertain_date(), "yyyy-MM-dd") +
                    StringUtils.nullToEmpty(context.getString(R.string.expenses_dated)));

            // Grey styling is applied to every row first, so a recycled row last bound with status
            // 1 loses its pink background and darker text. Only case 1 overrides this below.
            holder.setBackgroundRes(R.id.item_expenses, R.drawable.bg_grayf0_side_gray);
            holder.setBackgroundRes(R.id.bg_dash_view, R.drawable.bg_dash_gray_view);
            holder.setTextColorRes(R.id.tv_expenses_amount, R.color.color_999999);
            holder.setTextColorRes(R.id.tv_expenses_hint, R.color.color_999999);
            holder.setTextColorRes(R.id.tv_expenses_status, R.color.color_999999);

            // Any status outside 0, 1, 2 and 4 sets no status text, so the view keeps the text it
            // already held.
            switch (entity.getStatus()) {
                case 0://0过期,1未使用,2使用中,4已使用
                    holder.setText(R.id.tv_expenses_status, StringUtils.nullToEmpty(context.getString(R.string.expenses_expired)));
                    break;
                case 1:
                    holder.setBackgroundRes(R.id.item_expenses, R.drawable.bg_pink_side_pressed);
                    holder.setBackgroundRes(R.id.bg_dash_view, R.drawable.bg_dash_pink_view);
                    holder.setTextColorRes(R.id.tv_expenses_amount, R.color.color_333333);
                    holder.setTextColorRes(R.id.tv_expenses_hint, R.color.color_333333);
                    holder.setTextColorRes(R.id.tv_expenses_status, R.color.color_FF4D4D);
                    holder.setText(R.id.tv_expenses_status, StringUtils.nullToEmpty(context.getString(R.string.expenses_unworked)));
                    break;
                case 2:
                    holder.setText(R.id.tv_expenses_status, StringUtils.nullToEmpty(context.getString(R.string.expenses_in_service)));
                    break;
                case 4:
                    holder.setText(R.id.tv_expenses_status, StringUtils.nullToEmpty(context.getString(R.string.expenses_used)));
                    break;
            }
        }

        // Set outside the null check, so every bound row gets a tap handler.
        holder.setOnTouchListener(R.id.ll_parent_layout, new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only ACTION_UP opens the detail screen, passing the apply id under the
                // "DataBean" extra. Returning true for every action consumes ACTION_DOWN, and that
                // is what lets the later ACTION_UP reach this listener.
                switch (event.getAction()){
                    case MotionEvent.ACTION_UP:
                        Intent intent = new Intent(context, ACT_RequisitionDetail.class);
                        intent.putExtra("DataBean", entity.getApply_id());
                        context.startActivity(intent);
                        break;
                }
                return true;
            }
        });
    }
}
