/*
 * ButterKnife binder for HeaderFilterView: bind finds the required view fake_filterView in the
 * source and casts it into fakeFilterView, and unbind clears that field.
 */
package com.zendero.user.widgets.StickyHeaderListView;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class HeaderFilterView$$ViewBinder<T extends HeaderFilterView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws if the layout has no view with this id.
    target.fakeFilterView = finder.castView((View) finder.findRequiredView(source, R.id.fake_filterView, "field 'fakeFilterView'"), R.id.fake_filterView, "field 'fakeFilterView'");
  }

  @Override
  public void unbind(T target) {
    target.fakeFilterView = null;
  }
}
