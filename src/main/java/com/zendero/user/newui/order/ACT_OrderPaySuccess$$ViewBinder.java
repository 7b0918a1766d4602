/*
 * Assigns the success screen's eleven view fields from source by resource id and routes clicks on
 * the left arrow to the target's onClick. Each lookup is required, so a layout lacking any of
 * these ids fails at bind time. unbind nulls the same eleven fields but leaves the arrow's
 * listener on its view.
 */
package com.zendero.user.newui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_OrderPaySuccess$$ViewBinder<T extends ACT_OrderPaySuccess> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field tvAccount binds to the id spelled tv_accoumt, so the layout must use that
        // exact spelling.
        target.tvAccount = finder.castView((View) finder.findRequiredView(source, R.id.tv_accoumt, "field 'tvAccount'"), R.id.tv_accoumt, "field 'tvAccount'");
        target.tvWindowName = finder.castView((View) finder.findRequiredView(source, R.id.tv_window_name, "field 'tvWindowName'"), R.id.tv_window_name, "field 'tvWindowName'");
        target.tvPayType = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'"), R.id.tv_pay_type, "field 'tvPayType'");
        target.tvOrderMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_money, "field 'tvOrderMoney'"), R.id.tv_order_money, "field 'tvOrderMoney'");
        target.tvPayTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'"), R.id.tv_pay_time, "field 'tvPayTime'");
        target.tvTakeType = finder.castView((View) finder.findRequiredView(source, R.id.tv_takeType, "field 'tvTakeType'"), R.id.tv_takeType, "field 'tvTakeType'");
        target.tvConfirm = finder.castView((View) finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'"), R.id.tv_confirm, "field 'tvConfirm'");
        target.tvHome = finder.castView((View) finder.findRequiredView(source, R.id.tv_home, "field 'tvHome'"), R.id.tv_home, "field 'tvHome'");
        target.ivPaySuccess = finder.castView((View) finder.findRequiredView(source, R.id.iv_pay_success, "field 'ivPaySuccess'"), R.id.iv_pay_success, "field 'ivPaySuccess'");
        target.llOrderMoney = finder.castView((View) finder.findRequiredView(source, R.id.ll_order_money, "field 'llOrderMoney'"), R.id.ll_order_money, "field 'llOrderMoney'");
        // The arrow view is looked up once and kept in view, so the same instance is both cast
        // into the field and given the listener. The description names both uses for the
        // missing-view message.
        view = (View) finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft' and method 'onClick'");
        target.ivArrowLeft = (ImageView) finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // main-thread pass, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared, and the listener set during bind stays on the arrow view.
        target.tvAccount = null;
        target.tvWindowName = null;
        target.tvPayType = null;
        target.tvOrderMoney = null;
        target.tvPayTime = null;
        target.tvTakeType = null;
        target.tvConfirm = null;
        target.tvHome = null;
        target.ivPaySuccess = null;
        target.llOrderMoney = null;
        target.ivArrowLeft = null;
    }
}
