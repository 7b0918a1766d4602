/*
 * Butter Knife binder for ACT_ManagerOrganization. bind finds each view by resource id in the
 * given source and casts it into the matching target field. For the invite, manage and complete
 * buttons it also installs a click listener that forwards to the target's single onClick, which
 * tells the buttons apart by view id. unbind sets every field that bind assigned back to null, so
 * the views are only reachable between the two calls.
 */
package com.zendero.user.ui.organization;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_ManagerOrganization$$ViewBinder<T extends ACT_ManagerOrganization> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception whose message includes this description when the id is
    // missing from the layout, so a layout without these views cannot be bound at all.
    view = finder.findRequiredView(source, R.id.invite_new_member, "field 'btn_invite_new_member' and method 'onClick'");
    target.btn_invite_new_member = finder.castView(view, R.id.invite_new_member, "field 'btn_invite_new_member'");
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.manage_org, "field 'manage_org' and method 'onClick'");
    target.manage_org = finder.castView(view, R.id.manage_org, "field 'manage_org'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.member_list_swipe_layout, "field 'mRefreshLayout'"), R.id.member_list_swipe_layout, "field 'mRefreshLayout'");
    target.memberRecyclerView = finder.castView(finder.findRequiredView(source, R.id.member_list_view, "field 'memberRecyclerView'"), R.id.member_list_view, "field 'memberRecyclerView'");
    target.ll_btn = finder.castView(finder.findRequiredView(source, R.id.ll_btn, "field 'll_btn'"), R.id.ll_btn, "field 'll_btn'");
    target.ll_complete_member = finder.castView(finder.findRequiredView(source, R.id.ll_complete_member, "field 'll_complete_member'"), R.id.ll_complete_member, "field 'll_complete_member'");
    view = finder.findRequiredView(source, R.id.complete_member, "field 'complete_member' and method 'onClick'");
    target.complete_member = finder.castView(view, R.id.complete_member, "field 'complete_member'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_whole_content = finder.castView(finder.findRequiredView(source, R.id.ll_whole_content, "field 'll_whole_content'"), R.id.ll_whole_content, "field 'll_whole_content'");
  }

  @Override public void unbind(T target) {
    target.btn_invite_new_member = null;
    target.manage_org = null;
    target.mRefreshLayout = null;
    target.memberRecyclerView = null;
    target.ll_btn = null;
    target.ll_complete_member = null;
    target.complete_member = null;
    target.ll_whole_content = null;
  }
}
