/*
 * Wires the reimbursement fragment's views to its fields in bind and clears them in unbind. Each
 * field is looked up by its layout id. The payment radio button also gets a debounced click
 * listener that forwards to the fragment's onClick.
 */
package com.zendero.user.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class FRA_Reimbursement$$ViewBinder<T extends FRA_Reimbursement> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is not in the inflated layout, and the quoted string
        // names the field in that error.
        target.layoutContent = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.recyclerViewInfor = finder.castView(finder.findRequiredView(source, R.id.recyclerViewInfor, "field 'recyclerViewInfor'"), R.id.recyclerViewInfor, "field 'recyclerViewInfor'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        View view;
        view = finder.findRequiredView(source, R.id.rb_payment, "field 'rbPayment' and method 'onClick'");
        target.rbPayment = finder.castView(view, R.id.rb_payment, "field 'rbPayment'");
        // DebouncingOnClickListener drops a second click that arrives before the first one is
        // handled, so a quick double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etAmount = finder.castView(finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'"), R.id.et_amount, "field 'etAmount'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field lets the fragment outlive its view without holding destroyed
        // widgets.
        target.layoutContent = null;
        target.recyclerViewInfor = null;
        target.recyclerView = null;
        target.rbPayment = null;
        target.etAmount = null;
    }
}
