/*
 * Connects the payment confirmation activity's thirteen view fields to the views with matching ids
 * under the given source through ButterKnife, and clears the same thirteen fields on unbind. bind
 * must run after the layout exists, and unbind leaves every field null, so the activity must not
 * touch them afterwards.
 */
package com.zendero.user.ui.payment;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_PayConfirm$$ViewBinder<T extends ACT_PayConfirm> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each pair looks the view up by id and then casts it to the field's declared type; the quoted
	 * field name only feeds the error message when the lookup or the cast fails.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		// One local is reused for every lookup; only the typed fields keep the views.
		View view;
		// findRequiredView throws rather than returning null when the layout has no view with this
		// id, so a missing id stops binding here.
		view = finder.findRequiredView(source, R.id.if_money_wrong, "field 'ifMoneyWrong'");
		target.ifMoneyWrong = finder.castView(view, R.id.if_money_wrong, "field 'ifMoneyWrong'");
		view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
		target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
		view = finder.findRequiredView(source, R.id.ll_payment, "field 'llPayment'");
		target.llPayment = finder.castView(view, R.id.ll_payment, "field 'llPayment'");
		view = finder.findRequiredView(source, R.id.tv_money_confirm, "field 'tvMoneyConfirm'");
		target.tvMoneyConfirm = finder.castView(view, R.id.tv_money_confirm, "field 'tvMoneyConfirm'");
		view = finder.findRequiredView(source, R.id.tv_real_pay_amount, "field 'tvRealPayAmount'");
		target.tvRealPayAmount = finder.castView(view, R.id.tv_real_pay_amount, "field 'tvRealPayAmount'");
		view = finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'");
		target.tvOrderAmount = finder.castView(view, R.id.tv_order_amount, "field 'tvOrderAmount'");
		view = finder.findRequiredView(source, R.id.sv_content, "field 'svContent'");
		target.svContent = finder.castView(view, R.id.sv_content, "field 'svContent'");
		view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
		target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
		view = finder.findRequiredView(source, R.id.tv_my_balance, "field 'TvMyBalance'");
		target.TvMyBalance = finder.castView(view, R.id.tv_my_balance, "field 'TvMyBalance'");
		view = finder.findRequiredView(source, R.id.pla_pay_type, "field 'payTypeList'");
		target.payTypeList = finder.castView(view, R.id.pla_pay_type, "field 'payTypeList'");
		view = finder.findRequiredView(source, R.id.ll_ticket, "field 'llTicket'");
		target.llTicket = finder.castView(view, R.id.ll_ticket, "field 'llTicket'");
		view = finder.findRequiredView(source, R.id.tv_coupon_select, "field 'tvCouponSelect'");
		target.tvCouponSelect = finder.castView(view, R.id.tv_coupon_select, "field 'tvCouponSelect'");
		view = finder.findRequiredView(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'");
		target.tvCouponAmount = finder.castView(view, R.id.tv_coupon_amount, "field 'tvCouponAmount'");
	}

	/**
	 * Must null exactly the fields bind assigned; a field added to bind and left out here keeps
	 * its view after unbind.
	 */
	@Override
	public void unbind(T target) {
		target.ifMoneyWrong = null;
		target.tvShopName = null;
		target.llPayment = null;
		target.tvMoneyConfirm = null;
		target.tvRealPayAmount = null;
		target.tvOrderAmount = null;
		target.svContent = null;
		target.llContent = null;
		target.TvMyBalance = null;
		target.payTypeList = null;
		target.llTicket = null;
		target.tvCouponSelect = null;
		target.tvCouponAmount = null;
	}
}
