/*
 * Wires ACT_Booked to its layout: bind finds the tab strip and view pager by id, casts them into
 * the activity's fields, and sends clicks on the submit button to the activity's onClick. unbind
 * clears the two fields again.
 */
package com.zendero.user.ui.scheduled;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;
import com.zendero.user.widgets.PagerSlidingTabStrip;

public class ACT_Booked$$ViewBinder<T extends ACT_Booked> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tabstrip, "field 'tabstrip'");
        target.tabstrip = finder.castView(view, R.id.tabstrip, "field 'tabstrip'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        // The debouncing listener drops a second tap that comes too quickly, so a fast double
        // press calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tabstrip = null;
        target.viewPager = null;
    }
}
