/*
 * Lists points transactions under a header row, and each entry's isHead flag picks the delegate.
 * The header shows the points field set through setPoints, plus the point_detail label. Item rows
 * show the deal name, the time formatted "yyyy-MM-dd HH:mm" and the integral value followed by
 * "积分". The points field is shared state that the header reads each time it is bound.
 */
package com.zendero.user.adapter;

import android.content.Context;

import com.zendero.framework.library.adapter.rv.ItemViewDelegate;
import com.zendero.framework.library.adapter.rv.MultiItemTypeAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.WalletInfoEntity;

import java.util.List;

/**
 * 积分消费明细
 */
public class ADA_PointHistory extends MultiItemTypeAdapter<WalletInfoEntity.ConsumeDetailEntity> {

    public ADA_PointHistory(Context context, List<WalletInfoEntity.ConsumeDetailEntity> datas) {
        super(context, datas);
        addItemViewDelegate(new PointHistoryHeaderDelegate());//header
        addItemViewDelegate(new PointHistoryItemDelegate());//item
    }

    private class PointHistoryItemDelegate implements ItemViewDelegate<WalletInfoEntity.ConsumeDetailEntity> {

        @Override
        public int getItemViewLayoutId() {
            // Rows reuse the item_meal_allowance layout, which must contain tv_consume_type,
            // tv_consume_time and tv_amount.
            return R.layout.item_meal_allowance;
        }

        @Override
        public boolean isForViewType(WalletInfoEntity.ConsumeDetailEntity item, int position) {
            // Opposite test to the header delegate, so each entry is drawn by exactly one of the
            // two.
            return !item.isHead;
        }

        @Override
        public void convert(ViewHolder holder, WalletInfoEntity.ConsumeDetailEntity consumeDetailEntity, int position) {

            // A null entry binds nothing, so the row keeps whatever views it already holds.
            if (consumeDetailEntity != null) {
                //消费类型/充值类型
                holder.setText(R.id.tv_consume_type, StringUtils.toText(consumeDetailEntity.deal_name));
                //消费时间
                holder.setText(R.id.tv_consume_time, DateUtil.format(consumeDetailEntity.create_time, "yyyy-MM-dd HH:mm"));
                //积分
                holder.setText(R.id.tv_amount, StringUtils.toText(consumeDetailEntity.integral) + "积分");
            }
        }
    }

    /**
     * header
     */
    private class PointHistoryHeaderDelegate implements ItemViewDelegate<WalletInfoEntity.ConsumeDetailEntity> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.act_point_history_header;
        }

        @Override
        public boolean isForViewType(WalletInfoEntity.ConsumeDetailEntity item, int position) {
            return item.isHead;
        }

        @Override
        public void convert(ViewHolder holder, WalletInfoEntity.ConsumeDetailEntity consumeDetailEntity, int position) {

            // Reads points at bind time, so the header shows the value that setPoints last stored
            // before this bind.
            holder.setText(R.id.tv_point, StringUtils.toText(points));

            holder.setText(R.id.tv_restanrant_category, context.getString(R.string.point_detail));


        }
    }

    private String points;

    /**
     * Only stores the value. The header changes the next time it is bound, for example after the
     * caller notifies the adapter.
     */
    public void setPoints(String points) {
        this.points = points;
    }

}
