/*
 * Binds DIA_NewDishInfor's image, title and price views by resource id and casts each one to its
 * field type. unbind clears all three fields so the dialog drops its view references. No click
 * listeners are attached here.
 */
package com.zendero.user.newui.dishes.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class DIA_NewDishInfor$$ViewBinder<T extends DIA_NewDishInfor> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.tvTitle = null;
    target.tvPrice = null;
  }
}
