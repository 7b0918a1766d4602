/*
 * Attaches the recharge page's eleven widgets to its fields and detaches them again. bind looks up
 * each id in the source with findRequiredView, casts the view to the field's declared type and
 * stores it on the target. unbind sets the same eleven fields back to null, so the target stops
 * holding the views. Both methods must list the same fields, and bind has to run before the page
 * touches any of them.
 */
package com.zendero.user.newui.set;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_PersonAccountRecharge$$ViewBinder<T extends ACT_PersonAccountRecharge> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field for error reports. findRequiredView is the required lookup,
    // so an id absent from the layout makes bind fail instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.lv_pay_type, "field 'lvPayType'");
    target.lvPayType = finder.castView(view, R.id.lv_pay_type, "field 'lvPayType'");
    view = finder.findRequiredView(source, R.id.tv_consume_detail, "field 'tvConsumeDetail'");
    target.tvConsumeDetail = finder.castView(view, R.id.tv_consume_detail, "field 'tvConsumeDetail'");
    view = finder.findRequiredView(source, R.id.tv_meal_money, "field 'tvMealMoney'");
    target.tvMealMoney = finder.castView(view, R.id.tv_meal_money, "field 'tvMealMoney'");
    view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.et_amount, "field 'etAmount'");
    view = finder.findRequiredView(source, R.id.ll_recharge, "field 'llRecharge'");
    target.llRecharge = finder.castView(view, R.id.ll_recharge, "field 'llRecharge'");
    // The id rg_rechage_amount must match both the layout and the @Bind on rgRechargeAmount
    // exactly as spelled here.
    view = finder.findRequiredView(source, R.id.rg_rechage_amount, "field 'rgRechargeAmount'");
    target.rgRechargeAmount = finder.castView(view, R.id.rg_rechage_amount, "field 'rgRechargeAmount'");
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    target.ivArrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    view = finder.findRequiredView(source, R.id.rb_30, "field 'rb30'");
    target.rb30 = finder.castView(view, R.id.rb_30, "field 'rb30'");
    view = finder.findRequiredView(source, R.id.rb_50, "field 'rb50'");
    target.rb50 = finder.castView(view, R.id.rb_50, "field 'rb50'");
    view = finder.findRequiredView(source, R.id.rb_100, "field 'rb100'");
    target.rb100 = finder.castView(view, R.id.rb_100, "field 'rb100'");
    view = finder.findRequiredView(source, R.id.rb_200, "field 'rb200'");
    target.rb200 = finder.castView(view, R.id.rb_200, "field 'rb200'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the set of fields that bind fills, so a view added to bind must also be added
    // here.
    target.lvPayType = null;
    target.tvConsumeDetail = null;
    target.tvMealMoney = null;
    target.etAmount = null;
    target.llRecharge = null;
    target.rgRechargeAmount = null;
    target.ivArrowLeft = null;
    target.rb30 = null;
    target.rb50 = null;
    target.rb100 = null;
    target.rb200 = null;
  }
}
