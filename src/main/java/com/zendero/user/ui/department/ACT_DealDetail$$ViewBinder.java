/*
 * Binds the deal-detail screen's views to the activity's fields and routes three of its clicks to
 * the activity's onClick. bind runs each time in the same way: it looks up a view by id in the
 * source, casts it to the field's declared type, and stores it on the target. The back arrow and
 * the two tab labels also get a click listener that forwards to target.onClick. unbind clears
 * every field that bind set, so it is the matching step when the views are released.
 */
package com.zendero.user.ui.department;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_DealDetail$$ViewBinder<T extends com.zendero.user.ui.department.ACT_DealDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is absent from the inflated layout, so a layout
   * edit that drops one of these ids fails here at bind time rather than later. The description
   * string only feeds that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sr_content, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.sr_content, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.sr_grant_content, "field 'mGrantSwipeRefreshLayout'");
    target.mGrantSwipeRefreshLayout = finder.castView(view, R.id.sr_grant_content, "field 'mGrantSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_deal_detail, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_deal_detail, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.rv_grant_detail, "field 'mGrantRecyclerView'");
    target.mGrantRecyclerView = finder.castView(view, R.id.rv_grant_detail, "field 'mGrantRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'");
    target.llTitleBar = finder.castView(view, R.id.ll_title_bar, "field 'llTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The description names both the field and the method because this view is needed for the
    // ivArrowLeft field and also for the onClick handler.
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft' and method 'onClick'");
    target.ivArrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a double
      // tap on the back arrow or a tab reaches onClick once.
      @Override public void doClick(
        View v
      ) {
        // target is final, so the listener keeps a reference to the activity and calls its shared
        // onClick, which branches on the view id.
        target.onClick(v);
      }
    });
    // vBottomLine is declared as a plain View, so no castView is needed and the found view is
    // stored directly; the two indicator views below follow the same pattern.
    view = finder.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
    target.vBottomLine = view;
    view = finder.findRequiredView(source, R.id.tv_meal_money, "field 'mMealTotalMoney'");
    target.mMealTotalMoney = finder.castView(view, R.id.tv_meal_money, "field 'mMealTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge'");
    target.tvRecharge = finder.castView(view, R.id.tv_recharge, "field 'tvRecharge'");
    view = finder.findRequiredView(source, R.id.ll_indicator, "field 'llIndicator'");
    target.llIndicator = finder.castView(view, R.id.ll_indicator, "field 'llIndicator'");
    view = finder.findRequiredView(source, R.id.tv_card_type, "field 'mCardType'");
    target.mCardType = finder.castView(view, R.id.tv_card_type, "field 'mCardType'");
    view = finder.findRequiredView(source, R.id.tv_card_num, "field 'mCardNum'");
    target.mCardNum = finder.castView(view, R.id.tv_card_num, "field 'mCardNum'");
    view = finder.findRequiredView(source, R.id.tv_money_type, "field 'tvMoneyType'");
    target.tvMoneyType = finder.castView(view, R.id.tv_money_type, "field 'tvMoneyType'");
    view = finder.findRequiredView(source, R.id.ll_bg_card, "field 'llBgCard'");
    target.llBgCard = finder.castView(view, R.id.ll_bg_card, "field 'llBgCard'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'");
    target.flContainer = finder.castView(view, R.id.fl_container, "field 'flContainer'");
    // The transaction tab label is bound like the back arrow: a field plus a debounced click
    // forwarded to onClick.
    view = finder.findRequiredView(source, R.id.tv_transaction_detail, "field 'tvTransactionDetail' and method 'onClick'");
    target.tvTransactionDetail = finder.castView(view, R.id.tv_transaction_detail, "field 'tvTransactionDetail'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The subsidy tab label is the third and last view routed to onClick; each of the three ids
    // matches a case in the activity's switch.
    view = finder.findRequiredView(source, R.id.tv_subsidy_grant, "field 'tvSubsidyGrant' and method 'onClick'");
    target.tvSubsidyGrant = finder.castView(view, R.id.tv_subsidy_grant, "field 'tvSubsidyGrant'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_transaction_indicator, "field 'viewTransactionIndicator'");
    target.viewTransactionIndicator = view;
    view = finder.findRequiredView(source, R.id.view_subsidy_indicator, "field 'viewSubsidyIndicator'");
    target.viewSubsidyIndicator = view;
  }

  /**
   * Sets to null every field that bind assigned, including the plain View fields, so the activity
   * no longer refers to the old view tree after it is released.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mGrantSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mGrantRecyclerView = null;
    target.llTitleBar = null;
    target.tvTitle = null;
    target.ivArrowLeft = null;
    target.vBottomLine = null;
    target.mMealTotalMoney = null;
    target.tvRecharge = null;
    target.llIndicator = null;
    target.mCardType = null;
    target.mCardNum = null;
    target.tvMoneyType = null;
    target.llBgCard = null;
    target.flContainer = null;
    target.tvTransactionDetail = null;
    target.tvSubsidyGrant = null;
    target.viewTransactionIndicator = null;
    target.viewSubsidyIndicator = null;
  }
}
