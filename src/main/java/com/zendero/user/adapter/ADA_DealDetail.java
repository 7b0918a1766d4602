/*
 * Shows one row per transaction record of a department card. The adapter registers a single
 * delegate that matches every record, so all rows use the same layout. That delegate fills the
 * row's time and amount from the record.
 */
package com.zendero.user.adapter;

import android.content.Context;

import com.zendero.framework.library.adapter.rv.ItemViewDelegate;
import com.zendero.framework.library.adapter.rv.MultiItemTypeAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.NewDealDetailEntity;
import com.zendero.framework.library.common.util.DateUtil;

/**
 * Transaction records of a department card, each showing its time and amount.
 */
public class ADA_DealDetail extends MultiItemTypeAdapter<NewDealDetailEntity.RecordsBean> {

    public ADA_DealDetail(Context context) {
        super(context);
        addItemViewDelegate(new DealDetailDelegate());
    }

    class DealDetailDelegate implements ItemViewDelegate<NewDealDetailEntity.RecordsBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_grant_detail_list;
        }

        @Override
        public boolean isForType(NewDealDetailEntity.RecordsBean item, int position) {
            // Every record matches, since this is the only delegate registered.
            return true;
        }

        @Override
        public void bindView(ViewHolder holder, NewDealDetailEntity.RecordsBean item, int position) {
            if (item != null) {
                // A missing creation time is turned into an empty string before it reaches
                // DateUtil.format.
                holder.setText(R.id.tv_grant_time, DateUtil.format(StringUtils.nullToEmpty(item.getCreateTime())));
                // The amount is turned into text first, because formatAmount takes a string.
                holder.setText(R.id.tv_grant_money, StringUtils.formatAmount(String.valueOf(item.getAmount())));
            }
        }
    }
}
