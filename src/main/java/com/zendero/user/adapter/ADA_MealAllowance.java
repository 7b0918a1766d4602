/*
 * Shows a meal-allowance screen as one list: a header item with the remaining balance, followed by
 * consumption records. Each item's isHead flag decides which of the two delegates draws it. The
 * balance is kept apart from the list data and read whenever the header binds.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.widget.RadioGroup;

import com.zendero.framework.library.adapter.rv.ItemViewDelegate;
import com.zendero.framework.library.adapter.rv.MultiItemTypeAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.WalletInfoEntity;

import java.util.List;

public class ADA_MealAllowance extends MultiItemTypeAdapter<WalletInfoEntity.ConsumeDetailEntity> {
    private int itemMode;
    /**
     * Shown by the header row. It is read at bind time, so it must be set before the header is
     * drawn.
     */
    private String balance;
    private RadioGroup.OnCheckedChangeListener checkedChangeListener;

    public RadioGroup.OnCheckedChangeListener getCheckedChangeListener() {
        return checkedChangeListener;
    }

    public void setCheckedChangeListener(RadioGroup.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    /**
     * Stores the value without refreshing. A change shows only after the adapter is notified or
     * the header rebinds.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    public ADA_MealAllowance(Context context, List<WalletInfoEntity.ConsumeDetailEntity> datas){
        super(context,datas);
        // The two delegates test isHead and !isHead, so each item matches exactly one of them.
        addItemViewDelegate(new HeaderItemDelegate());
        addItemViewDelegate(new ConsumeItemDelegate());
    }

    private class HeaderItemDelegate implements ItemViewDelegate<WalletInfoEntity.ConsumeDetailEntity> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.act_meal_allowance_header;
        }

        @Override
        public boolean isForViewType(WalletInfoEntity.ConsumeDetailEntity item, int position) {
            return item.isHead;
        }

        @Override
        public void convert(ViewHolder holder, WalletInfoEntity.ConsumeDetailEntity consumeDetailEntityNew, int position) {
            // The header ignores its own item and shows the adapter's balance, formatted as an
            // amount.
            holder.setText(R.id.tv_meal_money, StringUtils.formatAmount(balance));
            holder.setText(R.id.tv_money_type, context.getString(R.string.my_remaining_meal_balance));
        }
    }

    private class ConsumeItemDelegate implements ItemViewDelegate<WalletInfoEntity.ConsumeDetailEntity> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_meal_allowance;
        }


        @Override
        public boolean isForViewType(WalletInfoEntity.ConsumeDetailEntity item, int position) {
            return !item.isHead;
        }

        @Override
        public void convert(ViewHolder holder, WalletInfoEntity.ConsumeDetailEntity mConsumeDetailEntityNew, int i) {
            // A null record leaves the row's views as they were.
            if (mConsumeDetailEntityNew != null) {
                holder.setText(R.id.tv_consume_type, StringUtils.toSafeString(mConsumeDetailEntityNew.name));
                // Times are shown to the minute, for example "2024-03-05 12:30"-style output from
                // the given pattern.
                holder.setText(R.id.tv_consume_time, DateUtil.format(mConsumeDetailEntityNew.time, "yyyy-MM-dd HH:mm"));
                holder.setText(R.id.tv_amount, StringUtils.formatAmount(mConsumeDetailEntityNew.amount));
            }
        }
    }
}
