/*
 * Binds expense applications to list rows and routes taps on them. The mode fixed at construction
 * picks the pending list (0) or the applied list (any other value). In mode 0, the approve and
 * refuse bar shows only for status "0", and statuses "1" and "2" use different labels in each
 * mode. A tap on the row opens the detail screen. A tap on agree or refuse passes the application
 * id, its current status and the target status to the action listener, if one is set.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.ApplyExpenseEntity;
import com.zendero.user.ui.requisition.ACT_ExpenseApplyDetail;

public class ADA_ExpenseApply extends CommonAdapter<ApplyExpenseEntity> {

    /**
     * Callback for agree and refuse. It receives the application id, the entry's current status,
     * and "1" for agree or "2" for refuse.
     */
    public interface OnApplyActionListener {
        void onApplyAction(String id, String applyStatus, String itemStatus);
    }

    public OnApplyActionListener actionListener;

    public void setActionListener(OnApplyActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Only 0 is tested. Any other value gets the applied-list wording for the agreed and refused
     * states.
     */
    private int mode;//0代表申请待处理列表 1代表已申请列表

    public ADA_ExpenseApply(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_expense_apply;
    }

    @Override
    protected void bindView(ViewHolder holder, final ApplyExpenseEntity item, int position) {
        // The three clickable views each get their own listener, and the listener decides what to
        // do from the clicked view's id.
        holder.setOnClickListener(R.id.ll_parent_layout, new ItemClickListener(holder, item, position));
        holder.setOnClickListener(R.id.tv_apply_refuse, new ItemClickListener(holder, item, position));
        holder.setOnClickListener(R.id.tv_apply_agree, new ItemClickListener(holder, item, position));
        if (mode == 0) {//待处理列表
            // The status must not be null, because both this check and the switch below call
            // methods on it.
            if (item.status.equals("0")) {
                holder.setVisible(R.id.ll_apply_handle, true);
            } else {
                holder.setVisible(R.id.ll_apply_handle, false);
            }
        }
        holder.setText(R.id.tv_apply_proposer, item.user_name + context.getString(R.string.apply_name_suffix));//申请人昵称
        StringBuilder sb = new StringBuilder();
        // The info line is the entertain date formatted as month, day and hour:minute, then two
        // spaces, then the diner count with its suffix.
        sb.append(DateUtil.format(item.entertain_date, "MM月dd日 HH:mm")).append("  ").append(item.entertain_num + context.getString(R.string.dinner_num_suffix));
        holder.setText(R.id.tv_apply_info, sb.toString());//申请时间和人数
        holder.setText(R.id.tv_apply_money, StringUtils.formatAmount(item.amount) + context.getString(R.string.balance_unit));//申请金额
        holder.setText(R.id.tv_apply_type, item.apply_order_typename);//申请类型
        holder.setText(R.id.tv_apply_reason, item.cause);//申请事由
        int status;
        // The string status is mapped to a number first. An unrecognised value gives -1, which
        // matches no case below, so the status view keeps whatever text and colour it already had.
        switch (item.status) {//0进行中 1通过 2拒绝 3取消
            case "0"://申请中
                status = 0;
                break;
            case "1"://同意
                status = 1;
                break;
            case "2"://拒绝
                status = 2;
                break;
            case "3"://取消
                status = 3;
                break;
            default://未知状态，不设置状态文本
                status = -1;
                break;
        }
        switch (status) {
            case 0:
                holder.setText(R.id.tv_apply_status, context.getString(R.string.expense_status_applying));
                // In-progress applications are shown in red, and every closed state is shown in
                // grey.
                holder.setTextColor(R.id.tv_apply_status, Color.parseColor("#FF4D4D"));
                break;
            case 1:
                // The same status gets a reviewer-side label in mode 0 and an applicant-side label
                // otherwise.
                holder.setText(R.id.tv_apply_status, mode == 0 ? context.getString(R.string.expense_status_agreed) : context.getString(R.string.expense_status_passed));
                holder.setTextColor(R.id.tv_apply_status, Color.parseColor("#999999"));
                break;
            case 2:
                holder.setText(R.id.tv_apply_status, mode == 0 ? context.getString(R.string.expense_status_refused) : context.getString(R.string.expense_status_failed));
                holder.setTextColor(R.id.tv_apply_status, Color.parseColor("#999999"));
                break;
            case 3:
                holder.setText(R.id.tv_apply_status, context.getString(R.string.expense_status_cancled));
                holder.setTextColor(R.id.tv_apply_status, Color.parseColor("#999999"));
                break;

        }
    }

    /**
     * Handles clicks on the row, agree and refuse for one bound position.
     */
    class ItemClickListener implements View.OnClickListener {
        private View itemView;
        private ViewHolder holder;
        ApplyExpenseEntity entity;
        private int position;

        public ItemClickListener(ViewHolder holder, ApplyExpenseEntity entity, int position) {
            this.holder = holder;
            this.position = position;
            // The entity is read from the adapter's list at the given position when the listener
            // is created.
            this.entity = dataList.get(position);
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_parent_layout:
                    // The detail screen receives the list mode, the application id and its status
                    // as extras.
                    Intent intent = new Intent(context, ACT_ExpenseApplyDetail.class);
                    intent.putExtra("apply_type_key", mode);
                    intent.putExtra("apply_id_key",entity.apply_id);
                    intent.putExtra("apply_status_key",entity.status);
                    context.startActivity(intent);
                    break;
                case R.id.tv_apply_agree://同意
                    // With no listener set, agree and refuse do nothing.
                    if (actionListener != null)
                        actionListener.onApplyAction(entity.apply_id, entity.status, "1");
                    break;
                case R.id.tv_apply_refuse://拒绝
                    if (actionListener != null)
                        actionListener.onApplyAction(entity.apply_id, entity.status, "2");
                    break;
            }
        }
    }
}
