/*
 * Renders restaurant details as a list that mixes two row kinds built from the same BussinessInfor
 * type. MultiItemTypeAdapter asks each registered delegate's isForViewType which one handles a
 * row; that delegate's layout and convert are then used. viewType 0 gets a row with an icon and
 * two texts, and viewType 1 gets a row of facility tags for parking, wifi and private rooms.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.TextView;

import com.zendero.framework.library.adapter.rv.ItemViewDelegate;
import com.zendero.framework.library.adapter.rv.MultiItemTypeAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.BussinessInfor;

public class ADA_RestaurantInformation extends MultiItemTypeAdapter<BussinessInfor>{


    public ADA_RestaurantInformation(Context context) {
        super(context);
        // Both delegates are registered here before any data is shown; a row whose viewType is
        // neither 0 nor 1 matches neither of them.
        addItemViewDelegate(new InfoItemDelegate());//设置餐馆信息
        addItemViewDelegate(new OtherInfoDelegate());//设置其他信息
    }

    class OtherInfoDelegate implements ItemViewDelegate<BussinessInfor> {

        @Override
        public int getLayoutId() {
            return R.layout.item_restaurant_infor_other;
        }

        @Override
        public boolean isForViewType(BussinessInfor item, int position) {
            return item.getViewType()==1;
        }

        /**
         * Each tag is set to VISIBLE or GONE in both branches, so recycled rows never keep an
         * earlier state. Parking and wifi show when their flag is 1. The room tag shows when
         * room_status is 0, the opposite sense, so room_status 1 hides it.
         */
        @Override
        public void convert(ViewHolder holder, BussinessInfor item, int position) {
            if(item!=null){
                if(item.getParking()==1){
                    holder.getView(R.id.tv_park).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.tv_park).setVisibility(View.GONE);
                }

                if(item.getWifi()==1){
                    holder.getView(R.id.tv_wifi).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.tv_wifi).setVisibility(View.GONE);
                }

                if(item.getRoom_status()==0){
                    holder.getView(R.id.tv_room).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.tv_room).setVisibility(View.GONE);
                }
            }

        }
    }



    class InfoItemDelegate implements ItemViewDelegate<BussinessInfor>{

        @Override
        public int getLayoutId() {
            return R.layout.item_restaurant_infor;
        }

        @Override
        public boolean isForViewType(BussinessInfor item, int position) {
            return item.getViewType()==0;
        }

        @Override
        public void convert(ViewHolder holder, BussinessInfor item, int position) {
            if(item!=null){
                TextView textView = (TextView) holder.getView(R.id.tv_left);
                // The icon is a drawable resource id taken from the item. Its bounds are set to
                // its minimum size because setCompoundDrawables, unlike the WithIntrinsicBounds
                // variant, draws nothing without bounds.
                Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(),item.getIcon(),null);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null,null,null);
                holder.setText(R.id.tv_left,StringUtils.nullToEmpty(item.getLeftText()));
                holder.setText(R.id.tv_right,StringUtils.nullToEmpty(item.getRightText()));
            }

        }
    }
}
