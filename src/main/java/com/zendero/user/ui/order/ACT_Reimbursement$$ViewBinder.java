/*
 * Binds the reimbursement screen's views into an ACT_Reimbursement target. bind finds each
 * required view by id in source, casts it to the field's type and stores it. unbind clears the
 * same five fields. The payment radio button also gets a DebouncingOnClickListener that forwards
 * taps to the target's onClick, so that method and the field share one lookup.
 */
package com.zendero.user.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_Reimbursement$$ViewBinder<T extends ACT_Reimbursement> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.layoutContent = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.recyclerViewInfor = finder.castView((View) finder.findRequiredView(source, R.id.recyclerViewInfor, "field 'recyclerViewInfor'"), R.id.recyclerViewInfor, "field 'recyclerViewInfor'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        // A single lookup serves both the rbPayment field and the click listener, so the
        // description names both in case the view is missing.
        view = finder.findRequiredView(source, R.id.rb_payment, "field 'rbPayment' and method 'onClick'");
        target.rbPayment = finder.castView(view, R.id.rb_payment, "field 'rbPayment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etAmount = finder.castView((View) finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'"), R.id.et_amount, "field 'etAmount'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind set, so the activity holds no view references after
        // unbinding.
        target.layoutContent = null;
        target.recyclerViewInfor = null;
        target.recyclerView = null;
        target.rbPayment = null;
        target.etAmount = null;
    }
}
