/*
 * Looks up the four views of the error-report screen by resource id, stores them in the activity's
 * fields, and nulls the fields again in unbind. Every lookup is required, so bind fails if the
 * layout lacks one of the ids. The submit button is stored and also wired to the activity's
 * onClick through a debouncing listener, which ignores taps that come too close together.
 */
package com.zendero.user.ui.restaurant;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_ErrorReport$$ViewBinder<T extends ACT_ErrorReport> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_feed_back, "field 'mFeedBackEt'");
    target.mFeedBackEt = finder.castView(view, R.id.et_feed_back, "field 'mFeedBackEt'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mCount'");
    target.mCount = finder.castView(view, R.id.tv_count, "field 'mCount'");
    view = finder.findRequiredView(source, R.id.gv_feed_back_type, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gv_feed_back_type, "field 'mGridView'");
    // The description names both the field and the click method, so a failed lookup reports both
    // uses of this id.
    view = finder.findRequiredView(source, R.id.rb_error_report_submit, "field 'mSubmitRb' and method 'onClick'");
    target.mSubmitRb = finder.castView(view, R.id.rb_error_report_submit, "field 'mSubmitRb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Drops the view references so the activity no longer holds them after its views are released.
   */
  @Override public void unbind(T target) {
    target.mFeedBackEt = null;
    target.mCount = null;
    target.mGridView = null;
    target.mSubmitRb = null;
  }
}
