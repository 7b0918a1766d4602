/*
 * ButterKnife binder for ACT_MemberManagement. bind looks up the required rv_members view, puts it
 * in mRecyclerView, and wires the ll_member_add row to target.onClick; unbind clears that field.
 */
package com.zendero.user.ui.department;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_MemberManagement$$ViewBinder<T extends ACT_MemberManagement> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mRecyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_members, "field 'mRecyclerView'"), R.id.rv_members, "field 'mRecyclerView'");
        // The add row gets no field. Only its debounced click is forwarded, so it is looked up
        // here and never cleared in unbind.
        View view = (View)finder.findRequiredView(source, R.id.ll_member_add, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
