/*
 * Shows a two-level category list: each row is a parent category, and its child categories are
 * added into a container that is visible only while the parent is checked. Selection lives in the
 * check flags of the beans; getView only reads them. A click on an unchecked parent or an
 * unselected child clears every flag in the list, checks the clicked pair and works out a flat
 * index over all child slots. It then passes that index and the parent's name to the listener and
 * calls notifyDataSetChanged so each row is redrawn from the new flags. The handlers call the
 * listener without a null check, so setListener has to come before any click.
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
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.user.R;
import com.zendero.user.bean.DishInfoBean;
import com.zendero.user.bean.MenuListBean;
import com.zendero.user.bean.NewMenuListBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class NewShopMainAdapter extends BaseListAdapter<NewMenuListBean.MealListBean.SkuDishTypeDishBean> {

    private OnCategoryClickListener listener;
    private int position;
    /**
     * Set once the first child of row 0 has been auto-checked, or once a row with no child list is
     * drawn. It is never reset, so the default applies at most once per adapter.
     */
    private boolean defaultSelected = false;
    private int selectedIndex = -1;
    private MenuListBean menuList;

    public interface OnCategoryClickListener {
        void onCategoryClick(View view, int position, String title);
    }

    private Context context;

    public NewShopMainAdapter(Context context) {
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

    /**
     * Only stored for getMenuList; getView does not read it.
     */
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
        final NewMenuListBean.MealListBean.SkuDishTypeDishBean item = dataList.get(position);
        // Views are recycled through the tag holder, so every bind below sets each view's state
        // explicitly.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_categorize, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (item != null) {
            //父级区域
            final List<NewMenuListBean.MealListBean.SkuDishTypeDishBean.SkuDishTypeBean> mealList = item.getChildren();
            // The divider shows only for a checked parent that has at least one child.
            viewHolder.line.setVisibility((item.getCheck() && ListUtils.isNotEmpty(mealList)) ? View.VISIBLE : View.GONE);
            // Children of an unchecked parent stay hidden, so only the checked parent shows its
            // list. Its container is white, while the others use the left_list color.
            viewHolder.llItemMealContainer.setVisibility(item.getCheck() ? View.VISIBLE : View.GONE);
            viewHolder.llItemMealContainer.setBackgroundColor(
                    item.getCheck() ? baseContext.getResources().getColor(R.color.white) : baseContext.getResources().getColor(R.color.left_list));
            if (mealList == null) {
                // With no child list the container is still cleared, so a recycled view keeps no
                // children from another row, and the default child selection is given up.
                defaultSelected = true;
                viewHolder.llItemMealContainer.removeAllViews();
            } else {
                viewHolder.llItemMealContainer.removeAllViews();
                for (int i = 0; i < mealList.size(); i++) {
                    final NewMenuListBean.MealListBean.SkuDishTypeDishBean.SkuDishTypeBean subItem = mealList.get(i);
                    // Only the first child of row 0 is checked by default; the parent row's own
                    // flag is not touched here.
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
                    tvCategory.setText(subItem.getName());
                    tvCategory.setSelected(subItem.getCheck());

                    parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Selected state was copied from the child's flag at bind time, so
                            // tapping the already checked child does nothing.
                            if (!tvCategory.isSelected()) {
                                //重置餐别的状态
                                for (NewMenuListBean.MealListBean.SkuDishTypeDishBean category : dataList) {
                                    // Clears every parent and child flag so that, after the click,
                                    // exactly one parent and one child are checked.
                                    if (category != null) {
                                        category.setCheck(false);

                                        List<NewMenuListBean.MealListBean.SkuDishTypeDishBean.SkuDishTypeBean> children = category.getChildren();

                                        if (children != null) {
                                            for (NewMenuListBean.MealListBean.SkuDishTypeDishBean.SkuDishTypeBean child : category.getChildren()) {
                                                child.setCheck(false);
                                            }
                                        }
                                    }

                                }

                                item.setCheck(true);
                                // The clicked child's parent is checked too, which opens its
                                // container on redraw.
                                subItem.setCheck(true);

                                List<DishInfoBean> dishInfoList = subItem.getDishInfo();

                                if (dishInfoList != null) {
                                    for (DishInfoBean dishInfo : dishInfoList) {

                                    }
                                }

                                int count = 0;

                                // Turns the child index into a flat index by adding the child
                                // counts of all earlier rows, e.g. rows with 3 and 2 children put
                                // child 1 of row 2 at 1 + 5 = 6. Rows without children count
                                // as one slot, as in the parent handler.
                                for(int index= 0; index < position; index ++) {
                                    NewMenuListBean.MealListBean.SkuDishTypeDishBean previous = dataList.get(index);

                                    if(ListUtils.isNotEmpty(previous.getChildren())){
                                        count+= previous.getChildren().size();
                                    } else {
                                        count += 1;
                                    }
                                }

                                listener.onCategoryClick(v, itemPosition + count, item.getName());
                                // Redraws all rows, which is what moves the highlight; the views
                                // touched in this handler are not updated directly.
                                notifyDataSetChanged();
                            }
                        }
                    });
                    // Children are added in list order, so container index i matches child index
                    // i.
                    viewHolder.llItemMealContainer.addView(view, i);
                }
            }
        }
        com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);

        //设置默认选中
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Raises the checked parent's card. setElevation exists only from API 21, so older
            // devices show no shadow difference.
            viewHolder.cardView.setElevation(item.getCheck() ? 10 : 0);
        }
        viewHolder.tvParentCategory.setText(item.getName());
        viewHolder.tvParentCategory.setSelected(item.getCheck());
        viewHolder.tvParentCategory.setOnClickListener(new View.OnClickListener() {
            private NewMenuListBean.MealListBean.SkuDishTypeDishBean.SkuDishTypeBean selectedMeal;

            @Override
            public void onClick(View v) {
                // A click on the parent that is already checked is ignored.
                if (!item.getCheck()) {
                    for (NewMenuListBean.MealListBean.SkuDishTypeDishBean category : dataList) {
                        category.setCheck(false);

                        List<NewMenuListBean.MealListBean.SkuDishTypeDishBean.SkuDishTypeBean> children = category.getChildren();

                        if (ListUtils.isNotEmpty(children)) {
                            for (NewMenuListBean.MealListBean.SkuDishTypeDishBean.SkuDishTypeBean child : category.getChildren()) {
                                child.setCheck(false);
                            }
                        }
                    }

                    item.setCheck(true);

                    List<NewMenuListBean.MealListBean.SkuDishTypeDishBean.SkuDishTypeBean> itemChildren = item.getChildren();

                    // When the parent has children, its first child becomes checked, so the list
                    // opens on that child.
                    if (ListUtils.isNotEmpty(itemChildren)) {
                        selectedMeal = itemChildren.get(0);
                        selectedMeal.setCheck(true);

                        List<DishInfoBean> dishInfoList = selectedMeal.getDishInfo();

                        if (dishInfoList != null) {
                            for (DishInfoBean dishInfo : dishInfoList) {
                            }
                        }
                    }

                    // Flat index of this parent's first slot: each earlier row adds its child
                    // count, or 1 when it has no children. For example, rows with 3 and 0 children
                    // before it give 4.
                    int count = 0;
                    for (int i = 0; i < position; i++) {
                        NewMenuListBean.MealListBean.SkuDishTypeDishBean previous = dataList.get(i);
                        if (ListUtils.isNotEmpty(previous.getChildren())) {
                            count += previous.getChildren().size();
                        } else {
                            count += 1;
                        }
                    }
                    listener.onCategoryClick(v, count, item.getName());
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
