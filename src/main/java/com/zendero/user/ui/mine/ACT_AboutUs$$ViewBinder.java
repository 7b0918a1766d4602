/*
 * Wires the about screen's views to its fields and click handling. Five views are looked up by id,
 * cast where the field needs a specific widget type, and stored on the activity. Three views, one
 * of which is also stored, forward their clicks to the activity's single onClick method. When a
 * required view is absent, findRequiredView fails and reports the quoted field or method
 * description.
 */
package com.zendero.user.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_AboutUs$$ViewBinder<T extends ACT_AboutUs> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.aboutTvVersion = (TextView) finder.castView(finder.findRequiredView(source, R.id.about_tv_version, "field 'aboutTvVersion'"), R.id.about_tv_version, "field 'aboutTvVersion'");
    target.aboutImLogo = (ImageView) finder.castView(finder.findRequiredView(source, R.id.about_im_logo, "field 'aboutImLogo'"), R.id.about_im_logo, "field 'aboutImLogo'");
    View view;
    view = finder.findRequiredView(source, R.id.rl_version_update, "field 'rl_version_update' and method 'onClick'");
    target.rl_version_update = (RelativeLayout) finder.castView(view, R.id.rl_version_update, "field 'rl_version_update'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No cast is needed here because the field is declared as a plain View.
    target.llboutAUs = finder.findRequiredView(source, R.id.ll_about_us, "field 'llboutAUs'");
    target.tvVersionCode = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_version_code, "field 'tvVersionCode'"), R.id.tv_version_code, "field 'tvVersionCode'");
    view = finder.findRequiredView(source, R.id.rl_contacts_us, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weixin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears only the five stored fields; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.aboutTvVersion = null;
    target.aboutImLogo = null;
    target.rl_version_update = null;
    target.llboutAUs = null;
    target.tvVersionCode = null;
  }
}
