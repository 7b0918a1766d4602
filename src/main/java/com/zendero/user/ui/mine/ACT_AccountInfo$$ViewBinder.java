/*
 * Connects the account screen's layout to ACT_AccountInfo. bind looks up each view by resource id
 * on the given source through the Finder, stores seven of them in the target's fields (casting all
 * but one), and gives five clickable views listeners that forward to target.onClick. unbind clears
 * those seven fields.
 */
package com.zendero.user.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_AccountInfo$$ViewBinder<T extends ACT_AccountInfo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is made by layout id, and the quoted text names the target field. Here id
    // code_tv_name fills field mine_tv_name, so renaming a layout id means changing this binder
    // too.
    view = finder.findRequiredView(source, R.id.code_tv_name, "field 'mine_tv_name'");
    target.mine_tv_name = finder.castView(view, R.id.code_tv_name, "field 'mine_tv_name'");
    view = finder.findRequiredView(source, R.id.account_im_arraw, "field 'accountImArraw'");
    target.accountImArraw = finder.castView(view, R.id.account_im_arraw, "field 'accountImArraw'");
    view = finder.findRequiredView(source, R.id.code_tv_phone, "field 'mine_tv_phone'");
    target.mine_tv_phone = finder.castView(view, R.id.code_tv_phone, "field 'mine_tv_phone'");
    view = finder.findRequiredView(source, R.id.code_tv_company, "field 'mine_tv_company'");
    target.mine_tv_company = finder.castView(view, R.id.code_tv_company, "field 'mine_tv_company'");
    view = finder.findRequiredView(source, R.id.mine_iv_avator, "field 'mine_iv_avator'");
    target.mine_iv_avator = finder.castView(view, R.id.mine_iv_avator, "field 'mine_iv_avator'");
    view = finder.findRequiredView(source, R.id.account_layout_company, "field 'account_layout_company'");
    // This view is stored as a plain View with no cast, matching the field's View type.
    target.account_layout_company = view;
    view = finder.findRequiredView(source, R.id.iv_organization_arrow_right, "field 'ivOrganizationArrowRight'");
    target.ivOrganizationArrowRight = finder.castView(view, R.id.iv_organization_arrow_right, "field 'ivOrganizationArrowRight'");
    // The exit, code, avatar, name and organization views each get their own debouncing wrapper.
    // Each wrapper drops rapid repeat clicks and passes the clicked view to the shared
    // target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_account_exit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.account_layout_code, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.account_layout_avator, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.account_layout_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_organization, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the seven fields are nulled here. The click listeners set in bind stay attached to
    // their views.
    target.mine_tv_name = null;
    target.accountImArraw = null;
    target.mine_tv_phone = null;
    target.mine_tv_company = null;
    target.mine_iv_avator = null;
    target.account_layout_company = null;
    target.ivOrganizationArrowRight = null;
  }
}
