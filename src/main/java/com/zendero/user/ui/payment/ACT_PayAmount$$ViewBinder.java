/*
 * Connects each of the six view fields of ACT_PayAmount to its widget in the layout and clears
 * them again. bind looks up every view by id in the source, casts it to the field's widget type
 * and stores it on the target; the lookup strings name the field so a missing or wrong-typed view
 * reports which field failed. The payment radio button also gets a click listener that calls the
 * target's onClick(). unbind must run after bind, and it nulls exactly the fields bind set.
 */
package com.zendero.user.ui.payment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_PayAmount$$ViewBinder<T extends ACT_PayAmount> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.et_payment_amount, "field 'etPaymentAmount'");
        target.etPaymentAmount = (EditText) finder.castView(view, R.id.et_payment_amount, "field 'etPaymentAmount'");
        view = (View) finder.findRequiredView(source, R.id.tv_restaurant_name, "field 'tvRestaurantName'");
        target.tvRestaurantName = (TextView) finder.castView(view, R.id.tv_restaurant_name, "field 'tvRestaurantName'");
        view = (View) finder.findRequiredView(source, R.id.rb_payment, "field 'rbPayment' and method 'onClick'");
        target.rbPayment = (RadioButton) finder.castView(view, R.id.rb_payment, "field 'rbPayment'");
        // DebouncingOnClickListener drops rapid repeated taps, so one burst of clicks calls
        // target.onClick() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_shop_logo, "field 'ivShopLogo'");
        target.ivShopLogo = (ImageView) finder.castView(view, R.id.iv_shop_logo, "field 'ivShopLogo'");
        view = (View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'llContent'");
        view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
        target.mScrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    }

    @Override
    public void unbind(T target) {
        // After this the activity holds no view references, so any later use of these fields gets
        // null.
        target.etPaymentAmount = null;
        target.tvRestaurantName = null;
        target.rbPayment = null;
        target.ivShopLogo = null;
        target.llContent = null;
        target.mScrollView = null;
    }
}
