/*
 * Butter Knife binder for FRA_TemplateFirst that connects its nine bound fields to views. bind
 * finds each view in source by id and stores it in the fragment, cast to the field's type. unbind
 * sets the same nine fields back to null. No listeners are registered. findRequiredView fails when
 * an id is missing from the inflated layout, so every id here must exist in the fragment's layout.
 */
package com.zendero.user.ui.Invitation;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class FRA_TemplateFirst$$ViewBinder<T extends FRA_TemplateFirst> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_header, "field 'flHeader'");
    // castView converts the view to the declared field type. A layout view of a different type
    // fails here at bind time rather than later.
    target.flHeader = finder.castView(view, R.id.fl_header, "field 'flHeader'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQRCode'");
    target.ivQRCode = finder.castView(view, R.id.iv_qr_code, "field 'ivQRCode'");
    view = finder.findRequiredView(source, R.id.tv_host, "field 'tvHost'");
    target.tvHost = finder.castView(view, R.id.tv_host, "field 'tvHost'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.layout_shop_reception, "field 'layoutShopReception'");
    // layoutShopReception is a plain View, so the found view is stored without a cast.
    target.layoutShopReception = view;
    view = finder.findRequiredView(source, R.id.tv_restaurant, "field 'tvRestaurant'");
    target.tvRestaurant = finder.castView(view, R.id.tv_restaurant, "field 'tvRestaurant'");
    view = finder.findRequiredView(source, R.id.tv_restaurant_info, "field 'tvRestaurantInfo'");
    target.tvRestaurantInfo = finder.castView(view, R.id.tv_restaurant_info, "field 'tvRestaurantInfo'");
    view = finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'");
    target.ivBackground = finder.castView(view, R.id.iv_background, "field 'ivBackground'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the old views while the fragment instance lives on, for example
    // while it is kept in the pager's list.
    target.flHeader = null;
    target.ivQRCode = null;
    target.tvHost = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.layoutShopReception = null;
    target.tvRestaurant = null;
    target.tvRestaurantInfo = null;
    target.ivBackground = null;
  }
}
