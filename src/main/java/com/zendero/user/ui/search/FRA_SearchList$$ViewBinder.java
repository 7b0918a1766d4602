/*
 * Binds the result ListView of FRA_SearchList from the layout and clears that field on unbind; no
 * click handlers are attached here.
 */
package com.zendero.user.ui.search;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class FRA_SearchList$$ViewBinder<T extends FRA_SearchList> implements ButterKnife.ViewBinder<T> {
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
