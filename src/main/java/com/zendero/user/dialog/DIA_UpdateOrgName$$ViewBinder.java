/*
 * Binds the name field and delete icon of the org-name dialog. Clicks on the delete icon and on
 * the left and right confirm areas all go to target.onClick, each through a debouncing listener
 * that ignores rapid repeat clicks. The delete icon is stored in its field and given its click
 * listener from the same lookup. Unbind clears only the two fields.
 */
package com.zendero.user.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class DIA_UpdateOrgName$$ViewBinder<T extends DIA_UpdateOrgName> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'mNameEt'");
    target.mNameEt = finder.castView(view, R.id.et_name, "field 'mNameEt'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mDeleteIv' and method 'onClick'");
    target.mDeleteIv = finder.castView(view, R.id.iv_delete, "field 'mDeleteIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_double_confirm_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_double_confirm_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mNameEt = null;
    target.mDeleteIv = null;
  }
}
