/*
 * Fills the four view fields of NewShopMainAdapter.ViewHolder from a row view by id, and clears
 * them again on unbind. Each lookup is a required one, so a row layout without card_view,
 * tv_parent_category, parent_title_line or ll_item_meal_container fails during bind instead of
 * leaving a field null. The ids and field names here need to match the @Bind annotations on the
 * holder.
 */
package com.zendero.user.newui.dishes.cart.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class NewShopMainAdapter$ViewHolder$$ViewBinder<T extends NewShopMainAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.cardView = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.card_view, "field 'cardView'"), R.id.card_view, "field 'cardView'");
    target.tvParentCategory = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_parent_category, "field 'tvParentCategory'"), R.id.tv_parent_category, "field 'tvParentCategory'");
    target.line = (View) finder.findRequiredView(source, R.id.parent_title_line, "field 'line'");
    target.llItemMealContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item_meal_container, "field 'llItemMealContainer'"), R.id.ll_item_meal_container, "field 'llItemMealContainer'");
  }

  @Override public void unbind(T target) {
    target.cardView = null;
    target.tvParentCategory = null;
    target.line = null;
    target.llItemMealContainer = null;
  }
}
