/*
 * Looks up each view the ACT_CreateOrganization layout needs by resource id and stores ten of them
 * in the activity's fields. Clicks on seven views go to the activity's single onClick, which tells
 * them apart by view id. bind must run after the content view exists and before any field is read.
 * unbind clears the same ten fields once the views are no longer in use.
 */
package com.zendero.user.ui.organization;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_CreateOrganization$$ViewBinder<T extends ACT_CreateOrganization> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView call throws if the id is absent
    // from the source, and the quoted text names the field or method in the message. castView
    // fails the same way if the view is not the declared widget type.
    View view;
    view = finder.findRequiredView(source, R.id.layout_create_orgnanization, "field 'layoutCreateOrgnanization'");
    target.layoutCreateOrgnanization = (LinearLayout) finder.castView(view, R.id.layout_create_orgnanization, "field 'layoutCreateOrgnanization'");
    view = finder.findRequiredView(source, R.id.ll_organization_name, "field 'll_organization_name' and method 'onClick'");
    target.ll_organization_name = (LinearLayout) finder.castView(view, R.id.ll_organization_name, "field 'll_organization_name'");
    // A debouncing listener drops a click that arrives while an earlier one is still being
    // handled. A quick double tap therefore cannot open the same editor twice or submit the
    // creation request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The create button shares the same onClick; its id selects the submit branch there rather
    // than an editor screen.
    view = finder.findRequiredView(source, R.id.tv_create_org, "field 'btnCreateOrg' and method 'onClick'");
    target.btnCreateOrg = (TextView) finder.castView(view, R.id.tv_create_org, "field 'btnCreateOrg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_manager_phone, "field 'tvManagerPhone'");
    target.tvManagerPhone = (TextView) finder.castView(view, R.id.tv_manager_phone, "field 'tvManagerPhone'");
    view = finder.findRequiredView(source, R.id.tv_organization_name, "field 'tvOrganizationName'");
    target.tvOrganizationName = (TextView) finder.castView(view, R.id.tv_organization_name, "field 'tvOrganizationName'");
    view = finder.findRequiredView(source, R.id.tv_bill_title, "field 'tvBillTitle'");
    target.tvBillTitle = (TextView) finder.castView(view, R.id.tv_bill_title, "field 'tvBillTitle'");
    view = finder.findRequiredView(source, R.id.tv_bill_taker, "field 'tvBillTaker'");
    target.tvBillTaker = (TextView) finder.castView(view, R.id.tv_bill_taker, "field 'tvBillTaker'");
    view = finder.findRequiredView(source, R.id.tv_contacts_phone, "field 'tvContactsPhone'");
    target.tvContactsPhone = (TextView) finder.castView(view, R.id.tv_contacts_phone, "field 'tvContactsPhone'");
    view = finder.findRequiredView(source, R.id.tv_bill_address, "field 'tvBillAddress'");
    target.tvBillAddress = (TextView) finder.castView(view, R.id.tv_bill_address, "field 'tvBillAddress'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = (TextView) finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    // The five detail rows from here on are only click targets. No field keeps them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_title, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_taker, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_phone_number, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_email_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the field references are set to null; the click listeners installed by bind stay on the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.layoutCreateOrgnanization = null;
    target.ll_organization_name = null;
    target.btnCreateOrg = null;
    target.tvManagerPhone = null;
    target.tvOrganizationName = null;
    target.tvBillTitle = null;
    target.tvBillTaker = null;
    target.tvContactsPhone = null;
    target.tvBillAddress = null;
    target.tvEmail = null;
  }
}
