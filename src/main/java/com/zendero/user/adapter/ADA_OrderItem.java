/*
 * Binds each DishEntity to a row that shows its name, its quantity prefixed with x, its price
 * after the currency symbol string, and an optional specification line. The adapter plugs into the
 * base adapter through three overrides: the row layout id, a factory that wraps a row view in this
 * holder, and bindView, which fills that holder for one position.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.DishEntity;
import com.zendero.user.util.BaseListAdapter;

public class ADA_OrderItem extends BaseListAdapter<DishEntity> {

    public ADA_OrderItem(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_order_detail_list;
    }

    @Override
    protected ViewHolder2 createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindView(int position, View convertView, ViewHolder2 holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        DishEntity entity = items.get(position);
        // A null entity skips every setter, and the row keeps whatever it already shows.
        if (null != entity) {
            viewHolder.item_order_tv_name.setText(StringUtils.toText(entity.getName()));
            viewHolder.item_order_tv_number.setText("x" + StringUtils.toText(entity.getNum()));
            viewHolder.item_order_tv_price.setText(context.getResources().getString(R.string.RMB_symbol) + StringUtils.toText(entity.getPrice()));
            // The specification line is hidden when the text is null or empty. Otherwise it is
            // made visible again, because a recycled row may have hidden it.
            if (TextUtils.isEmpty(entity.getSpecification())) {
                viewHolder.tv_remarks.setVisibility(View.GONE);
            } else {
                viewHolder.tv_remarks.setVisibility(View.VISIBLE);
                viewHolder.tv_remarks.setText(entity.getSpecification());
            }

        }
    }

    /**
     * Holds the four texts that bindView fills. bindView casts the base ViewHolder2 back to this
     * type.
     */
    class ViewHolder extends BaseListAdapter.ViewHolder2 {
        @Bind(R.id.item_order_tv_name)
        TextView item_order_tv_name;
        @Bind(R.id.item_order_tv_number)
        TextView item_order_tv_number;
        @Bind(R.id.tv_remarks)
        TextView tv_remarks;
        @Bind(R.id.item_order_tv_price)
        TextView item_order_tv_price;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
