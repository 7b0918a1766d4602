/*
 * Connects ACT_MyShopOrder's five view fields to its layout: the back arrow, the order list and
 * its swipe-refresh wrapper, the tab strip and the view pager. bind looks each up by required id,
 * so a missing id fails with the field name in the message, and casts it to the field's declared
 * type. unbind clears the same five fields, and the activity sets the listeners itself.
 */
package com.zendero.user.newui.order;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zendero.user.R;
import com.zendero.user.widgets.PagerSlidingTabStrip;

public class ACT_MyShopOrder$$ViewBinder<T extends ACT_MyShopOrder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.ivArrowLeft = finder.castView((View) finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft'"), R.id.iv_arrow_left, "field 'ivArrowLeft'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.order_list_view, "field 'mRecyclerView'"), R.id.order_list_view, "field 'mRecyclerView'");
    target.mSwipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.order_list_swipe_layout, "field 'mSwipeRefreshLayout'"), R.id.order_list_swipe_layout, "field 'mSwipeRefreshLayout'");
    target.tabs = finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
    target.vpMyOrder = finder.castView((View) finder.findRequiredView(source, R.id.vp_my_order, "field 'vpMyOrder'"), R.id.vp_my_order, "field 'vpMyOrder'");
  }

  @Override
  public void unbind(T target) {
    target.ivArrowLeft = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tabs = null;
    target.vpMyOrder = null;
  }
}
