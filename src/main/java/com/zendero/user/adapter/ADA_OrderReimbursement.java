/*
 * Lists reimbursement lines as left and right text pairs and picks one of two row layouts for each
 * item from its type field. Type 0 items get the plain reimbursement layout. Type 1 items get the
 * bottom layout, whose divider is hidden on the list's final row.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.View;

import com.zendero.framework.library.adapter.rv.ItemViewDelegate;
import com.zendero.framework.library.adapter.rv.MultiItemTypeAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.ApplyProjectBean;

public class ADA_OrderReimbursement extends MultiItemTypeAdapter<ApplyProjectBean> {

    public ADA_OrderReimbursement(Context context) {
        super(context);
        this.addItemViewDelegate(new BottomItemDelegate());
        this.addItemViewDelegate(new ReimbursementItemDelegate());
    }

    class ReimbursementItemDelegate implements ItemViewDelegate<ApplyProjectBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_order_reimbursement;
        }

        @Override
        public boolean isForViewType(ApplyProjectBean item, int position) {
            // The two delegates test different type values, so an item matches at most one of
            // them.
            return item.getType() == 0;
        }

        @Override
        public void convert(ViewHolder holder, ApplyProjectBean item, int position) {
            holder.setText(R.id.tv_right, StringUtils.toSafeString(item.getRightText()));
            holder.setText(R.id.tv_left, StringUtils.toSafeString(item.getLeftText()));
        }
    }

    class BottomItemDelegate implements ItemViewDelegate<ApplyProjectBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_apply_project_bottom;
        }

        @Override
        public boolean isForViewType(ApplyProjectBean item, int position) {
            // Type 1 picks the bottom layout, and this is the only delegate that touches the
            // view_line divider.
            return item.getType() == 1 ;
        }

        @Override
        public void convert(ViewHolder holder, ApplyProjectBean item, int position) {
            holder.setText(R.id.tv_right, StringUtils.toSafeString(item.getRightText()));
            holder.setText(R.id.tv_left, StringUtils.toSafeString(item.getLeftText()));
            // Compares against the size of the whole list, not the number of type 1 rows. With
            // four items, only position 3 hides its divider. The else branch shows the line again
            // because a recycled row may arrive with it hidden.
            if (position == getDatas().size()-1) {
                holder.getView(R.id.view_line).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
            }
        }
    }

}
