/*
 * Binds the message list screen's right toolbar text, list view and swipe-refresh layout to the
 * activity's fields. bind casts each found view into its field, and only tv_right is also wired to
 * the activity's onClick. unbind nulls the three fields.
 */
package com.zendero.user.ui.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.user.R;

public class ACT_MessageList$$ViewBinder<T extends ACT_MessageList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The debouncing listener drops a repeat tap on tv_right that arrives before the first is
    // handled, so the clear-all dialog opens once.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and refresh layout are bound as fields only; their listeners are set by the
    // activity.
    view = finder.findRequiredView(source, R.id.restaurant_listView, "field 'plaLvRestaurantList'");
    target.plaLvRestaurantList = finder.castView(view, R.id.restaurant_listView, "field 'plaLvRestaurantList'");
    view = finder.findRequiredView(source, R.id.srl_restaurant_list, "field 'srlRestaurantList'");
    target.srlRestaurantList = finder.castView(view, R.id.srl_restaurant_list, "field 'srlRestaurantList'");
  }

  /**
   * The listener on tv_right is left on the view; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.tvRight = null;
    target.plaLvRestaurantList = null;
    target.srlRestaurantList = null;
  }
}
