/*
 * Shows the user's coupon records in one of three modes chosen by flag. In choosing mode (1), each
 * tap toggles a coupon's selectFlag. selectedTotal, a decimal string of the summed reductions, is
 * kept in step, and any selection that would push it past limitAmount is refused. The listener
 * then gets the coupon id, its reduction and the new state. setLimitAmount and setSelectedTotal
 * should be called before the first tap, since the check reads both.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.bean.CouponListBean;
import com.zendero.user.newui.set.ACT_CouponDetail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's coupons. flag 1 is the choosing mode: coupons can be ticked while their total stays
 * within the limit amount, and every change goes to the selection listener; flag 0 (my coupons)
 * opens a coupon's detail on a tap, and 2 (history) leaves the tap to the list's item listener.
 */
public class ADA_CouponList extends RecyclerView.Adapter<ADA_CouponList.Holder> {
    private final Context context;
    private final int flag;
    /**
     * setCoupons either replaces these records or appends to them.
     */
    private final List<CouponListBean.RecordsBean> coupons = new ArrayList<>();
    /**
     * Null or empty means there is no cap on the selected total.
     */
    private String limitAmount;
    /**
     * Sum of the reductions of the selected coupons, as a plain decimal string. It starts at "0",
     * and setSelectedTotal maps null or empty to "0", so the BigDecimal a tap builds from it is
     * never made from empty text.
     */
    private String selectedTotal = "0";
    private CouponSelectionListener selectionListener;

    public ADA_CouponList(Context context, int flag) {
        this.context = context;
        this.flag = flag;
    }

    public void setDataList(List<CouponListBean.RecordsBean> list) {
        setCoupons(list, true);
    }

    /** Replaces the coupons when refresh is true, otherwise appends them. */
    public void setCoupons(List<CouponListBean.RecordsBean> list, boolean refresh) {
        if (refresh) {
            coupons.clear();
        }
        if (list != null) {
            coupons.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        coupons.clear();
        notifyDataSetChanged();
    }

    public void setLimitAmount(String limitAmount) {
        this.limitAmount = limitAmount;
    }

    public void setSelectedTotal(String selectedTotal) {
        this.selectedTotal = TextUtils.isEmpty(selectedTotal) ? "0" : selectedTotal;
    }

    public void setSelectionListener(CouponSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only flag 1 gets the multiple-choice layout, whose root is a CheckedTextView;
        // simple_list_item_1 gives a plain TextView.
        return new Holder(LayoutInflater.from(context).inflate(flag == 1
                ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final CouponListBean.RecordsBean coupon = coupons.get(position);
        // BigDecimal.valueOf followed by toPlainString prints the reduction without exponent
        // notation.
        holder.text.setText(coupon.getName() + "  ¥" + BigDecimal.valueOf(coupon.getReduceMoney()).toPlainString()
                + "\n" + coupon.getValidityBeginTime() + " - " + coupon.getValidityEndTime());
        if (flag != 1) {
            // my coupons (flag 0): a tap opens the coupon's detail, which takes the list record
            holder.text.setOnClickListener(flag != 0 ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ACT_CouponDetail.class);
                    intent.putExtra("mCouponEntity", coupon);
                    context.startActivity(intent);
                }
            });
            // Returning here keeps plain TextView rows away from the CheckedTextView cast below.
            return;
        }
        ((CheckedTextView) holder.text).setChecked(coupon.isSelectFlag());
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with limit "30" and total "20", a reduction of 15 gives 35, which is
                // above 30, so a toast shows and nothing changes. A reduction of 10 gives exactly
                // 30, which is allowed, and the total becomes "30".
                BigDecimal reduce = BigDecimal.valueOf(coupon.getReduceMoney());
                BigDecimal total = new BigDecimal(selectedTotal);
                boolean select = !coupon.isSelectFlag();
                if (select) {
                    if (!TextUtils.isEmpty(limitAmount) && total.add(reduce).compareTo(new BigDecimal(limitAmount)) > 0) {
                        ToastUtil.show(context, "优惠金额不能超过消费金额", false);
                        return;
                    }
                    total = total.add(reduce);
                } else {
                    // Unchecking subtracts without any limit check; with a total of "30", removing
                    // a reduction of 10 leaves "20".
                    total = total.subtract(reduce);
                }
                // The total and the flag are stored only after the check passes, so a refused tap
                // leaves both as they were.
                selectedTotal = total.toPlainString();
                coupon.setSelectFlag(select);
                notifyDataSetChanged();
                if (selectionListener != null) {
                    // The listener gets the user coupon id as a string plus the raw reduction, so
                    // the caller can keep its own total in step.
                    selectionListener.onSelectionChanged(String.valueOf(coupon.getUserCouponId()),
                            coupon.getReduceMoney(), select);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = (TextView) itemView;
        }
    }

    public interface CouponSelectionListener {
        /**
         * selected is true when the coupon was added to the selection and false when it was
         * removed.
         */
        void onSelectionChanged(String couponId, double reduceMoney, boolean selected);
    }
}
