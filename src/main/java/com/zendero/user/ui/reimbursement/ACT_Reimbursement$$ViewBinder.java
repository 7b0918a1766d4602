/*
 * Connects an ACT_Reimbursement to its inflated layout: bind finds the title-bar text, the swipe
 * layout and the list by id and stores each in the matching target field, and it routes clicks on
 * the text to target.onClick. unbind sets the same three fields back to null.
 */
package com.zendero.user.ui.reimbursement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_Reimbursement$$ViewBinder<T extends ACT_Reimbursement> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The debouncing listener drops a click that arrives right after another, so one fast double
    // tap opens the history screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSwipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.srl_restaurant_list, "field 'mSwipeRefreshLayout'"), R.id.srl_restaurant_list, "field 'mSwipeRefreshLayout'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.tvRight = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
