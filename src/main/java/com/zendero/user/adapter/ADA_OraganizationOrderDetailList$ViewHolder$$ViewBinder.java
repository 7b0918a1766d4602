/*
 * Resolves the four views of a per-person order row by resource id and assigns them to the holder:
 * the name text, the quantity text, the arrow image and the meal container. unbind clears all four
 * fields, so the holder stops referencing the row's views after teardown.
 */
package com.zendero.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ADA_OraganizationOrderDetailList$ViewHolder$$ViewBinder<T extends ADA_OraganizationOrderDetailList.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when the row layout lacks an id.
   * castView then casts the view to the type of the field being assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_people_name, "field 'tvOrderPeopleName'");
    target.tvOrderPeopleName = finder.castView(view, R.id.tv_order_people_name, "field 'tvOrderPeopleName'");
    view = finder.findRequiredView(source, R.id.tv_each_person_ordered_num, "field 'tvEachPersonOrderedNum'");
    target.tvEachPersonOrderedNum = finder.castView(view, R.id.tv_each_person_ordered_num, "field 'tvEachPersonOrderedNum'");
    view = finder.findRequiredView(source, R.id.iv_arrow_right, "field 'ivArrowRight'");
    target.ivArrowRight = finder.castView(view, R.id.iv_arrow_right, "field 'ivArrowRight'");
    view = finder.findRequiredView(source, R.id.ll_item_meal_container, "field 'llItemMealContainer'");
    target.llItemMealContainer = finder.castView(view, R.id.ll_item_meal_container, "field 'llItemMealContainer'");
  }

  @Override public void unbind(T target) {
    target.tvOrderPeopleName = null;
    target.tvEachPersonOrderedNum = null;
    target.ivArrowRight = null;
    target.llItemMealContainer = null;
  }
}
