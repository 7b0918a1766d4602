/*
 * Links DIA_BillCode's image and two text fields to the views with ids im_code, tv_company and
 * tv_number in its layout, and nulls them on unbind.
 */
package com.zendero.user.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class DIA_BillCode$$ViewBinder<T extends DIA_BillCode> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when a view id is missing, so each of the three views must exist in
    // dia_bill_code; the quoted text names the field in that error.
    target.imCode = finder.castView((View) finder.findRequiredView(source, R.id.im_code, "field 'imCode'"), R.id.im_code, "field 'imCode'");
    target.tvCompany = finder.castView((View) finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'"), R.id.tv_company, "field 'tvCompany'");
    target.tvNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
  }

  @Override public void unbind(T target) {
    target.imCode = null;
    target.tvCompany = null;
    target.tvNumber = null;
  }
}
