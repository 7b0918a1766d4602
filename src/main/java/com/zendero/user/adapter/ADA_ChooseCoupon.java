/*
 * Shows coupons as single-choice rows and tracks one selected coupon. refreshCoupons fills the
 * list, and setSelectedCoupon marks the order's current coupon. onBindViewHolder ticks a row when
 * its id equals the selected coupon's id. A tap makes that coupon the selection, rebinds every row
 * so the old tick clears, and then reports the coupon to the listener.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.zendero.user.bean.CouponEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Coupons usable on an order; the order's current coupon is ticked, and tapping one reports it to
 * the listener.
 */
public class ADA_ChooseCoupon extends RecyclerView.Adapter<ADA_ChooseCoupon.Holder> {
    private final Context context;
    private final List<CouponEntity> coupons = new ArrayList<>();
    /**
     * Compared by id, not by identity, so an object with an equal id from a freshly loaded list
     * still shows as ticked.
     */
    private CouponEntity selectedCoupon;
    private CouponSelectListener selectListener;

    public ADA_ChooseCoupon(Context context) {
        this.context = context;
    }

    public void setDataList(Collection<CouponEntity> list) {
        refreshCoupons(list, true);
    }

    /** Replaces the coupons when clear is true, otherwise appends them. */
    public void refreshCoupons(Collection<CouponEntity> list, boolean clear) {
        if (clear) {
            coupons.clear();
        }
        if (list != null) {
            coupons.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setSelectedCoupon(CouponEntity selectedCoupon) {
        this.selectedCoupon = selectedCoupon;
    }

    public void setSelectListener(CouponSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    private boolean isSelected(CouponEntity coupon) {
        // A null selection or a selection with a null id ticks no row.
        return selectedCoupon != null && selectedCoupon.getId() != null && selectedCoupon.getId().equals(coupon.getId());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of the platform single-choice layout is a CheckedTextView, which Holder casts
        // to.
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final CouponEntity coupon = coupons.get(position);
        // Row text is the name, two spaces, a yen sign and then the amount as string concatenation
        // renders it.
        holder.text.setText(coupon.getName() + "  ¥" + coupon.getAmount());
        holder.text.setChecked(isSelected(coupon));
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedCoupon = coupon;
                // The whole list is rebound because the position of the previously ticked row is
                // not tracked.
                notifyDataSetChanged();
                // Tapping the already selected coupon reports it again; a tap never clears the
                // selection.
                if (selectListener != null) {
                    selectListener.onCouponSelected(coupon);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        Holder(View itemView) {
            super(itemView);
            text = (CheckedTextView) itemView;
        }
    }

    public interface CouponSelectListener {
        void onCouponSelected(CouponEntity coupon);
    }
}
