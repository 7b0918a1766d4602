/*
 * Binds the six detail views of the transaction-detail layout to their fields on an
 * ACT_PersonAccountDealDetail. Each id is looked up as required and cast to the field's type. No
 * click listeners are attached. unbind sets all six fields back to null.
 */
package com.zendero.user.newui.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_PersonAccountDealDetail$$ViewBinder<T extends ACT_PersonAccountDealDetail> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes binding fail with a message naming the field. A view of the wrong
        // type fails in castView.
        view = finder.findRequiredView(source, R.id.tv_recharge_money, "field 'tvRechargeMoney'");
        target.tvRechargeMoney = finder.castView(view, R.id.tv_recharge_money, "field 'tvRechargeMoney'");
        view = finder.findRequiredView(source, R.id.tv_deal_type, "field 'tvDealType'");
        target.tvDealType = finder.castView(view, R.id.tv_deal_type, "field 'tvDealType'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tv_deal_time, "field 'tvDealTime'");
        target.tvDealTime = finder.castView(view, R.id.tv_deal_time, "field 'tvDealTime'");
        view = finder.findRequiredView(source, R.id.tv_shop_information, "field 'tvShopInformation'");
        target.tvShopInformation = finder.castView(view, R.id.tv_shop_information, "field 'tvShopInformation'");
        view = finder.findRequiredView(source, R.id.ll_shop_information, "field 'llShopInformation'");
        target.llShopInformation = finder.castView(view, R.id.ll_shop_information, "field 'llShopInformation'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind. The views must not be used after this call.
        target.tvRechargeMoney = null;
        target.tvDealType = null;
        target.tvType = null;
        target.tvDealTime = null;
        target.tvShopInformation = null;
        target.llShopInformation = null;
    }
}
