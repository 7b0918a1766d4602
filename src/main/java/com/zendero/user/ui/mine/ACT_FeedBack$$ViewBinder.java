/*
 * Wires ACT_FeedBack's view fields to its layout and attaches the submit click handler, with bind
 * filling the fields and unbind clearing them.
 */
package com.zendero.user.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_FeedBack$$ViewBinder<T extends ACT_FeedBack> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with a message naming the field when the id is absent from the view
    // tree, so every id looked up here must exist in the feedback layout.
    target.mRoot = (View) finder.findRequiredView(source, R.id.ll_root, "field 'mRoot'");
    target.mGridView = finder.castView((View) finder.findRequiredView(source, R.id.gv_feed_back_type, "field 'mGridView'"), R.id.gv_feed_back_type, "field 'mGridView'");
    target.mFeedBackEt = finder.castView((View) finder.findRequiredView(source, R.id.et_feed_back, "field 'mFeedBackEt'"), R.id.et_feed_back, "field 'mFeedBackEt'");
    target.mCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'mCount'"), R.id.tv_count, "field 'mCount'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.rb_feed_back_submit, "field 'mSubmitRb' and method 'onClick'");
    target.mSubmitRb = finder.castView(view, R.id.rb_feed_back_submit, "field 'mSubmitRb'");
    // The submit button's click goes to target.onClick through a debouncing listener, which drops
    // rapid repeat taps so one press gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRoot = null;
    target.mGridView = null;
    target.mFeedBackEt = null;
    target.mCount = null;
    target.mSubmitRb = null;
  }
}
