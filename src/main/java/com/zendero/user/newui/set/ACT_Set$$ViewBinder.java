/*
 * Binds the eight view fields of ACT_Set to views in its layout using ButterKnife, and clears them
 * again on unbind.
 */
package com.zendero.user.newui.set;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_Set$$ViewBinder<T extends ACT_Set> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView looks up the id in source and fails with the quoted field
   * name if the view is absent. castView then converts the found view to the field's declared type
   * (LinearLayout, TextView or Button). Fields bound here must be null-ed in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_opinion_feedback, "field 'llOpinionFeedback'");
    target.llOpinionFeedback = finder.castView(view, R.id.ll_opinion_feedback, "field 'llOpinionFeedback'");
    view = finder.findRequiredView(source, R.id.ll_contact_us, "field 'llContactUS'");
    target.llContactUS = finder.castView(view, R.id.ll_contact_us, "field 'llContactUS'");
    view = finder.findRequiredView(source, R.id.ll_version_updata, "field 'llVersionUpdata'");
    target.llVersionUpdata = finder.castView(view, R.id.ll_version_updata, "field 'llVersionUpdata'");
    view = finder.findRequiredView(source, R.id.ll_follow_account, "field 'llFollowAccount'");
    target.llFollowAccount = finder.castView(view, R.id.ll_follow_account, "field 'llFollowAccount'");
    view = finder.findRequiredView(source, R.id.tv_version_code, "field 'tvVersionCode'");
    target.tvVersionCode = finder.castView(view, R.id.tv_version_code, "field 'tvVersionCode'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.bt_logout, "field 'btLogout'");
    target.btLogout = finder.castView(view, R.id.bt_logout, "field 'btLogout'");
  }

  /**
   * Drops every reference set by bind so the activity stops holding its views. It must clear
   * exactly the fields bind assigns; any field left out keeps its view alive.
   */
  @Override public void unbind(T target) {
    target.llOpinionFeedback = null;
    target.llContactUS = null;
    target.llVersionUpdata = null;
    target.llFollowAccount = null;
    target.tvVersionCode = null;
    target.tvTitle = null;
    target.tvTel = null;
    target.btLogout = null;
  }
}
