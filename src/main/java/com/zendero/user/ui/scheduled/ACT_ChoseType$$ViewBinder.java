/*
 * Connects ACT_ChoseType to its layout. bind finds each required view by id, stores the three
 * amount labels, the help label and the work-meal row in the activity, and sends clicks from the
 * help label and all three type rows to the single onClick method, which tells them apart by view
 * id. unbind clears only the stored fields; the company and personal rows are never stored, so
 * nothing of theirs needs clearing.
 */
package com.zendero.user.ui.scheduled;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_ChoseType$$ViewBinder<T extends ACT_ChoseType> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the layout, so a layout without any
        // of these views fails at bind time instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_amount_company, "field 'tvAmountCompany'");
        target.tvAmountCompany = finder.castView(view, R.id.tv_amount_company, "field 'tvAmountCompany'");
        view = finder.findRequiredView(source, R.id.tv_amount_job, "field 'tvAmountJob'");
        target.tvAmountJob = finder.castView(view, R.id.tv_amount_job, "field 'tvAmountJob'");
        view = finder.findRequiredView(source, R.id.tv_amount_personal, "field 'tvAmountPersonal'");
        target.tvAmountPersonal = finder.castView(view, R.id.tv_amount_personal, "field 'tvAmountPersonal'");
        view = finder.findRequiredView(source, R.id.layout_type_job, "field 'layoutTypeJob' and method 'onClick'");
        // Kept as a plain View because the activity only changes its visibility.
        target.layoutTypeJob = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_type_company, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_type_personal, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvRight = null;
        target.tvAmountCompany = null;
        target.tvAmountJob = null;
        target.tvAmountPersonal = null;
        target.layoutTypeJob = null;
    }
}
