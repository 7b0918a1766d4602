/*
 * Binds the time list in FRA_BookedTime's layout by resource id and casts it to LuRecyclerView;
 * findRequiredView fails if the id is absent. unbind nulls the field.
 */
package com.zendero.user.ui.scheduled;

import android.view.View;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zendero.user.R;

public class FRA_BookedTime$$ViewBinder<T extends FRA_BookedTime> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_view_time, "field 'listViewTime'");
        target.listViewTime = finder.castView(view, R.id.list_view_time, "field 'listViewTime'");
    }

    @Override
    public void unbind(T target) {
        target.listViewTime = null;
    }
}
