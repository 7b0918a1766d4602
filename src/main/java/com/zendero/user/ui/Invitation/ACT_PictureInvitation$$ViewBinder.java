/*
 * Butter Knife binder that ties ACT_PictureInvitation's bound fields and click handler to views
 * found in source. bind looks up each id with findRequiredView and casts the view to the field's
 * type. It gives tv_right and iv_back debounced listeners that both call target.onClick. unbind
 * clears the five fields but leaves the listeners in place.
 */
package com.zendero.user.ui.Invitation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_PictureInvitation$$ViewBinder<T extends ACT_PictureInvitation> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
    target.vpContent = finder.castView(view, R.id.vp_content, "field 'vpContent'");
    view = finder.findRequiredView(source, R.id.pic_recycle_view, "field 'picRecycleView'");
    target.picRecycleView = finder.castView(view, R.id.pic_recycle_view, "field 'picRecycleView'");
    // This view is used twice: it is stored in tvRight and also receives the click listener below,
    // since it is both a field and an @OnClick id.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_root, "field 'layout_root'");
    target.layout_root = finder.castView(view, R.id.layout_root, "field 'layout_root'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    // The field is a plain View, so no cast is needed.
    target.layout = view;
    // iv_back has no field; it is looked up only to attach the click handler.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.vpContent = null;
    target.picRecycleView = null;
    target.tvRight = null;
    target.layout_root = null;
    target.layout = null;
  }
}
