/*
 * Binds iv_guide_top, iv_guide_center and iv_guide_bottom, in that order, into FRA_Guide's three
 * ImageView fields. findRequiredView throws as soon as one of these ids is missing from the
 * layout. unbind sets all three fields back to null so the fragment no longer holds those views.
 */
package com.zendero.user.ui.guide;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class FRA_Guide$$ViewBinder<T extends FRA_Guide> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_guide_top, "field 'ivGuideTop'");
    target.ivGuideTop = finder.castView(view, R.id.iv_guide_top, "field 'ivGuideTop'");
    view = finder.findRequiredView(source, R.id.iv_guide_center, "field 'ivGuideCenter'");
    target.ivGuideCenter = finder.castView(view, R.id.iv_guide_center, "field 'ivGuideCenter'");
    view = finder.findRequiredView(source, R.id.iv_guide_bottom, "field 'ivGuideBottom'");
    target.ivGuideBottom = finder.castView(view, R.id.iv_guide_bottom, "field 'ivGuideBottom'");
  }

  @Override public void unbind(T target) {
    target.ivGuideTop = null;
    target.ivGuideCenter = null;
    target.ivGuideBottom = null;
  }
}
