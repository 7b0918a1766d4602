/*
 * Fills the four view fields of an ACT_BannerWeb from its layout and clears them again. bind looks
 * up each id through the Finder's required lookup, which reports a missing view, and casts it to
 * the field's type. unbind sets the same fields back to null so the target no longer holds the
 * views.
 */
package com.zendero.user.ui.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_BannerWeb$$ViewBinder<T extends ACT_BannerWeb> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name goes with each lookup and cast so a missing or mistyped view is
    // reported against that field.
    view = finder.findRequiredView(source, R.id.banner_web, "field 'bannerWeb'");
    target.bannerWeb = (WebView) finder.castView(view, R.id.banner_web, "field 'bannerWeb'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'ivRight'");
    // The left-arrow id is stored in the field named ivLeft.
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivLeft'");
    target.ivLeft = (ImageView) finder.castView(view, R.id.iv_arrow_left, "field 'ivLeft'");
  }

  @Override
  public void unbind(T target) {
    target.bannerWeb = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.ivLeft = null;
  }
}
