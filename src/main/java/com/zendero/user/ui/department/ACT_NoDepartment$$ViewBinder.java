/*
 * ButterKnife binder for ACT_NoDepartment. bind looks up sr_content, which must exist, and casts
 * it into mSwipeRefreshLayout; unbind sets that field back to null.
 */
package com.zendero.user.ui.department;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_NoDepartment$$ViewBinder<T extends ACT_NoDepartment> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mSwipeRefreshLayout = (SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.sr_content, "field 'mSwipeRefreshLayout'"), R.id.sr_content, "field 'mSwipeRefreshLayout'");
    }

    public void unbind(T target) {
        target.mSwipeRefreshLayout = null;
    }
}
