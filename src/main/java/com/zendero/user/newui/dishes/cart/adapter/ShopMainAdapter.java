/*
 * Shows a two-level list of menus and their meals: each row is a MenuListBean, and its meals are
 * added into a container shown only while the menu is checked. Selection is held in the beans'
 * check flags. A click on a new menu or meal clears all flags, checks the chosen pair and copies
 * menu and meal details into each MenuDishBean of that meal. It then reports a flat index and the
 * menu name to the listener and redraws every row. The menu and meal names copied there are the
 * fields CartDishAdapter compares when counting free-charge items.
 */
package com.zendero.user.newui.dishes.cart.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zendero.framework.library.base.BaseListAdapter;
import com.zendero.user.R;
import com.zendero.user.bean.MenuDishBean;
import com.zendero.user.bean.MenuListBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class ShopMainAdapter extends BaseListAdapter<MenuListBean> {

    private OnCategoryClickListener listener;
    private int position;
    /**
     * Latches true after the first meal of row 0 is auto-checked or a row with no meal list is
     * drawn, and is never reset.
     */
    private boolean defaultSelected = false;
    private int selectedIndex = -1;
    private MenuListBean menuList;

    public interface OnCategoryClickListener {
        void onCategoryClick(View view, int position, String title);
    }

    private Context context;

    public ShopMainAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
    }

    public void setListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    public void setMenuList(MenuListBean menuList) {
        this.menuList = menuList;
    }

    public MenuListBean getMenuList() {
        return menuList;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        final MenuListBean item = dataList.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_categorize, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (item != null) {
            //父级区域
            final List<MenuListBean.MealListBean> mealList = item.getMealList();
            // The divider follows the menu's check flag alone, whether or not the menu has meals.
            viewHolder.line.setVisibility(item.getCheck() ? View.VISIBLE : View.GONE);
            viewHolder.llItemMealContainer.setVisibility(item.getCheck() ? View.VISIBLE : View.GONE);
            viewHolder.llItemMealContainer.setBackgroundColor(
                    item.getCheck() ? baseContext.getResources().getColor(R.color.white) : baseContext.getResources().getColor(R.color.left_list));
            if (mealList == null) {
                // With no meal list, the default meal selection is given up.
                defaultSelected = true;
            } else {
                viewHolder.llItemMealContainer.removeAllViews();
                for (int i = 0; i < mealList.size(); i++) {
                    final MenuListBean.MealListBean subItem = mealList.get(i);
                    // Only the first meal of row 0 is checked by default, and only once.
                    if (!defaultSelected && position == 0 && i == 0) {
                        subItem.setCheck(true);
                        defaultSelected = true;
                    }
                    //子级区域
                    View view = inflater.inflate(R.layout.item_sub_categorize, null);
                    final TextView tvCategory = (TextView) view.findViewById(R.id.tv_category);
                    final View viewLeft = view.findViewById(R.id.view_left);
                    AutoLinearLayout parentLayout = (AutoLinearLayout) view.findViewById(R.id.ll_categorize);
                    final int itemPosition = i;

                    viewLeft.setVisibility(subItem.getCheck() ? View.VISIBLE : View.INVISIBLE);
                    tvCategory.setText(subItem.getMeal());
                    tvCategory.setSelected(subItem.getCheck());

                    parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the meal that is already selected does nothing.
                            if (!tvCategory.isSelected()) {
                                //重置餐别的状态
                                for (MenuListBean bean : dataList) {
                                    // Every menu and meal flag is cleared first, so only the
                                    // clicked pair stays checked.
                                    bean.setCheck(false);
                                    if (bean.getMealList() == null) continue;
                                    for (MenuListBean.MealListBean bean2 : bean.getMealList()) {
                                        bean2.setCheck(false);
                                    }
                                }
                                item.setCheck(true);
                                subItem.setCheck(true);
                                List<MenuDishBean> menuDishList = subItem.getSkuDish();
                                if (menuDishList != null) {
                                    // Each dish of the chosen meal gets its menu's name, reserve
                                    // time, week time and reserve flag, and its meal's name, time,
                                    // id, reserve flag and value, overwriting what it held.
                                    for (MenuDishBean bean : menuDishList) {
                                        //将菜单和餐别信息写入每个菜品
                                        bean.setMealName(subItem.getMeal());
                                        bean.setMenuName(item.getMenuName());
                                        bean.setReverseTime(item.getReverseTime());
                                        bean.setMealWeekTime(item.getMealWeekTime());
                                        bean.setTime(subItem.getTime());
                                        bean.setMealId(subItem.getMealId());
                                        bean.setMenuIsReserve(item.getIsReserve());
                                        bean.setMealIsReserve(subItem.getIsReserve());
                                        bean.setValue(subItem.getValue());
                                    }
                                }
                                int count = 0;
                                // Flat index: each earlier menu adds its meal count, and a menu
                                // with no meal list adds 0. For example, menus with 2 and 3 meals
                                // before it put meal 1 of this menu at 1 + 5 = 6.
                                for (int i = 0; i < position; i++) {
                                    count += dataList.get(i).getMealList() == null ? 0 : dataList.get(i).getMealList().size();
                                }
                                listener.onCategoryClick(v, itemPosition + count, item.getMenuName());
                                // Redraws all rows so the flags set above decide the highlight.
                                notifyDataSetChanged();
                            }
                        }
                    });
                    // Meals are added in list order, so index i in the container is meal i.
                    viewHolder.llItemMealContainer.addView(view, i);
                }
            }
        }
        com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);

        //设置默认选中
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Checked menus get elevation 10 and others 0, on API 21 and up only.
            viewHolder.cardView.setElevation(item.getCheck() ? 10 : 0);
        }
        viewHolder.tvParentCategory.setText(item.getMenuName());
        viewHolder.tvParentCategory.setSelected(item.getCheck());
        viewHolder.tvParentCategory.setOnClickListener(new View.OnClickListener() {
            private MenuListBean.MealListBean selectedMeal;

            @Override
            public void onClick(View v) {
                if (!item.getCheck()) {
                    for (MenuListBean bean : dataList) {
                        bean.setCheck(false);
                        if (bean.getMealList() == null) continue;
                        for (MenuListBean.MealListBean bean2 : bean.getMealList()) {
                            bean2.setCheck(false);
                        }
                    }
                    item.setCheck(true);
                    // The first meal becomes the selected one, so a menu row is expected to hold
                    // at least one meal when its title is clicked.
                    selectedMeal = item.getMealList().get(0);
                    selectedMeal.setCheck(true);
                    List<MenuDishBean> menuDishList = selectedMeal.getSkuDish();
                    if (menuDishList != null) {
                        // The same copying as for a meal click, here applied to the first meal's
                        // dishes.
                        for (MenuDishBean bean : menuDishList) {
                            //将菜单和餐别信息写入每个菜品
                            bean.setMealName(selectedMeal.getMeal());
                            bean.setMenuName(item.getMenuName());
                            bean.setReverseTime(item.getReverseTime());
                            bean.setMealWeekTime(item.getMealWeekTime());
                            bean.setTime(selectedMeal.getTime());
                            bean.setMealId(selectedMeal.getMealId());
                            bean.setMenuIsReserve(item.getIsReserve());
                            bean.setMealIsReserve(selectedMeal.getIsReserve());
                            bean.setValue(selectedMeal.getValue());
                        }
                    }

                    int count = 0;
                    // Flat index of this menu's first meal, counted as in the meal click; for
                    // example, 2 and 3 meals before it give 5.
                    for (int i = 0; i < position; i++) {
                        count += dataList.get(i).getMealList() == null ? 0 : dataList.get(i).getMealList().size();
                    }
                    listener.onCategoryClick(v, count, item.getMenuName());
                    notifyDataSetChanged();
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.ll_item_meal_container)
        LinearLayout llItemMealContainer;

        @Bind(R.id.card_view)
        CardView cardView;

        @Bind(R.id.tv_parent_category)
        TextView tvParentCategory;

        @Bind(R.id.parent_title_line)
        View line;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
