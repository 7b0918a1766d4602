/*
 * Connects the five views of the food summary ViewHolder to their layout ids and releases them
 * again. findRequiredView fails with the quoted field description when a view with that id is
 * absent.
 */
package com.zendero.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ADA_FoodSummaryList$ViewHolder$$ViewBinder<T extends ADA_FoodSummaryList.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_shop_window_name, "field 'tvShopWindowName'");
    target.tvShopWindowName = finder.castView(view, R.id.tv_shop_window_name, "field 'tvShopWindowName'");
    view = finder.findRequiredView(source, R.id.tv_meal_ordered_num, "field 'tvMealOrderedNum'");
    target.tvMealOrderedNum = finder.castView(view, R.id.tv_meal_ordered_num, "field 'tvMealOrderedNum'");
    view = finder.findRequiredView(source, R.id.iv_arrow_right, "field 'ivArrowRight'");
    target.ivArrowRight = finder.castView(view, R.id.iv_arrow_right, "field 'ivArrowRight'");
    view = finder.findRequiredView(source, R.id.tv_take_meal, "field 'tvTakeMeal'");
    target.tvTakeMeal = finder.castView(view, R.id.tv_take_meal, "field 'tvTakeMeal'");
    view = finder.findRequiredView(source, R.id.ll_item_meal_container, "field 'llItemMealContainer'");
    target.llItemMealContainer = finder.castView(view, R.id.ll_item_meal_container, "field 'llItemMealContainer'");
  }

  /**
   * Clearing the fields stops the holder from keeping references to the views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.tvShopWindowName = null;
    target.tvMealOrderedNum = null;
    target.ivArrowRight = null;
    target.tvTakeMeal = null;
    target.llItemMealContainer = null;
  }
}
