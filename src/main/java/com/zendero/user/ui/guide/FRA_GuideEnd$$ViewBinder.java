/*
 * Binds the closing page's views: the top ImageView and the two text buttons tv_right and tv_left,
 * throwing if any of these ids is missing. Both buttons send their clicks to FRA_GuideEnd.onClick
 * through ButterKnife's DebouncingOnClickListener, which ignores rapid repeat clicks. unbind nulls
 * the three fields but leaves the click listeners on the views.
 */
package com.zendero.user.ui.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class FRA_GuideEnd$$ViewBinder<T extends FRA_GuideEnd> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_guide_top, "field 'ivGuideTop'");
    target.ivGuideTop = finder.castView(view, R.id.iv_guide_top, "field 'ivGuideTop'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivGuideTop = null;
    target.tvRight = null;
    target.tvLeft = null;
  }
}
