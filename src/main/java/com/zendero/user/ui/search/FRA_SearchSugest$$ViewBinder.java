/*
 * Binds the suggestion ListView of FRA_SearchSugest, which uses the same view id as the results
 * list, and clears that field on unbind.
 */
package com.zendero.user.ui.search;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class FRA_SearchSugest$$ViewBinder<T extends FRA_SearchSugest> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_search_result, "field 'listView'");
        target.listView = finder.castView(view, R.id.lv_search_result, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
    }
}
