/*
 * Binds ACT_GrantDetail's swipe container, list and the title-bar parts (bar layout, title text,
 * back arrow, bottom line) by id; unbind sets all six fields back to null.
 */
package com.zendero.user.ui.department;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zendero.user.R;

public class ACT_GrantDetail$$ViewBinder<T extends ACT_GrantDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws when the id is missing from the layout, naming the field in the message,
    // and castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.sr_content, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.sr_content, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_grant_detail, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_grant_detail, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'");
    target.llTitleBar = finder.castView(view, R.id.ll_title_bar, "field 'llTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    target.ivArrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    // vBottomLine is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
    target.vBottomLine = view;
  }

  @Override
  public void unbind(T target) {
    // After unbind, the activity's showNetworkError skips whichever of these views it finds null.
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.llTitleBar = null;
    target.tvTitle = null;
    target.ivArrowLeft = null;
    target.vBottomLine = null;
  }
}
