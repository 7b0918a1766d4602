/*
 * Connects a DIA_RedEnvelope to its layout. bind looks up seven views by id and stores each in the
 * dialog's matching field. It also attaches a debouncing click listener, forwarding to the
 * dialog's onClick, to three of them: the close icon, the envelope image and the to-wallet row.
 * unbind nulls the seven fields, while the listeners stay on the views.
 */
package com.zendero.user.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class DIA_RedEnvelope$$ViewBinder<T extends DIA_RedEnvelope> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the click handler, so a missing id fails here with
        // a description naming both. The cast targets the field's declared type.
        view = finder.findRequiredView(source, R.id.im_close, "field 'imClose' and method 'onClick'");
        target.imClose = finder.castView(view, R.id.im_close, "field 'imClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.im_grap, "field 'imGrap' and method 'onClick'");
        target.imGrap = finder.castView(view, R.id.im_grap, "field 'imGrap'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These four views are display-only: the dialog's show methods change their text and
        // visibility, but they get no listener.
        view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
        target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
        view = finder.findRequiredView(source, R.id.tv_amount_hint, "field 'tvAmountHint'");
        target.tvAmountHint = finder.castView(view, R.id.tv_amount_hint, "field 'tvAmountHint'");
        view = finder.findRequiredView(source, R.id.layout_wallet, "field 'layoutWallet'");
        target.layoutWallet = finder.castView(view, R.id.layout_wallet, "field 'layoutWallet'");
        view = finder.findRequiredView(source, R.id.layout_to_my_wallet, "field 'layoutToMyWallet' and method 'onClick'");
        target.layoutToMyWallet = finder.castView(view, R.id.layout_to_my_wallet, "field 'layoutToMyWallet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields means the dialog object no longer holds the views; any later use of
        // them reaches a null field.
        target.imClose = null;
        target.imGrap = null;
        target.tvHint = null;
        target.tvAmount = null;
        target.tvAmountHint = null;
        target.layoutWallet = null;
        target.layoutToMyWallet = null;
    }
}
