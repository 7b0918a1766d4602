/*
 * Attaches the success page's six text views to its fields: amount, deal type, mode, time, balance
 * and tv_right. bind finds and casts each with findRequiredView, so a missing id fails at bind
 * time. unbind sets the same six back to null.
 */
package com.zendero.user.newui.set;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_PersonAccountRechargeSuccess$$ViewBinder<T extends ACT_PersonAccountRechargeSuccess> implements ButterKnife.ViewBinder<T> {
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
    // Uses the field name tvBanlance as spelled on the page, so a rename must change both sides.
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBanlance'");
    target.tvBanlance = finder.castView(view, R.id.tv_balance, "field 'tvBanlance'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
  }

  @Override
  public void unbind(T target) {
    target.tvRechargeMoney = null;
    target.tvDealType = null;
    target.tvDealMode = null;
    target.tvDealTime = null;
    target.tvBanlance = null;
    target.tvRight = null;
  }
}
