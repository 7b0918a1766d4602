/*
 * Connects the second invitation card fragment's view fields to its inflated layout and releases
 * them again. bind finds each id in source, casts the view to the field's type and stores it on
 * the target, and unbind clears the same nine fields. This card has no tail image, and its
 * reception row uses the layout_shop_reception id. bind must run before the fragment's initViews
 * reads the fields.
 */
package com.zendero.user.ui.Invitation;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class FRA_TemplateThree$$ViewBinder<T extends FRA_TemplateThree> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field description, if the id is missing from the layout,
    // so every one of these ids must exist.
    view = finder.findRequiredView(source, R.id.fl_header, "field 'flHeader'");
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
    // Stored without castView because the field is typed as a plain View.
    target.layoutShopReception = view;
    view = finder.findRequiredView(source, R.id.tv_restaurant, "field 'tvRestaurant'");
    target.tvRestaurant = finder.castView(view, R.id.tv_restaurant, "field 'tvRestaurant'");
    view = finder.findRequiredView(source, R.id.tv_restaurant_info, "field 'tvRestaurantInfo'");
    target.tvRestaurantInfo = finder.castView(view, R.id.tv_restaurant_info, "field 'tvRestaurantInfo'");
    view = finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'");
    target.ivBackground = finder.castView(view, R.id.iv_background, "field 'ivBackground'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the references to the views once they are torn down.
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
