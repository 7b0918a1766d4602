/*
 * Shows one row per menu in a ShowMenuBean: the menu name, its time text, and a collapsible
 * container with one view per meal. Each meal view has a name badge, a time and the dish names
 * joined with 、. bindItemHolder rebuilds the container on every bind. It also wires a click on the
 * row header that flips the selected flag of the time text and the arrow, and the container is
 * hidden while the time text is selected. ButterKnife fills the holder's fields in its
 * constructor.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.user.R;
import com.zendero.user.bean.ShowMenuBean;

import java.util.List;

public class ADA_ShowMenuDetailList extends RecyclerView.Adapter<ADA_ShowMenuDetailList.MyViewHolder>{

    /**
     * Scratch holder for the dish list of the meal being built; each meal overwrites it, so after
     * a bind it holds the last meal's dishes.
     */
    private List<ShowMenuBean.MenuListBean.MealListBean.SkuDishBean> skuDishes;

    private LayoutInflater inflater;
    private Context context;
    /**
     * Source of the rows; getItemCount and bindItemHolder both read its menu list.
     */
    ShowMenuBean menuBean;
    public ADA_ShowMenuDetailList(Context ctx, ShowMenuBean menuBean) {
        this.inflater = LayoutInflater.from(ctx);
        this.context = ctx;
        this.menuBean = menuBean;
    }
    /**
     * 加载布局
     */
    public MyViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_show_menu_detail,parent,false);
        return new MyViewHolder(view);
    }

    /**
     * 设置值
     */
    public void bindItemHolder(final MyViewHolder holder, int position) {
        final ShowMenuBean.MenuListBean entity = menuBean.getMenuList().get(position);
        if (entity!=null){
            holder.tvOrderPeopleName.setText(entity.getMenuName());
            holder.tvEachPersonOrderedNum.setText(entity.getReverseTime());
            List<ShowMenuBean.MenuListBean.MealListBean> mealListBeen = entity.getMealList();

            // Clears the meal views left from a recycled holder before adding the views for this
            // row, also when the meal list is empty.
            if(holder.llItemMealContainer!=null){
                holder.llItemMealContainer.removeAllViews();
            }
            if(ListUtils.isNotEmpty(mealListBeen)){
                for (int c=0;c<mealListBeen.size();c++) {
                    ShowMenuBean.MenuListBean.MealListBean mealListBean = mealListBeen.get(c);
                    // A new view is inflated for each meal and added at index c, so the
                    // container's order matches the meal list.
                    View singleMenuView = LayoutInflater.from(context).inflate(R.layout.item_single_menu, null);
                    TextView tvFoodName = (TextView)singleMenuView.findViewById(R.id.tv_food_name);
                    TextView tvMealName = (TextView)singleMenuView.findViewById(R.id.tv_meal_name);
                    TextView tvTime = (TextView)singleMenuView.findViewById(R.id.tv_time);
                    View lineView = singleMenuView.findViewById(R.id.line);
                    tvMealName.setText(mealListBean.getMeal());
                    // The meal name chooses the badge background; a name outside the five cases
                    // keeps the layout's default background.
                    switch (mealListBean.getMeal()){
                        case "早":
                            tvMealName.setBackgroundResource(R.drawable.bg_cirle);
                            break;
                        case "中":
                            tvMealName.setBackgroundResource(R.drawable.bg_cirle_yellow);
                            break;
                        case "加班":
                            tvMealName.setBackgroundResource(R.drawable.bg_cirle_blue);
                            break;
                        case "晚":
                            tvMealName.setBackgroundResource(R.drawable.bg_cirle_light_blue);
                            break;
                        case "全天":
                            tvMealName.setBackgroundResource(R.drawable.bg_cirle_orange);
                            break;
                    }
                    tvTime.setText(mealListBean.getTime());
                    skuDishes= mealListBean.getSkuDish();
                    StringBuilder sb = new StringBuilder();
                    // Dish names are joined with 、 between them and nothing after the last, e.g.
                    // dishes A, B, C give A、B、C; with no dishes the food name keeps the layout's
                    // text.
                    if(ListUtils.isNotEmpty(skuDishes)){
                        for (int j=0;j<skuDishes.size();j++){
                            sb.append(skuDishes.get(j).getMenuDishName());
                            if(j<skuDishes.size()-1){
                                sb.append("、");
                            }
                        }
                        tvFoodName.setText(sb);
                    }
                    holder.llItemMealContainer.addView(singleMenuView,c);
                }
            }
            com.zhy.autolayout.utils.AutoUtils.autoSize(holder.llContent);
        }
        // The collapsed state lives in the selected flag of tvEachPersonOrderedNum, which this
        // bind doesn't reset, so visibility follows whatever flag this holder already has.
        holder.llItemMealContainer.setVisibility(holder.tvEachPersonOrderedNum.isSelected()?View.GONE : View.VISIBLE);
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text and arrow flags flip together, then the container's visibility is
                // derived again from the text's new flag: selected hides it, unselected shows it.
                holder.tvEachPersonOrderedNum.setSelected(!holder.tvEachPersonOrderedNum.isSelected());
                holder.ivArrowRight.setSelected(!holder.ivArrowRight.isSelected());
                holder.llItemMealContainer.setVisibility(holder.tvEachPersonOrderedNum.isSelected()?View.GONE : View.VISIBLE);
            }
        });

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // A missing bean or menu list gives zero rows instead of an exception.
        return  ((menuBean == null || menuBean.getMenuList() == null) ? 0 : menuBean.getMenuList().size());
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_order_people_name)
        TextView tvOrderPeopleName;
        @Bind(R.id.tv_each_person_ordered_num)
        TextView tvEachPersonOrderedNum;
        @Bind(R.id.iv_arrow_right)
        ImageView ivArrowRight;
        @Bind(R.id.ll_item_meal_container)
        LinearLayout llItemMealContainer;
        @Bind(R.id.ll_content)
        LinearLayout llContent;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
