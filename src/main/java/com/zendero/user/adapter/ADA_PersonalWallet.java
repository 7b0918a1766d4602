/*
 * Shows a wallet's consume and recharge records in a list that has a header row. The constructor
 * registers two delegates, and each entry's isHead flag decides which one renders it. Entries with
 * isHead true get the personal_wallet_header layout and have no data bound into it. All other
 * entries get item_personal_wallet, filled with the remark, the amount, the balance after the
 * record and the creation time.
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
 * 个人钱包
 */
public class ADA_PersonalWallet extends MultiItemTypeAdapter<WalletInfoEntity.ConsumeDetailEntity> {

    /**
     * The two delegates test opposite values of isHead, so every entry matches exactly one of
     * them, whatever order they are registered in.
     */
    public ADA_PersonalWallet(Context context, List<WalletInfoEntity.ConsumeDetailEntity> datas) {
        super(context, datas);

        addItemViewDelegate(new PersonalWalletHeaderDelegate());//header
        addItemViewDelegate(new PersonalWalletItemDelegate());//item
    }

    /**
     * 个人钱包 - 列表
     */
    private class PersonalWalletItemDelegate implements ItemViewDelegate<WalletInfoEntity.ConsumeDetailEntity> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_personal_wallet;
        }

        @Override
        public boolean isForViewType(WalletInfoEntity.ConsumeDetailEntity item, int position) {
            return !item.isHead;
        }

        /**
         * Amount and balance go through toText first and then formatAmount. The timestamp is shown
         * as "yyyy-MM-dd HH:mm", for example "2000-01-31 18:05".
         */
        @Override
        public void convert(ViewHolder holder, WalletInfoEntity.ConsumeDetailEntity consumeDetailEntity, int position) {
            //消费类型/充值类型
            holder.setText(R.id.tv_consume_type, StringUtils.toText(consumeDetailEntity.remark));
            //消费金额
            holder.setText(R.id.tv_consume_amount, StringUtils.formatAmount(StringUtils.toText(consumeDetailEntity.amount)));
            //我的余额
            holder.setText(R.id.tv_my_balance, StringUtils.formatAmount(StringUtils.toText(consumeDetailEntity.current_amount)));
            //消费时间
            holder.setText(R.id.tv_consume_time, DateUtil.format(consumeDetailEntity.create_time, "yyyy-MM-dd HH:mm"));

        }
    }

    /**
     * 个人钱包 - 头部
     */
    private class PersonalWalletHeaderDelegate implements ItemViewDelegate<WalletInfoEntity.ConsumeDetailEntity> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.personal_wallet_header;
        }

        @Override
        public boolean isForViewType(WalletInfoEntity.ConsumeDetailEntity item, int position) {
            return item.isHead;
        }

        /**
         * Binds nothing, so the header shows only what its layout already contains.
         */
        @Override
        public void convert(ViewHolder holder, WalletInfoEntity.ConsumeDetailEntity consumeDetailEntity, int position) {

        }
    }
}
