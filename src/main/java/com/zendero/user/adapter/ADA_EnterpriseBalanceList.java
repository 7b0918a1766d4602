/*
 * Binds the balance cards shown in the enterprise balance header pager. Each card shows a
 * formatted month balance and its budget type name, through a single delegate that accepts every
 * item.
 */
package com.zendero.user.adapter;

import android.content.Context;

import com.zendero.framework.library.adapter.rv.ItemViewDelegate;
import com.zendero.framework.library.adapter.rv.MultiItemTypeAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.MyBalanceEntity;

/**
 * description: (企业人员的消费限制 Adapter)
 */

public class ADA_EnterpriseBalanceList  extends MultiItemTypeAdapter<MyBalanceEntity.BalanceEnity> {

    public ADA_EnterpriseBalanceList(Context context) {
        super(context);
        addItemViewDelegate(new BalanceItemDelegate());
    }

    private class BalanceItemDelegate implements ItemViewDelegate< MyBalanceEntity.BalanceEnity> {
        @Override
        public int getLayoutId() {
            return R.layout.item_enterprise_balance_list;
        }

        @Override
        public boolean isForType( MyBalanceEntity.BalanceEnity item, int position) {
            // Always true, so this delegate handles every row and there is only one view type.
            return true;
        }

        @Override
        public void bindView(ViewHolder holder, MyBalanceEntity.BalanceEnity balancing, int position) {
            // The month balance goes through formatMoney; a null budget type name is shown as an
            // empty string.
            holder.setText(R.id.tv_money, StringUtils.formatMoney(balancing.getMonthBalance()));
            holder.setText(R.id.tv_money_type, StringUtils.nullToEmpty(balancing.getBudgetTypeName()));
        }
    }
}
