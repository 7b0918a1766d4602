/*
 * Attaches the views of ACT_ExpenseApplyDetail to their fields by id, casting each one to the
 * field's type, and routes clicks on the refuse and agree views to the target's onClick. Unbinding
 * nulls every field, but the click listeners stay set on the views.
 */
package com.zendero.user.ui.requisition;

import android.view.View;

import com.zendero.user.R;

public class ACT_ExpenseApplyDetail$$ViewBinder<T extends com.zendero.user.ui.requisition.ACT_ExpenseApplyDetail> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // Reused for the two views that need both a field and a click listener, so the looked-up view
    // is kept for setOnClickListener.
    View view;
    target.mLlApplyTitle = finder.castView((View) finder.findRequiredView(source, R.id.ll_apply_title, "field 'mLlApplyTitle'"), R.id.ll_apply_title, "field 'mLlApplyTitle'");
    target.mTvApplyType = finder.castView((View) finder.findRequiredView(source, R.id.tv_apply_type, "field 'mTvApplyType'"), R.id.tv_apply_type, "field 'mTvApplyType'");
    target.mTvApplyMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_apply_money, "field 'mTvApplyMoney'"), R.id.tv_apply_money, "field 'mTvApplyMoney'");
    target.mTvApplyPlace = finder.castView((View) finder.findRequiredView(source, R.id.tv_apply_place, "field 'mTvApplyPlace'"), R.id.tv_apply_place, "field 'mTvApplyPlace'");
    target.mTvApplyTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_apply_time, "field 'mTvApplyTime'"), R.id.tv_apply_time, "field 'mTvApplyTime'");
    target.mTvApplyPeople = finder.castView((View) finder.findRequiredView(source, R.id.tv_apply_people, "field 'mTvApplyPeople'"), R.id.tv_apply_people, "field 'mTvApplyPeople'");
    target.mTvApplyReason = finder.castView((View) finder.findRequiredView(source, R.id.tv_apply_reason, "field 'mTvApplyReason'"), R.id.tv_apply_reason, "field 'mTvApplyReason'");
    target.mActivityMain = finder.castView((View) finder.findRequiredView(source, R.id.activity_main, "field 'mActivityMain'"), R.id.activity_main, "field 'mActivityMain'");
    // The description names both the field and the method, so a missing view reports both in the
    // failure message.
    view = finder.findRequiredView(source, R.id.tv_apply_refuse, "field 'mTvApplyRefuse' and method 'onClick'");
    target.mTvApplyRefuse = finder.castView(view, R.id.tv_apply_refuse, "field 'mTvApplyRefuse'");
    // Clicks that arrive before the main thread re-enables the debounced listeners are ignored. A
    // fast double tap on refuse or agree therefore reaches onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same wiring as refuse. Both views call the one onClick, which switches on the view id.
    view = finder.findRequiredView(source, R.id.tv_apply_agree, "field 'mTvApplyAgree' and method 'onClick'");
    target.mTvApplyAgree = finder.castView(view, R.id.tv_apply_agree, "field 'mTvApplyAgree'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last; the activity toggles its visibility once detail data arrives.
    target.mLlApplyHandleButton = finder.castView((View) finder.findRequiredView(source, R.id.ll_apply_handle_button, "field 'mLlApplyHandleButton'"), R.id.ll_apply_handle_button, "field 'mLlApplyHandleButton'");
  }

  @Override public void unbind(T target) {
    target.mLlApplyTitle = null;
    target.mTvApplyType = null;
    target.mTvApplyMoney = null;
    target.mTvApplyPlace = null;
    target.mTvApplyTime = null;
    target.mTvApplyPeople = null;
    target.mTvApplyReason = null;
    target.mActivityMain = null;
    target.mTvApplyRefuse = null;
    target.mTvApplyAgree = null;
    target.mLlApplyHandleButton = null;
  }
}
