/*
 * Connects FRA_ModifyByPassword's annotated fields and its click handler to views in the
 * fragment's layout. bind looks up each required view by id, casts it to the field's type and
 * stores it. It also gives the two eye icons and the reset button one debounced listener each, and
 * every listener forwards to the fragment's single onClick, which branches on view id. unbind
 * clears the four view fields but leaves the listeners on the views.
 */
package com.zendero.user.newui.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;
import com.zendero.user.widgets.ClearableEditText;

public class FRA_ModifyByPassword$$ViewBinder<T extends FRA_ModifyByPassword> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an exception naming the field when the id is absent, so a layout
    // without these ids breaks binding at once instead of leaving a null field.
    target.etPassword = finder.castView((View) finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_check_password, "field 'ivCheckPassword' and method 'onClick'");
    target.ivCheckPassword = finder.castView(view, R.id.iv_check_password, "field 'ivCheckPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_check_old_password, "field 'ivCheckOldPassword' and method 'onClick'");
    target.ivCheckOldPassword = finder.castView(view, R.id.iv_check_old_password, "field 'ivCheckOldPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etOldPassword = finder.castView((View) finder.findRequiredView(source, R.id.et_old_password, "field 'etOldPassword'"), R.id.et_old_password, "field 'etOldPassword'");
    // The reset button has no field; only its listener is set, so unbind has nothing to clear for
    // it.
    view = (View) finder.findRequiredView(source, R.id.tv_reset_password, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etPassword = null;
    target.ivCheckPassword = null;
    target.ivCheckOldPassword = null;
    target.etOldPassword = null;
  }
}
