/*
 * Wires the search activity's views to its fields and click handling. bind looks up each required
 * view in the given source and stores the content layout, delete icon and search field in the
 * activity. It routes clicks on the delete icon, search field, back arrow and search button to the
 * activity's single onClick, which tells them apart by view id. unbind clears the three stored
 * fields, so the activity no longer holds those views.
 */
package com.zendero.user.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_RestaurantSearch$$ViewBinder<T extends ACT_RestaurantSearch> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each lookup; findRequiredView throws when the id is missing from the layout,
        // and the quoted text names the binding in that message.
        View view;
        view = finder.findRequiredView(source, R.id.content_layout, "field 'contentView'");
        target.contentView = view;
        view = finder.findRequiredView(source, R.id.iv_search_delete, "field 'ivSearchDelete' and method 'onClick'");
        target.ivSearchDelete = finder.castView(view, R.id.iv_search_delete, "field 'ivSearchDelete'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back arrow and search button need only click handling, so no field is assigned for
        // them and unbind has nothing to clear.
        view = finder.findRequiredView(source, R.id.iv_arrow_left, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.contentView = null;
        target.ivSearchDelete = null;
        target.etSearch = null;
    }
}
