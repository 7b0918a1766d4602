/*
 * Attaches the failure page's three text views to its fields. bind finds and casts each one with
 * findRequiredView, and unbind nulls the same three, so both methods must list the same fields.
 */
package com.zendero.user.newui.set;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_PersonAccountRechargeFailure$$ViewBinder<T extends ACT_PersonAccountRechargeFailure> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_recharge_money, "field 'tvRechargeMoney'");
    target.tvRechargeMoney = finder.castView(view, R.id.tv_recharge_money, "field 'tvRechargeMoney'");
    view = finder.findRequiredView(source, R.id.tv_deal_type, "field 'tvDealType'");
    target.tvDealType = finder.castView(view, R.id.tv_deal_type, "field 'tvDealType'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
  }

  @Override
  public void unbind(T target) {
    target.tvRechargeMoney = null;
    target.tvDealType = null;
    target.tvRight = null;
  }
}
