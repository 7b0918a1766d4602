/*
 * Header that inflates header_filter_layout, binds its fake_filterView through ButterKnife and
 * adds it to the list. getFakeFilterView returns null until bindData has run with non-null data.
 */
package com.zendero.user.widgets.StickyHeaderListView;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zendero.user.R;

public class HeaderFilterView extends BaseHeaderView<Object> {
    @Bind(R.id.fake_filterView)
    FilterView fakeFilterView;

    public HeaderFilterView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onBindHeader(Object data, ListView listView) {
        // The list is passed as parent but the view is not attached, so the list's layout params
        // are applied before addHeaderView adds it.
        View headerView = inflater.inflate(R.layout.header_filter_layout, listView, false);
        ButterKnife.bind(this, headerView);

        listView.addHeaderView(headerView);
    }

    public FilterView getFakeFilterView() {
        return fakeFilterView;
    }
}
