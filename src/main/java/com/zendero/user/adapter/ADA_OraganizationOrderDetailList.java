/*
 * Shows one row per person in an organization order: the person's name, their ordered quantity and
 * a collapsible list of their meals. getView reuses rows through the view tag. It rebuilds the
 * meal lines only when the holder is bound to a different entity, and that rebuild resets the row
 * to collapsed. Tapping a row flips the selected state of the quantity text and the arrow
 * together, then shows or hides the meal list to match.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zendero.framework.library.base.BaseListAdapter;
import com.zendero.user.R;
import com.zendero.user.bean.OrderOrganizationDetailReqEntity;

import java.util.List;

public class ADA_OraganizationOrderDetailList extends BaseListAdapter<OrderOrganizationDetailReqEntity> {


    public ADA_OraganizationOrderDetailList(Context context) {
        super(context);
    }
    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder mHolder;
        OrderOrganizationDetailReqEntity mOrderOrganizationEntity = items.get(i);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_organization_order_detail, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // The meal rows and the expanded state are rebuilt whenever the view is bound to a
        // different person. A null result-menu list would throw here.
        if (null != mOrderOrganizationEntity && mHolder.boundEntity != mOrderOrganizationEntity) {
            // The comparison is by reference. A recycled row shown again with the same entity
            // object keeps its meal lines and its expanded or collapsed state.
            mHolder.boundEntity = mOrderOrganizationEntity;
            // Both selectors are reset together because the click handler flips them as a pair.
            // Visibility reads only the quantity text's state.
            mHolder.tvEachPersonOrderedNum.setSelected(false);
            mHolder.ivArrowRight.setSelected(false);
            mHolder.llItemMealContainer.removeAllViews();
            List<OrderOrganizationDetailReqEntity.ResultMenuEntitiesBean> mMenuEntities = mOrderOrganizationEntity.getResultMenuEntities();
            for (int j=0;j<mMenuEntities.size();j++){
                OrderOrganizationDetailReqEntity.ResultMenuEntitiesBean resultMenuEntitiesBean = mMenuEntities.get(j);
                View temView = inflater.inflate(R.layout.item_single_meal, null);
                TextView mTvFoodName = (TextView) temView.findViewById(R.id.tv_food_name);
                TextView mTvFoodNum = (TextView) temView.findViewById(R.id.tv_food_num);
                mTvFoodName.setText(resultMenuEntitiesBean.getName());
                // Each meal line shows the name and the count with the 份 suffix. For example, a
                // count of 2 shows 2份.
                mTvFoodNum.setText(resultMenuEntitiesBean.getCount() + "份");
                mHolder.llItemMealContainer.addView(temView,j);
            }
        }
        if (null != mOrderOrganizationEntity) {
            mHolder.tvOrderPeopleName.setText(mOrderOrganizationEntity.getCustomerName());
            mHolder.tvEachPersonOrderedNum.setText(mOrderOrganizationEntity.getOrderQuantity()+"份");
            // A fresh binding resets to collapsed and hides the meals, while an unchanged binding
            // keeps its last visibility.
            mHolder.llItemMealContainer.setVisibility(mHolder.tvEachPersonOrderedNum.isSelected()?View.VISIBLE:View.GONE);
        }
        final ViewHolder finalMHolder = mHolder;
        // Each bind sets a new listener that replaces the previous one. The listener captures this
        // row's holder.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling both selectors keeps the text and the arrow in step. The container's
                // visibility is then derived from the text's new state.
                finalMHolder.tvEachPersonOrderedNum.setSelected(!finalMHolder.tvEachPersonOrderedNum.isSelected());
                finalMHolder.ivArrowRight.setSelected(!finalMHolder.ivArrowRight.isSelected());
                finalMHolder.llItemMealContainer.setVisibility(finalMHolder.tvEachPersonOrderedNum.isSelected()?View.VISIBLE:View.GONE);
            }
        });
        return convertView;
    }


    class ViewHolder {
        @Bind(R.id.tv_order_people_name)
        TextView tvOrderPeopleName;
        @Bind(R.id.tv_each_person_ordered_num)
        TextView tvEachPersonOrderedNum;
        @Bind(R.id.iv_arrow_right)
        ImageView ivArrowRight;
        @Bind(R.id.ll_item_meal_container)
        LinearLayout llItemMealContainer;
        /**
         * The entity these views last showed, compared by reference in getView. It is null until
         * the first bind.
         */
        OrderOrganizationDetailReqEntity boundEntity;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
