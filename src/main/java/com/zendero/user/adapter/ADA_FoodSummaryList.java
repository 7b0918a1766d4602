/*
 * Lists meal summaries per shop window, each row showing its dish lines and expanding or
 * collapsing on tap. Views are recycled through a tagged ViewHolder. Expansion lives in an
 * identity set owned by the adapter, so bind and click both read the same state. Each bind
 * rebuilds the dish rows and then applies that state to the count text, the arrow and the dish
 * container.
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
import com.zendero.user.bean.OrderOrganizationMealSummaryReqEntity;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class ADA_FoodSummaryList extends BaseListAdapter<OrderOrganizationMealSummaryReqEntity> {
    /**
     * The set is keyed by object identity, not equals. A new entity instance, for example after
     * the list is reloaded, starts collapsed, and entries for removed items stay in the set.
     */
    private final Set<OrderOrganizationMealSummaryReqEntity> expandedItems =
            Collections.newSetFromMap(new IdentityHashMap<OrderOrganizationMealSummaryReqEntity, Boolean>());

    public ADA_FoodSummaryList(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final OrderOrganizationMealSummaryReqEntity data = dataList.get(position);
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_food_summary, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            // Only newly inflated views are scaled. Recycled views keep the size they were given
            // here.
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Binding is skipped when the item is null.
        if (data != null) {
            viewHolder.tvShopWindowName.setText(data.getShopWindowName());
            // The ordered quantity is shown with the portion suffix.
            viewHolder.tvMealOrderedNum.setText(data.getOrderQuantity() + "份");
            // Dish rows are rebuilt on every bind so a recycled view shows the current item's dishes.
            viewHolder.llItemMealContainer.removeAllViews();
            List<OrderOrganizationMealSummaryReqEntity.ResultMenuEntitiesBean> resultMenuEntities = data.getResultMenuEntities();
            // getResultMenuEntities must not return null, because the loop reads its size
            // directly.
            for (int i = 0; i < resultMenuEntities.size(); i++) {
                OrderOrganizationMealSummaryReqEntity.ResultMenuEntitiesBean resultMenuEntitiesBean = resultMenuEntities.get(i);
                View foodView = inflater.inflate(R.layout.item_single_meal, null);
                TextView tvFoodName = (TextView) foodView.findViewById(R.id.tv_food_name);
                TextView tvFoodNum = (TextView) foodView.findViewById(R.id.tv_food_num);
                tvFoodName.setText(resultMenuEntitiesBean.getName());
                tvFoodNum.setText(resultMenuEntitiesBean.getCount() + "份");
                // Inserting at index i keeps the dishes in list order inside the container.
                viewHolder.llItemMealContainer.addView(foodView, i);
            }
            // Expansion is kept per item in the adapter, and the view is set from it on each bind.
            boolean expanded = expandedItems.contains(data);
            viewHolder.tvMealOrderedNum.setSelected(expanded);
            viewHolder.ivArrowRight.setSelected(expanded);
            viewHolder.llItemMealContainer.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
        // The listener is replaced on every bind, so it always captures this position's data and
        // holder.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count text and arrow both follow the item's stored expansion state.
                if (!expandedItems.remove(data)) {
                    expandedItems.add(data);
                }
                boolean expanded = expandedItems.contains(data);
                viewHolder.tvMealOrderedNum.setSelected(expanded);
                viewHolder.ivArrowRight.setSelected(expanded);
                viewHolder.llItemMealContainer.setVisibility(expanded ? View.VISIBLE : View.GONE);
            }
        });
        return convertView;
    }

    /**
     * Scroll events need no handling in this list.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * The fields are filled by the generated binder when the holder is constructed.
     */
    class ViewHolder {
        @Bind(R.id.tv_shop_window_name)
        TextView tvShopWindowName;
        @Bind(R.id.tv_meal_ordered_num)
        TextView tvMealOrderedNum;
        @Bind(R.id.iv_arrow_right)
        ImageView ivArrowRight;
        @Bind(R.id.tv_take_meal)
        TextView tvTakeMeal;
        @Bind(R.id.ll_item_meal_container)
        LinearLayout llItemMealContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
