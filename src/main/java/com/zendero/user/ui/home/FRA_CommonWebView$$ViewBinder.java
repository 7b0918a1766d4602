/*
 * Binds FRA_CommonWebView's title bar, content area, WebView and progress bar from its layout, and
 * clears them on unbind. Views held as plain View fields are stored as found, without a cast.
 */
package com.zendero.user.ui.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class FRA_CommonWebView$$ViewBinder<T extends FRA_CommonWebView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // rlBar, ivLeft and layoutContent are declared as View, so no cast is needed; the other fields
    // are cast to their widget types.
    view = finder.findRequiredView(source, R.id.rl_bar, "field 'rlBar'");
    target.rlBar = view;
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivLeft'");
    target.ivLeft = view;
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = view;
    view = finder.findRequiredView(source, R.id.web_common, "field 'webCommon'");
    target.webCommon = finder.castView(view, R.id.web_common, "field 'webCommon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rl_common_title, "field 'rlCommonTitle'");
    target.rlCommonTitle = finder.castView(view, R.id.rl_common_title, "field 'rlCommonTitle'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
  }

  /**
   * Releases every view reference set in bind, in the same set of fields.
   */
  @Override public void unbind(T target) {
    target.rlBar = null;
    target.ivLeft = null;
    target.layoutContent = null;
    target.webCommon = null;
    target.tv_title = null;
    target.rlCommonTitle = null;
    target.pbLoading = null;
  }
}
