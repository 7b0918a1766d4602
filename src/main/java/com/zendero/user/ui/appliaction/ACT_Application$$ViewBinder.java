/*
 * Connects the application screen's views to an ACT_Application instance and sends clicks on three
 * of them to its onClick. bind looks up each required view by id, casts it into the matching
 * target field, and gives the submit button and the name and type rows a
 * DebouncingOnClickListener. unbind later nulls the eight view fields. bind has to run before the
 * activity reads any bound field, and after unbind those fields are null again.
 */
package com.zendero.user.ui.appliaction;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_Application$$ViewBinder<T extends ACT_Application> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the inflated layout, and the quoted text names
    // the field or method in that failure. The cast then checks that the view fits the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.tv_place, "field 'tvPlace'");
    target.tvPlace = finder.castView(view, R.id.tv_place, "field 'tvPlace'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'tvPeople'");
    target.tvPeople = finder.castView(view, R.id.tv_people, "field 'tvPeople'");
    view = finder.findRequiredView(source, R.id.et_reason, "field 'etReason'");
    target.etReason = finder.castView(view, R.id.et_reason, "field 'etReason'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    // The submit button and the name and type rows get a listener but no field. unbind therefore
    // has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        // All three listeners call the same onClick, which tells the source apart by the clicked
        // view's id.
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the eight fields are cleared here. The click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.etPrice = null;
    target.tvPlace = null;
    target.tvTime = null;
    target.tvPeople = null;
    target.etReason = null;
    target.tvType = null;
    target.tvName = null;
    target.layoutContent = null;
  }
}
