/*
 * Connects the views of the enterprise balance screen to the activity's fields and click handler,
 * and clears those fields again. bind looks up thirteen view ids in the source, casts each one to
 * its field's type and assigns it, and wires three of them to the activity's onClick. unbind sets
 * the same thirteen fields back to null.
 */
package com.zendero.user.ui.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

/**
 * The bound T lets one binder serve the activity and any subclass, since every assignment goes
 * through the target's package-visible fields.
 */
public class ACT_EnterpriseBalance$$ViewBinder<T extends ACT_EnterpriseBalance> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // the layout must contain every id bound here; castView then converts the view to the declared
    // type of the field.
    view = finder.findRequiredView(source, R.id.swipe_content, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_content, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.rv_balance, "field 'mBalanceRecycleView'");
    target.mBalanceRecycleView = finder.castView(view, R.id.rv_balance, "field 'mBalanceRecycleView'");
    view = finder.findRequiredView(source, R.id.rv_indicator, "field 'mIndicatorRecyclerView'");
    target.mIndicatorRecyclerView = finder.castView(view, R.id.rv_indicator, "field 'mIndicatorRecyclerView'");
    // This view carries both a field and a click handler, which is why the description names the
    // field and the method onClick.
    view = finder.findRequiredView(source, R.id.ll_consume_limit, "field 'llConsumeLimit' and method 'onClick'");
    target.llConsumeLimit = finder.castView(view, R.id.ll_consume_limit, "field 'llConsumeLimit'");
    // DebouncingOnClickListener drops clicks that arrive right after another one, then hands the
    // view to the activity's onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
    target.tvRecharge = finder.castView(view, R.id.tv_recharge, "field 'tvRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_empty_layout, "field 'llEmptyLayout'");
    target.llEmptyLayout = finder.castView(view, R.id.ll_empty_layout, "field 'llEmptyLayout'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContentLayout'");
    target.llContentLayout = finder.castView(view, R.id.ll_content, "field 'llContentLayout'");
    view = finder.findRequiredView(source, R.id.ll_balance_amount, "field 'llBalanceAmount'");
    target.llBalanceAmount = finder.castView(view, R.id.ll_balance_amount, "field 'llBalanceAmount'");
    view = finder.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'");
    target.llTitleBar = finder.castView(view, R.id.ll_title_bar, "field 'llTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft' and method 'onClick'");
    target.ivArrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The bottom line is a plain View, so the found view is assigned without castView.
    target.vBottomLine = finder.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mBalanceRecycleView = null;
    target.mIndicatorRecyclerView = null;
    target.llConsumeLimit = null;
    target.tvRecharge = null;
    target.llEmptyLayout = null;
    target.llContentLayout = null;
    target.llBalanceAmount = null;
    target.llTitleBar = null;
    target.tvTitle = null;
    target.ivArrowLeft = null;
    target.vBottomLine = null;
  }
}
