/*
 * Connects the five view fields of ACT_ScanPay to views found by id in the bound source, and
 * clears them again on unbind. Every lookup is required, so the layout must already contain each
 * id when bind runs.
 */
package com.zendero.user.newui.scan;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_ScanPay$$ViewBinder<T extends ACT_ScanPay> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up and then cast to the field's declared type. The quoted field name is
    // used in the error if either step fails.
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.iv_shops, "field 'ivShops'");
    target.ivShops = finder.castView(view, R.id.iv_shops, "field 'ivShops'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.et_amount, "field 'etAmount'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views after unbind. Any field
    // added in bind needs a matching line here.
    target.llContent = null;
    target.ivShops = null;
    target.tvShopName = null;
    target.etAmount = null;
    target.tvConfirm = null;
  }
}
