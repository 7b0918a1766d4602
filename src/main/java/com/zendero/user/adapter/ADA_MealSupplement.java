/*
 * Shows meal-supplement or transaction records, or a single empty-state row. Each record's isEmpty
 * flag picks between the record delegate and the empty delegate. supplementType changes only how
 * record titles are drawn. setRecord replaces the whole list with one item, which is how a caller
 * can switch the list to its empty row.
 */
package com.zendero.user.adapter;

import android.content.Context;

import com.zendero.framework.library.adapter.rv.ItemViewDelegate;
import com.zendero.framework.library.adapter.rv.MultiItemTypeAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.NewWalletInfoEntity;

import java.util.List;

/**
 * 餐补明细 Adapter
 */
public class ADA_MealSupplement extends MultiItemTypeAdapter<NewWalletInfoEntity.RecordsBean> {

    /**
     * Defaults to 1. Only the value 0 changes behaviour, giving every record the same fixed title
     * in place of its own name.
     */
    private int supplementType = 1;

    public ADA_MealSupplement(Context context, List<NewWalletInfoEntity.RecordsBean> datas) {
        super(context, datas);
        addItemViewDelegate(new SupplementItemDelegate());
        addItemViewDelegate(new EmptyItemDelegate());
    }

    /**
     * Same as the two-argument constructor, but also sets supplementType.
     */
    public ADA_MealSupplement(Context context, List<NewWalletInfoEntity.RecordsBean> datas, int supplementType) {
        super(context, datas);
        addItemViewDelegate(new SupplementItemDelegate());
        addItemViewDelegate(new EmptyItemDelegate());
        this.supplementType = supplementType;
    }

    /**
     * Discards all current records and leaves exactly one. An entity with isEmpty true makes the
     * list show only the empty message.
     */
    public void setRecord(NewWalletInfoEntity.RecordsBean entity) {
        mDatas.clear();
        mDatas.add(entity);
        notifyDataSetChanged();
    }

    /**
     * 餐补记录
     */
    private class SupplementItemDelegate implements ItemViewDelegate<NewWalletInfoEntity.RecordsBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_meal_allowance;
        }

        @Override
        public boolean isForViewType(NewWalletInfoEntity.RecordsBean item, int position) {
            // Complements the empty delegate's check, so each item matches exactly one delegate.
            return !item.isEmpty;
        }

        @Override
        public void convert(ViewHolder holder, NewWalletInfoEntity.RecordsBean entity, int i) {
            if (entity != null) {
                holder.setText(R.id.tv_consume_type,supplementType==0?"发放餐补":StringUtils.toSafeString(entity.getName()));
                holder.setText(R.id.tv_consume_time,DateUtil.format(entity.getTime(),"yyyy-MM-dd HH:mm:ss"));
                // Only amounts above zero get a "+" prefix. An amount of 12.5 is shown as "+"
                // followed by its formatted value, while zero gets no prefix.
                if(entity.getAmount()>0) {
                    holder.setText(R.id.tv_amount,"+"+StringUtils.formatAmount(StringUtils.toSafeString(entity.getAmount())));
                }else{
                    holder.setText(R.id.tv_amount,StringUtils.formatAmount(StringUtils.toSafeString(entity.getAmount())));
                }
            }
        }
    }


    /**
     * 无数据列表项
     */
    private class EmptyItemDelegate implements ItemViewDelegate<NewWalletInfoEntity.RecordsBean>{


        @Override
        public int getItemViewLayoutId() {
            // Placeholder row that uses the shared message layout, not a list-item layout.
            return R.layout.message;
        }

        @Override
        public boolean isForViewType(NewWalletInfoEntity.RecordsBean item, int position) {
            return  item.isEmpty;
        }

        @Override
        public void convert(ViewHolder holder, NewWalletInfoEntity.RecordsBean item, int position) {
            if(item!=null){
                // mealType 1 picks the no-transaction-history text, and any other value picks the
                // no-meal-supplement text. Both use the same icon.
                holder.setText(R.id.message_info,item.mealType==1? context.getString(R.string.no_deal_history):context.getString(R.string.no_meal_supplement));
                holder.setImageResource(R.id.message_icon,R.drawable.ic_no_pay_history);
            }
        }
    }

}
