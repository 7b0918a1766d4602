/*
 * Binds the tab strip and view pager from FRA_BookedNew's layout by resource id, casting each to
 * its field's type; findRequiredView fails if either id is missing. unbind nulls both fields once
 * the layout is gone.
 */
package com.zendero.user.ui.scheduled;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;
import com.zendero.user.widgets.PagerSlidingTabStrip;

public class FRA_BookedNew$$ViewBinder<T extends FRA_BookedNew> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tabstrip, "field 'tabstrip'");
        target.tabstrip = finder.castView(view, R.id.tabstrip, "field 'tabstrip'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.tabstrip = null;
        target.viewPager = null;
    }
}
