/*
 * Lists grant records, with each row showing the creation time and the amount. A single delegate
 * accepts every item, so all rows use item_grant_detail_list.
 */
package com.zendero.user.adapter;

import android.content.Context;

import com.zendero.framework.library.adapter.rv.ItemViewDelegate;
import com.zendero.framework.library.adapter.rv.MultiItemTypeAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.user.R;
import com.zendero.user.bean.NewGrantDetailEntity;

public class ADA_NewGrantDetail extends MultiItemTypeAdapter<NewGrantDetailEntity> {

    public ADA_NewGrantDetail(Context context) {
        super(context);
        addItemViewDelegate(new GrantDetailDelegate());
    }

    class GrantDetailDelegate implements ItemViewDelegate<NewGrantDetailEntity> {

        @Override
        public int getItemLayoutId() {
            return R.layout.item_grant_detail_list;
        }

        @Override
        public boolean isForViewType(NewGrantDetailEntity item, int position) {
            return true;
        }

        @Override
        public void bindItem(ViewHolder holder, NewGrantDetailEntity entity, int position) {


            // A null entity leaves the row's views as they were.
            if (null != entity) {
                holder.setText(R.id.tv_grant_time, entity.getCreate_time());
                // Appending an empty string turns the amount into text for setText.
                holder.setText(R.id.tv_grant_money,entity.getAmount()+"");
            }
        }
    }
}
