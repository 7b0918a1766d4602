/*
 * Binds the dish dialog's four views from a layout root onto its fields and clears them on unbind.
 * bind looks each id up in source, casts the view to the field's type and assigns it; unbind nulls
 * the same fields so the target stops holding the views.
 */
package com.zendero.user.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendero.user.R;

public class DIA_DishInfor$$ViewBinder<T extends DIA_DishInfor> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from
    // source, so each of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvPrice = null;
  }
}
