/*
 * Binds the member-picker dialog. The list, hint and title views go into fields, and both the
 * cancel and save views get a click handler that forwards to the dialog's onClick. The handlers
 * are ButterKnife's DebouncingOnClickListener, which drops rapid repeat taps, so a quick double
 * tap on save reports the choice once. unbind clears only the three fields; the click handlers
 * stay on the views.
 */
package com.zendero.user.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class DIA_ChooseMember$$ViewBinder<T extends DIA_ChooseMember> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_members, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_members, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'mHintTxt'");
    target.mHintTxt = finder.castView(view, R.id.tv_hint, "field 'mHintTxt'");
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tvDialogTitle'");
    target.tvDialogTitle = finder.castView(view, R.id.tv_dialog_title, "field 'tvDialogTitle'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mHintTxt = null;
    target.tvDialogTitle = null;
  }
}
