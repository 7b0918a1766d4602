/*
 * Attaches ACT_ChooseCity's six view fields and its click handler to the layout. bind looks up
 * each required view by id in the source, stores the root as a plain View and casts the rest to
 * their field types. It then routes clicks on the position row to the target's onClick through a
 * debouncing listener. unbind nulls the six fields again.
 */
package com.zendero.user.ui.city;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_ChooseCity$$ViewBinder<T extends com.zendero.user.ui.city.ACT_ChooseCity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mRoot'");
    target.mRoot = (View) view;
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    target.ivArrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.sideBar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.sideBar, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.tv_current_position, "field 'mCurrentPosition'");
    target.mCurrentPosition = finder.castView(view, R.id.tv_current_position, "field 'mCurrentPosition'");
    view = finder.findRequiredView(source, R.id.tv_dialog, "field 'tvDialog'");
    target.tvDialog = finder.castView(view, R.id.tv_dialog, "field 'tvDialog'");
    // The position row is looked up only to attach the listener; it has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_position, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRoot = null;
    target.ivArrowLeft = null;
    target.mListView = null;
    target.sideBar = null;
    target.mCurrentPosition = null;
    target.tvDialog = null;
  }
}
