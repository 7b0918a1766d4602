/*
 * Wires the views of one restaurant list row to the fields of ADA_RestaurantList.ViewHolder
 * through ButterKnife. bind looks up each id in the row view and stores it in its field, and
 * unbind clears the same thirteen fields. ButterKnife.bind in the holder's constructor finds this
 * class by its name, so the fields and ids here must stay in step with the @Bind annotations on
 * that holder.
 */
package com.zendero.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ADA_RestaurantList$ViewHolder$$ViewBinder<T extends ADA_RestaurantList.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the field when an id is absent from the row, so
     * every id listed must exist in item_restaurant_list_new. castView casts to the field's
     * declared type, and the quoted string is used only in error messages.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_logo, "field 'logo'");
        target.logo = finder.castView(view, R.id.iv_logo, "field 'logo'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
        target.name = finder.castView(view, R.id.tv_name, "field 'name'");
        view = finder.findRequiredView(source, R.id.iv_order_dishes, "field 'ivOrder'");
        target.ivOrder = finder.castView(view, R.id.iv_order_dishes, "field 'ivOrder'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_des, "field 'des'");
        target.des = finder.castView(view, R.id.tv_des, "field 'des'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'price'");
        target.price = finder.castView(view, R.id.tv_price, "field 'price'");
        view = finder.findRequiredView(source, R.id.tv_support_double_discount, "field 'doubleDiscount'");
        target.doubleDiscount = finder.castView(view, R.id.tv_support_double_discount, "field 'doubleDiscount'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'reasonLayout'");
        target.reasonLayout = finder.castView(view, R.id.ll_bottom, "field 'reasonLayout'");
        view = finder.findRequiredView(source, R.id.tv_reason, "field 'reason'");
        target.reason = finder.castView(view, R.id.tv_reason, "field 'reason'");
        view = finder.findRequiredView(source, R.id.tv_discount, "field 'discount'");
        target.discount = finder.castView(view, R.id.tv_discount, "field 'discount'");
        view = finder.findRequiredView(source, R.id.v_bottom_line, "field 'bottomLine'");
        // bottomLine is declared as a plain View, so it is assigned without a cast.
        target.bottomLine = view;
        view = finder.findRequiredView(source, R.id.ll_card, "field 'mCardLayout'");
        target.mCardLayout = finder.castView(view, R.id.ll_card, "field 'mCardLayout'");
        view = finder.findRequiredView(source, R.id.tv_support_vip_card, "field 'mSupportVipCardTv'");
        target.mSupportVipCardTv = finder.castView(view, R.id.tv_support_vip_card, "field 'mSupportVipCardTv'");
    }

    /**
     * Nulling every bound field drops the holder's references to the row views once it is unbound.
     */
    @Override public void unbind(T target) {
        target.logo = null;
        target.name = null;
        target.ivOrder = null;
        target.tvAddress = null;
        target.des = null;
        target.price = null;
        target.doubleDiscount = null;
        target.reasonLayout = null;
        target.reason = null;
        target.discount = null;
        target.bottomLine = null;
        target.mCardLayout = null;
        target.mSupportVipCardTv = null;
    }
}
