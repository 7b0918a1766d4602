/*
 * Fills DIA_PrivacyPolicy's confirm text and web view fields from the layout and clears them on
 * unbind; no click listener is attached here, because the dialog sets one itself when its
 * countdown ends.
 */
package com.zendero.user.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class DIA_PrivacyPolicy$$ViewBinder<T extends DIA_PrivacyPolicy> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mConfirmTv'");
    target.mConfirmTv = finder.castView(view, R.id.tv_confirm, "field 'mConfirmTv'");
    view = finder.findRequiredView(source, R.id.wv_data, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wv_data, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mConfirmTv = null;
    target.mWebView = null;
  }
}
