/*
 * Shows a department's account list, where entries flagged isHeader show a card number and balance
 * and all other entries show one line of text. The two delegates split rows on that flag, so every
 * entity matches exactly one of them. Taps on non-header rows send the bound position to the
 * DepartmentClickListener passed to the constructor.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.View;

import com.zendero.framework.library.adapter.rv.ItemViewDelegate;
import com.zendero.framework.library.adapter.rv.MultiItemTypeAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.user.R;
import com.zendero.user.bean.DepartmentAccountEntity;

/**
 * description: (部门账户信息列表 Adapter)
 */
public class ADA_DepartmentAccount extends MultiItemTypeAdapter<DepartmentAccountEntity> {

    /**
     * Receives the position of tapped non-header rows; when null, taps do nothing.
     */
    private DepartmentClickListener clickListener;

    public interface DepartmentClickListener {
        /**
         * i is the adapter position captured when the row was bound.
         */
        void onPositionClick(int i);
    }

    /**
     * The header delegate and the item delegate have complementary isForType checks, so each
     * entity matches exactly one of them.
     */
    public ADA_DepartmentAccount(Context context, DepartmentClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        addItemViewDelegate(new DepartmentHeaderDelegate());
        addItemViewDelegate(new DepartmentItemDelegate());
    }


    class DepartmentHeaderDelegate implements ItemViewDelegate<DepartmentAccountEntity> {
        @Override
        public int getLayoutId() {
            return R.layout.item_department_account_header;
        }

        @Override
        public boolean isForType(DepartmentAccountEntity item, int position) {
            return item.isHeader;
        }

        @Override
        public void bindView(ViewHolder holder, DepartmentAccountEntity entity, int position) {
            // A null entity is not bound, so the row's text views are left unchanged.
            if (entity != null) {
                holder.setText(R.id.tv_card_num, entity.card_num);
                holder.setText(R.id.tv_account_balance, entity.balance);
            }
        }
    }


    class DepartmentItemDelegate implements ItemViewDelegate<DepartmentAccountEntity> {
        @Override
        public int getLayoutId() {
            return R.layout.item_department_account_list;
        }

        @Override
        public boolean isForType(DepartmentAccountEntity item, int position) {
            return !item.isHeader;
        }

        @Override
        public void bindView(ViewHolder holder, DepartmentAccountEntity entity, final int position) {
            if (entity != null) {
                holder.setText(R.id.tv_item, entity.itemContent);
                // The click listener is replaced on every bind, so a recycled view reports only
                // its latest position.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the final parameter captured at bind time, not looked up
                        // again when the row is clicked.
                        if (clickListener != null) clickListener.onPositionClick(position);
                    }
                });

            }
        }
    }
}
