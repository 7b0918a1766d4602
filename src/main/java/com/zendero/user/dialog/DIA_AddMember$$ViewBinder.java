/*
 * Links DIA_AddMember's fields and click handler to views in its layout by id, and clears the
 * fields again on unbind.
 */
package com.zendero.user.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class DIA_AddMember$$ViewBinder<T extends DIA_AddMember> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is missing, and the quoted text names the field in that
    // error; castView converts the view to the field's type, EditText here.
    target.addMembers = finder.castView((View) finder.findRequiredView(source, R.id.et_members, "field 'addMembers'"), R.id.et_members, "field 'addMembers'");
    target.mHintTxt = finder.castView((View) finder.findRequiredView(source, R.id.tv_hint, "field 'mHintTxt'"), R.id.tv_hint, "field 'mHintTxt'");
    View view;
    // tv_cancel and tv_save share one handler, and DIA_AddMember.onClick tells them apart by view
    // id. DebouncingOnClickListener drops a second rapid click.
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0
        );
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0
        );
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.addMembers = null;
    target.mHintTxt = null;
  }
}
