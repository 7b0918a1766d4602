/*
 * Binds the QR-code dialog's image view and its two text views to the dialog's fields through
 * ButterKnife's finder, which fails with the quoted field name if an id is missing. The name and
 * company ids map to fields with a different prefix. unbind nulls all three.
 */
package com.zendero.user.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class DIA_Code$$ViewBinder<T extends DIA_Code> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.code_im, "field 'code_im'");
    target.code_im = finder.castView(view, R.id.code_im, "field 'code_im'");
    view = finder.findRequiredView(source, R.id.code_tv_name, "field 'mine_tv_name'");
    target.mine_tv_name = finder.castView(view, R.id.code_tv_name, "field 'mine_tv_name'");
    view = finder.findRequiredView(source, R.id.code_tv_company, "field 'mine_tv_company'");
    target.mine_tv_company = finder.castView(view, R.id.code_tv_company, "field 'mine_tv_company'");
  }

  @Override public void unbind(T target) {
    target.code_im = null;
    target.mine_tv_name = null;
    target.mine_tv_company = null;
  }
}
