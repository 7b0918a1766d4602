/*
 * Binds ACT_DepartmentAccount's views: bind looks up the list by id into mRecyclerView and wires
 * the back arrow to the activity's onClick, and unbind clears that field again.
 */
package com.zendero.user.ui.department;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_DepartmentAccount$$ViewBinder<T extends ACT_DepartmentAccount> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_department_account, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_department_account, "field 'mRecyclerView'");
    // The back arrow is not stored in a field; only its debouncing click listener, which filters
    // rapid repeat taps, keeps a reference to the target.
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
