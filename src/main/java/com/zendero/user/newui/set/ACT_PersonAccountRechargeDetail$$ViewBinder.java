/*
 * Attaches the recharge detail page's five text views to its fields and clears them again. bind
 * finds each id with findRequiredView, casts it and stores it on the target. unbind nulls the same
 * five fields, so the two lists must change together.
 */
package com.zendero.user.newui.set;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_PersonAccountRechargeDetail$$ViewBinder<T extends ACT_PersonAccountRechargeDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_recharge_money, "field 'tvRechargeMoney'");
    target.tvRechargeMoney = finder.castView(view, R.id.tv_recharge_money, "field 'tvRechargeMoney'");
    view = finder.findRequiredView(source, R.id.tv_deal_type, "field 'tvDealType'");
    target.tvDealType = finder.castView(view, R.id.tv_deal_type, "field 'tvDealType'");
    view = finder.findRequiredView(source, R.id.tv_deal_mode, "field 'tvDealMode'");
    target.tvDealMode = finder.castView(view, R.id.tv_deal_mode, "field 'tvDealMode'");
    view = finder.findRequiredView(source, R.id.tv_deal_time, "field 'tvDealTime'");
    target.tvDealTime = finder.castView(view, R.id.tv_deal_time, "field 'tvDealTime'");
    // The field is spelled tvBanlance both here and in the page, so a rename has to change both.
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBanlance'");
    target.tvBanlance = finder.castView(view, R.id.tv_balance, "field 'tvBanlance'");
  }

  @Override
  public void unbind(T target) {
    target.tvRechargeMoney = null;
    target.tvDealType = null;
    target.tvDealMode = null;
    target.tvDealTime = null;
    target.tvBanlance = null;
  }
}
