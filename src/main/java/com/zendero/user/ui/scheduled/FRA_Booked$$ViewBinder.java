/*
 * Wires the views of FRA_Booked's inflated layout into the fragment's fields and hooks up the
 * submit button. bind looks up each view by resource id, and ButterKnife's findRequiredView fails
 * if an id is absent. It casts a view only where the field type needs it and routes button clicks
 * to the fragment. unbind nulls the three view fields after the layout is gone.
 */
package com.zendero.user.ui.scheduled;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;
import com.zendero.user.widgets.expandablegridview.ExpandableGridView;

public class FRA_Booked$$ViewBinder<T extends FRA_Booked> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_view_am, "field 'listViewAm'");
        target.listViewAm = finder.castView(view, R.id.list_view_am, "field 'listViewAm'");
        view = finder.findRequiredView(source, R.id.country_grid, "field 'expandableGridView'");
        target.expandableGridView = finder.castView(view, R.id.country_grid, "field 'expandableGridView'");
        view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
        // tvHint is declared as a plain View, so no cast is needed.
        target.tvHint = view;
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener stays on the button view.
        target.listViewAm = null;
        target.expandableGridView = null;
        target.tvHint = null;
    }
}
