/*
 * Binds each of the twelve view fields of ACT_BalanceFlowDetail to the view with the matching id
 * under source, then nulls the same twelve fields in unbind. Every lookup is required, so a layout
 * missing any of these ids fails at bind time instead of leaving a null field.
 */
package com.zendero.user.ui.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

/**
 * ACT_BalanceFlowDetail 视图绑定类
 */
public class ACT_BalanceFlowDetail$$ViewBinder<T extends ACT_BalanceFlowDetail> implements ButterKnife.ViewBinder<T> {
    /**
     * For each field, findRequiredView locates the view by id and castView casts it to the field's
     * declared type; the quoted field name is used only in the exception message when the view is
     * absent or has the wrong type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.tvMoneyFlow = finder.castView((View) finder.findRequiredView(source, R.id.tv_money_flow, "field 'tvMoneyFlow'"), R.id.tv_money_flow, "field 'tvMoneyFlow'");
        target.tvTradeAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_trade_amount, "field 'tvTradeAmount'"), R.id.tv_trade_amount, "field 'tvTradeAmount'");
        target.tvTradePayType = finder.castView((View) finder.findRequiredView(source, R.id.tv_trade_paytype, "field 'tvTradePayType'"), R.id.tv_trade_paytype, "field 'tvTradePayType'");
        target.tvTradeType = finder.castView((View) finder.findRequiredView(source, R.id.tv_trade_type, "field 'tvTradeType'"), R.id.tv_trade_type, "field 'tvTradeType'");
        target.tvTradeNo = finder.castView((View) finder.findRequiredView(source, R.id.tv_trade_number, "field 'tvTradeNo'"), R.id.tv_trade_number, "field 'tvTradeNo'");
        target.tvTradeTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_trade_time, "field 'tvTradeTime'"), R.id.tv_trade_time, "field 'tvTradeTime'");
        target.tvOperatePerson = finder.castView((View) finder.findRequiredView(source, R.id.tv_operate_person, "field 'tvOperatePerson'"), R.id.tv_operate_person, "field 'tvOperatePerson'");
        target.tvShopName = finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'"), R.id.tv_shop_name, "field 'tvShopName'");
        target.llShopName = finder.castView((View) finder.findRequiredView(source, R.id.ll_shop_name, "field 'llShopName'"), R.id.ll_shop_name, "field 'llShopName'");
        target.llPayType = finder.castView((View) finder.findRequiredView(source, R.id.ll_pay_type, "field 'llPayType'"), R.id.ll_pay_type, "field 'llPayType'");
        // The ScrollView bound under activity_main is what the activity returns from
        // getContentView, so that method yields null until bind has filled it.
        target.llContent = finder.castView((View) finder.findRequiredView(source, R.id.main_layout, "field 'llContent'"), R.id.main_layout, "field 'llContent'");
        target.slContent = finder.castView((View) finder.findRequiredView(source, R.id.activity_main, "field 'slContent'"), R.id.activity_main, "field 'slContent'");
    }
    @Override
    public void unbind(T target) {
        // Once every reference is cleared, any later call that touches these fields, such as
        // showDetail, throws a NullPointerException.
        target.tvMoneyFlow = null;
        target.tvTradeAmount = null;
        target.tvTradePayType = null;
        target.tvTradeType = null;
        target.tvTradeNo = null;
        target.tvTradeTime = null;
        target.tvOperatePerson = null;
        target.tvShopName = null;
        target.llShopName = null;
        target.llPayType = null;
        target.llContent = null;
        target.slContent = null;
    }
}
