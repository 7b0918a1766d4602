/*
 * Binds six views of an ACT_CommonWebView to its fields through Butter Knife's Finder, and clears
 * them again. bind looks up each view by resource id in source and casts it to its field's type.
 * unbind nulls the same six fields so the target stops holding the views.
 */
package com.zendero.user.ui.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zendero.user.R;

public class ACT_CommonWebView$$ViewBinder<T extends ACT_CommonWebView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source; the quoted field name labels that
    // failure.
    view = finder.findRequiredView(source, R.id.web_common, "field 'webCommon'");
    target.webCommon = finder.castView(view, R.id.web_common, "field 'webCommon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    // Field ivLeft takes the view with id iv_arrow_left.
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.rl_common_title, "field 'rlCommonTitle'");
    target.rlCommonTitle = finder.castView(view, R.id.rl_common_title, "field 'rlCommonTitle'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
  }

  /**
   * After this, reading any of the six fields on target yields null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.webCommon = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.ivLeft = null;
    target.rlCommonTitle = null;
    target.pbLoading = null;
  }
}
