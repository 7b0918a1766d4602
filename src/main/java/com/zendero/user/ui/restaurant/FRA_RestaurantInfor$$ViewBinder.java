/*
 * Binds the info fragment's list, web view and caption fields from the inflated layout.
 * findRequiredView fetches each id, passing a field description for its failure message, and
 * castView narrows it to the field's declared type. unbind sets all three fields back to null,
 * which the fragment's onResume, onPause and onDestroyView check before they use the web view.
 */
package com.zendero.user.ui.restaurant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class FRA_RestaurantInfor$$ViewBinder<T extends FRA_RestaurantInfor> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bussiness_listView_infor, "field 'listViewInfor'");
    target.listViewInfor = finder.<RecyclerView>castView(view, R.id.bussiness_listView_infor, "field 'listViewInfor'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.<WebView>castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tv_infor, "field 'tvInfor'");
    target.tvInfor = finder.<TextView>castView(view, R.id.tv_infor, "field 'tvInfor'");
  }

  @Override public void unbind(T target) {
    target.listViewInfor = null;
    target.webView = null;
    target.tvInfor = null;
  }
}
