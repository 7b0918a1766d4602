/*
 * Binds the card dialog's title, content and left and right button views to its fields, and clears
 * them again. Each id is looked up through ButterKnife's finder and cast to the field's type. A
 * missing id makes binding fail with the quoted field name. The ids carry a double-confirm prefix
 * while the fields have shorter names, so this pairing must match the layout. unbind nulls all
 * four fields.
 */
package com.zendero.user.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class DIA_CardActivateOrReportLoss$$ViewBinder<T extends DIA_CardActivateOrReportLoss> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_double_confirm_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_double_confirm_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_double_confirm_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_double_confirm_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_double_confirm_left, "field 'tvConfirm_left'");
    target.tvConfirm_left = finder.castView(view, R.id.tv_double_confirm_left, "field 'tvConfirm_left'");
    view = finder.findRequiredView(source, R.id.tv_double_confirm_right, "field 'tvConfirm_right'");
    target.tvConfirm_right = finder.castView(view, R.id.tv_double_confirm_right, "field 'tvConfirm_right'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvContent = null;
    target.tvConfirm_left = null;
    target.tvConfirm_right = null;
  }
}
