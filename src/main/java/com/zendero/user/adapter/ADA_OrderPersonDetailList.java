/*
 * Inflates item_order_person_detail for each OrderEntity, but convert binds no data, so every row
 * shows the layout as inflated.
 */
package com.zendero.user.adapter;

import android.content.Context;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.user.R;
import com.zendero.user.bean.OrderEntity;

public class ADA_OrderPersonDetailList extends CommonAdapter<OrderEntity> {

    public ADA_OrderPersonDetailList(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_order_person_detail;
    }

    /**
     * Sets nothing, so entity and position have no effect on the row.
     */
    @Override
    protected void convert(ViewHolder holder, OrderEntity entity, int position) {

    }
}
