/*
 * Assigns FRA_MineList's three view fields from views found by id in the given source, using
 * findRequiredView so that a missing view fails the bind, and clears the fields again on unbind.
 */
package com.zendero.user.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

/**
 * 我的片段视图注入
 */
@SuppressWarnings("unchecked")
public class FRA_MineList$$ViewBinder<T extends FRA_MineList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mainLayout = (View) finder.findRequiredView(source, R.id.coordinatorLayout, "field 'mainLayout'");
        target.mRecyclerView = finder.castView((View)finder.findRequiredView(
                source, R.id.content_listView, "field 'mRecyclerView'"), R.id.content_listView, "field 'mRecyclerView'");
        target.rlBar = (View) finder.findRequiredView(source, R.id.rl_bar, "field 'rlBar'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the released views be collected; bind must run again before the
        // fragment touches them.
        target.mainLayout = null;
        target.mRecyclerView = null;
        target.rlBar = null;
    }
}
