/*
 * Binds OrderEntity rows with shop name, appointment time formatted as "MM月dd日 HH:mm", diner
 * count, state text and shop image, and shows an amount only for order status 2. Action buttons
 * are built per row by OrderButtonHelper into a TagFlowLayout, given the row position and this
 * adapter's listener. A touch listener on the row layout greys the row while pressed and opens the
 * order detail when the finger lifts.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.ui.order.ACT_OrderDetail;
import com.zendero.user.util.OrderButtonHelper;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class ADA_OrderListRcyclerView extends CommonAdapter<OrderEntity> {

    /**
     * Handed to OrderButtonHelper on every bind; it stays null unless setListener is called.
     */
    private OrderClickListener listener;

    public ADA_OrderListRcyclerView(Context context) {
        super(context);
    }

    public void setListener(OrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_order_list;
    }

    @Override
    protected void convert(final ViewHolder holder, final OrderEntity orderBean, final int position) {
        if (orderBean != null) {
            holder.setText(R.id.item_order_tv_name, orderBean.getShop_name());
            holder.setText(R.id.item_order_tv_time, mContext.getString(R.string.order_time) + DateUtil.formatDate(orderBean.getAppointment_time(), "MM月dd日 HH:mm"));
            // A null appointment count is shown as "0".
            holder.setText(R.id.item_order_tv_number, mContext.getString(R.string.order_dinner_number) + (orderBean.getAppointment_num() == null ? "0" : String.valueOf(orderBean.getAppointment_num())) + mContext.getString(R.string.order_dinner_number_unit));
            holder.setText(R.id.item_order_tv_name, orderBean.getShop_name());
            if (orderBean.getOrder_status() == 2) {
                holder.setVisible(R.id.item_tv_trade_amount, true);
                // Orders with is_auto 1 and reimbursement 0 show the wallet text instead of an
                // amount.
                if (orderBean.getIs_auto() == 1 && orderBean.getReimbursement() == 0) {//钱包预约
                    holder.setText(R.id.item_tv_trade_amount, mContext.getString(R.string.pay_by_wallet));
                } else {
                    double tradeAmount = Double.parseDouble(StringUtils.valueOf(orderBean.getPay_money()));
                    // Amounts above 10000 are divided by 10000 and get the unit suffix, e.g. 25000
                    // shows "2.50" plus the suffix, while exactly 10000 shows "10000.00".
                    if (tradeAmount <= 10000) {
                        holder.setText(R.id.item_tv_trade_amount, mContext.getString(R.string.RMB_symbol) + formatAmount(StringUtils.valueOf(orderBean.getPay_money())));
                    } else {
                        holder.setText(R.id.item_tv_trade_amount, mContext.getString(R.string.RMB_symbol) + formatAmount(StringUtils.valueOf(tradeAmount / 10000)) + mContext.getString(R.string.string_amount));
                    }
                }
            } else {
                holder.setVisible(R.id.item_tv_trade_amount, false);
            }
            // The state image is hidden for every row.
            holder.setVisible(R.id.item_order_im_state, false);
            com.bumptech.glide.Glide.with(MyApplication.getContext()).load(orderBean.getShop_url()).placeholder(R.drawable.bg_restaurant_default_img).into((ImageView) holder.getView(R.id.item_order_im_main));
            holder.setText(R.id.item_order_tv_state, orderBean.getOrdeStatus(orderBean.getOrder_status()));

            TagFlowLayout mFlowLayout = (TagFlowLayout) holder.getView(R.id.flowLayoutHistory);
            // A new helper builds the buttons on each bind, replacing the flow layout's content
            // for this order.
            new OrderButtonHelper().buildOrderButtons(orderBean, mContext, mFlowLayout, position, listener);

            // Returning true consumes every event, so the view's own click handling never runs.
            // Down and move grey the row, up restores the colors and opens the detail with the id
            // and status string, and cancel only restores.
            holder.setOnTouchListener(R.id.ll_parent_layout, new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            holder.setBackgroundColor(R.id.ll_order_info, ContextCompat.getColor(mContext,R.color.color_ececec));
                            holder.setBackgroundColor(R.id.ll_parent_layout, ContextCompat.getColor(mContext,R.color.color_ececec));
                            holder.setBackgroundColor(R.id.ll_right, ContextCompat.getColor(mContext,R.color.color_ececec));
                            break;
                        case MotionEvent.ACTION_UP:
                            holder.setBackgroundColor(R.id.ll_order_info, ContextCompat.getColor(mContext,R.color.color_f9f9f9));
                            holder.setBackgroundColor(R.id.ll_right, ContextCompat.getColor(mContext,R.color.color_f9f9f9));
                            holder.setBackgroundColor(R.id.ll_parent_layout, ContextCompat.getColor(mContext,R.color.color_ffffff));
                            Intent intent = new Intent(mContext, ACT_OrderDetail.class);
                            intent.putExtra("DataBean", orderBean.getId());
                            intent.putExtra("order_status", StringUtils.valueOf(orderBean.getOrder_status()));
                            mContext.startActivity(intent);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            holder.setBackgroundColor(R.id.ll_order_info, ContextCompat.getColor(mContext,R.color.color_f9f9f9));
                            holder.setBackgroundColor(R.id.ll_right, ContextCompat.getColor(mContext,R.color.color_f9f9f9));
                            holder.setBackgroundColor(R.id.ll_parent_layout, ContextCompat.getColor(mContext,R.color.color_ffffff));
                            break;
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Truncates toward zero to two decimals, e.g. "3.999" gives "3.99".
     */
    private String formatAmount(String amount){
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        return decimalFormat.format(Double.valueOf(amount));
    }


    /**
     * Callback type passed through to OrderButtonHelper with an int code and the order.
     */
    public interface OrderClickListener{
        void onOrderClick(int what , OrderEntity orderBean);
    }
}
