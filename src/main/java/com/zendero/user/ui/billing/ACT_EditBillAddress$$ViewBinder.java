package com.zendero.user.ui.billing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_EditBillAddress$$ViewBinder<T extends ACT_EditBillAddress> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_layout, "field 'addressLayout'");
    target.addressLayout = finder.castView(view, R.id.main_layout, "field 'addressLayout'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_bill_info, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_bill_info, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.im_delete, "field 'imDelete' and method 'onClick'");
    target.imDelete = finder.castView(view, R.id.im_delete, "field 'imDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.addressLayout = null;
    target.tvRight = null;
    target.etAddress = null;
    target.imDelete = null;
  }
}
