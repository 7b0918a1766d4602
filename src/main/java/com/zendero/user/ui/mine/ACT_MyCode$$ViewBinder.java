/*
 * Binds ACT_MyCode's image view and two text views to their layout ids and clears them on unbind.
 * The fields mine_tv_name and mine_tv_company take the code_tv_name and code_tv_company views.
 * Each lookup fails with a message naming the field when its id is absent.
 */
package com.zendero.user.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_MyCode$$ViewBinder<T extends ACT_MyCode> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.code_im = finder.castView((View) finder.findRequiredView(source, R.id.code_im, "field 'code_im'"), R.id.code_im, "field 'code_im'");
    target.mine_tv_name = finder.castView((View) finder.findRequiredView(source, R.id.code_tv_name, "field 'mine_tv_name'"), R.id.code_tv_name, "field 'mine_tv_name'");
    target.mine_tv_company = finder.castView((View) finder.findRequiredView(source, R.id.code_tv_company, "field 'mine_tv_company'"), R.id.code_tv_company, "field 'mine_tv_company'");
  }

  @Override public void unbind(T target) {
    target.code_im = null;
    target.mine_tv_name = null;
    target.mine_tv_company = null;
  }
}
