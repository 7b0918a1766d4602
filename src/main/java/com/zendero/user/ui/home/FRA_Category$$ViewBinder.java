/*
 * Binds FRA_Category's header, list and root views from the inflated layout into its fields, and
 * clears them again on unbind. bind looks up each view by id and casts it to the field's type. It
 * also routes clicks on the right-hand header icon to the fragment's onClick.
 */
package com.zendero.user.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;
import com.zendero.user.ui.dishes.cart.PinnedHeaderListView;

public class FRA_Category$$ViewBinder<T extends FRA_Category> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, so the layout must contain every id bound
    // here; rlBar is typed View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.rl_bar, "field 'rlBar'");
    target.rlBar = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    // DebouncingOnClickListener drops a click that arrives right after one it has just passed on,
    // so fast repeated taps open the map screen once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.listView_Left, "field 'listViewLeft'");
    target.listViewLeft = finder.castView(view, R.id.listView_Left, "field 'listViewLeft'");
    view = finder.findRequiredView(source, R.id.listView_right, "field 'listViewRight'");
    target.listViewRight = finder.castView(view, R.id.listView_right, "field 'listViewRight'");
  }

  /**
   * Nulls every field set in bind so the fragment stops holding views once its layout is released;
   * keep this list in step with bind.
   */
  @Override public void unbind(T target) {
    target.rlBar = null;
    target.tvTitle = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.llRoot = null;
    target.listViewLeft = null;
    target.listViewRight = null;
  }
}
