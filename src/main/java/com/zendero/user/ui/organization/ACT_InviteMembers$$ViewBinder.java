/*
 * Wires the invite-members screen's views into an ACT_InviteMembers. bind looks up each required
 * view in source by id, casts it to the field's type and stores it on the target. It also attaches
 * a debounced click handler to the right-hand text view that calls target.onClick(). unbind clears
 * the same six fields, so it belongs after bind and leaves the target holding no views.
 */
package com.zendero.user.ui.organization;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;
import com.zendero.user.widgets.InviteCodeView;

public class ACT_InviteMembers$$ViewBinder<T extends ACT_InviteMembers> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent from the layout, so
    // every id used here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'mArrowLeftIv'");
    target.mArrowLeftIv = finder.castView(view, R.id.iv_arrow_left, "field 'mArrowLeftIv'");
    view = finder.findRequiredView(source, R.id.sv_root, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.sv_root, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mRightTv' and method 'onClick'");
    target.mRightTv = finder.castView(view, R.id.tv_right, "field 'mRightTv'");
    // The debouncing listener drops taps that come in quick succession, so a burst of taps on the
    // finish button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.gv_share, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gv_share, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.cv_invite_code, "field 'mCodeView'");
    target.mCodeView = finder.castView(view, R.id.cv_invite_code, "field 'mCodeView'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mEndTimeTv'");
    target.mEndTimeTv = finder.castView(view, R.id.tv_end_time, "field 'mEndTimeTv'");
  }

  /**
   * Nulls each bound field; the click listener set in bind stays attached to the view itself.
   */
  @Override public void unbind(T target) {
    target.mArrowLeftIv = null;
    target.mRootView = null;
    target.mRightTv = null;
    target.mGridView = null;
    target.mCodeView = null;
    target.mEndTimeTv = null;
  }
}
