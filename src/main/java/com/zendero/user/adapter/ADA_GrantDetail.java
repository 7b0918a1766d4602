/*
 * Shows grant records, each as its creation time and amount, through a multi-type adapter that has
 * a single delegate.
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

public class ADA_GrantDetail extends MultiItemTypeAdapter<NewDealDetailEntity.RecordsBean> {
    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public ADA_GrantDetail(Context context) {
        super(context);
        // This is the only delegate, so every row uses the grant layout.
        addItemViewDelegate(new GrantDetailDelegate());
    }

    class GrantDetailDelegate implements ItemViewDelegate<NewDealDetailEntity.RecordsBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_grant_detail_list;
        }

        @Override
        public boolean isForType(NewDealDetailEntity.RecordsBean item, int position) {
            // Accepting every item means no other view type is ever chosen.
            return true;
        }

        @Override
        public void bindView(ViewHolder holder, NewDealDetailEntity.RecordsBean item, int position) {
            if (item != null) {
                // A null creation time is turned into an empty string before it is formatted.
                holder.setText(R.id.tv_grant_time, DateUtil.format(StringUtils.nullToEmpty(item.getCreateTime())));
                // The amount is converted to a string and then formatted as money.
                holder.setText(R.id.tv_grant_money, StringUtils.formatAmount(String.valueOf(item.getAmount())));
            }
        }
    }
}
