/*
 * Connects the invitation card fragment's view fields to the views of its inflated layout and
 * releases them again. bind looks up each id in source, casts the view to the field's type and
 * stores it on the target, and unbind clears the same ten fields. The fragment's initViews reads
 * these fields, so bind must run before it, and unbind only once the views are no longer used.
 */
package com.zendero.user.ui.Invitation;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class FRA_TemplateSecond$$ViewBinder<T extends FRA_TemplateSecond> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field description in its message, when the id is absent,
    // so a layout missing any of these ids cannot bind at all.
    view = finder.findRequiredView(source, R.id.fl_header, "field 'flHeader'");
    target.flHeader = finder.castView(view, R.id.fl_header, "field 'flHeader'");
    view = finder.findRequiredView(source, R.id.iv_tail, "field 'ivTail'");
    target.ivTail = finder.castView(view, R.id.iv_tail, "field 'ivTail'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQRCode'");
    target.ivQRCode = finder.castView(view, R.id.iv_qr_code, "field 'ivQRCode'");
    view = finder.findRequiredView(source, R.id.tv_host, "field 'tvHost'");
    target.tvHost = finder.castView(view, R.id.tv_host, "field 'tvHost'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_restaurant_reception, "field 'layoutShopReception'");
    // No castView call here because the field is declared as a plain View.
    target.layoutShopReception = view;
    view = finder.findRequiredView(source, R.id.tv_restaurant, "field 'tvRestaurant'");
    target.tvRestaurant = finder.castView(view, R.id.tv_restaurant, "field 'tvRestaurant'");
    view = finder.findRequiredView(source, R.id.tv_restaurant_info, "field 'tvRestaurantInfo'");
    target.tvRestaurantInfo = finder.castView(view, R.id.tv_restaurant_info, "field 'tvRestaurantInfo'");
    view = finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'");
    target.ivBackground = finder.castView(view, R.id.iv_background, "field 'ivBackground'");
  }

  @Override public void unbind(T target) {
    // Clearing every field lets the fragment outlive its view hierarchy without keeping the views
    // reachable.
    target.flHeader = null;
    target.ivTail = null;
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
