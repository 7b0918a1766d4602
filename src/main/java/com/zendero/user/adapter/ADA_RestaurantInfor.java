/*
 * Shows BusinessInfoAdapter.BusinessInfo entries as two-column rows, putting each item's left and
 * right text into tv_left and tv_right of item_bussiness_infor.
 */
package com.zendero.user.adapter;

import android.content.Context;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;

public class ADA_RestaurantInfor extends CommonAdapter<BusinessInfoAdapter.BusinessInfo>{


    public ADA_RestaurantInfor(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_bussiness_infor;
    }

    @Override
    protected void convert(ViewHolder holder, BusinessInfoAdapter.BusinessInfo item, int position) {
        // A null item leaves the row untouched, and null texts become empty strings through
        // nullToEmpty.
        if(item!=null){
            holder.setText(R.id.tv_left, StringUtils.nullToEmpty(item.getLeftText()));
            holder.setText(R.id.tv_right,StringUtils.nullToEmpty(item.getRightText()));
        }
    }
}
