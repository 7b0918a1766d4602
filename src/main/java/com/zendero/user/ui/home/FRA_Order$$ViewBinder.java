/*
 * Copies this fragment's views from the inflated layout into FRA_Order's bound fields, and
 * releases them again. bind looks up each id as a required view and casts it to the field's type;
 * rlBar needs no cast because it is a plain View. unbind nulls the same five fields so the
 * fragment holds no views once its layout is gone.
 */
package com.zendero.user.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class FRA_Order$$ViewBinder<T extends FRA_Order> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is passed so a missing-view or wrong-type error can name the field it
    // failed for.
    view = finder.findRequiredView(source, R.id.rl_bar, "field 'rlBar'");
    target.rlBar = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    target.ivArrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    view = finder.findRequiredView(source, R.id.vp_my_order, "field 'vpMyOrder'");
    target.vpMyOrder = finder.castView(view, R.id.vp_my_order, "field 'vpMyOrder'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
  }

  @Override public void unbind(T target) {
    target.rlBar = null;
    target.tv_title = null;
    target.ivArrowLeft = null;
    target.vpMyOrder = null;
    target.tabs = null;
  }
}
