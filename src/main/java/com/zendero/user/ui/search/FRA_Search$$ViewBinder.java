/*
 * Binds the search panel's views: the hot and history labels, the two tag flow layouts and the
 * content layout each go into their FRA_Search fields. A click on the history label is forwarded
 * to the fragment's onClick, and unbind nulls all five fields once the views are released.
 */
package com.zendero.user.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FRA_Search$$ViewBinder<T extends FRA_Search> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvHot, "field 'tvHot'");
        target.tvHot = finder.castView(view, R.id.tvHot, "field 'tvHot'");
        view = finder.findRequiredView(source, R.id.flowLayoutHot, "field 'mFlowLayoutHot'");
        target.mFlowLayoutHot = finder.castView(view, R.id.flowLayoutHot, "field 'mFlowLayoutHot'");
        // The history label is both a field and a click target; FRA_Search.onClick treats the tap
        // as a request to clear the search history.
        view = finder.findRequiredView(source, R.id.tvHistory, "field 'tvHistory' and method 'onClick'");
        target.tvHistory = finder.castView(view, R.id.tvHistory, "field 'tvHistory'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.flowLayoutHistory, "field 'mFlowLayoutHistory'");
        target.mFlowLayoutHistory = finder.castView(view, R.id.flowLayoutHistory, "field 'mFlowLayoutHistory'");
        // Kept as a plain View because the fragment only returns it as its loading target.
        view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = view;
    }

    @Override
    public void unbind(T target) {
        target.tvHot = null;
        target.mFlowLayoutHot = null;
        target.tvHistory = null;
        target.mFlowLayoutHistory = null;
        target.layoutContent = null;
    }
}
