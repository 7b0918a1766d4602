/*
 * Binds ACT_PayUpload's five view fields from the inflated layout and clears them again on unbind.
 * bind looks up each id with findRequiredView, which fails if the view is missing. It casts each
 * view to its field type and gives the payment button a click listener that forwards to the
 * activity's onClick. unbind nulls the same five fields so the activity no longer holds the views.
 */
package com.zendero.user.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_PayUpload$$ViewBinder<T extends ACT_PayUpload> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = view;
        view = finder.findRequiredView(source, R.id.recyclerViewInfor, "field 'recyclerViewInfor'");
        target.recyclerViewInfor = finder.castView(view, R.id.recyclerViewInfor, "field 'recyclerViewInfor'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        // One lookup serves both the rbPayment field and its click handler, so the listener goes
        // on the same view the field holds.
        view = finder.findRequiredView(source, R.id.rb_payment, "field 'rbPayment' and method 'onClick'");
        target.rbPayment = finder.castView(view, R.id.rb_payment, "field 'rbPayment'");
        // DebouncingOnClickListener drops further clicks until it re-enables itself, so a quick
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'");
        target.etAmount = finder.castView(view, R.id.et_amount, "field 'etAmount'");
    }

    @Override
    public void unbind(T target) {
        target.layoutContent = null;
        target.recyclerViewInfor = null;
        target.recyclerView = null;
        target.rbPayment = null;
        target.etAmount = null;
    }
}
