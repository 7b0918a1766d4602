/*
 * Binds the find-restaurant screen to its layout. Six views are looked up by id and stored in the
 * activity's fields. Three views (the back icon, the submit text and the time row) get debouncing
 * click listeners that all call the same onClick, which then branches on the view id. The time row
 * is wired only for clicks and has no field, so unbind clears the six fields and nothing else.
 * Every lookup is required, so bind fails if the layout lacks any of these ids.
 */
package com.zendero.user.ui.restaurant;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_FindRestaurant$$ViewBinder<T extends ACT_FindRestaurant> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_im_back, "field 'home_im_back' and method 'onClick'");
    target.home_im_back = finder.<ImageView>castView(view, R.id.home_im_back, "field 'home_im_back'");
    // Each listener forwards the tapped view itself, which lets the shared onClick tell the three
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.find_tv_submit, "field 'find_tv_submit' and method 'onClick'");
    target.find_tv_submit = finder.<TextView>castView(view, R.id.find_tv_submit, "field 'find_tv_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.scheduled_tv_time, "field 'scheduled_tv_time'");
    target.scheduled_tv_time = finder.<TextView>castView(view, R.id.scheduled_tv_time, "field 'scheduled_tv_time'");
    view = finder.findRequiredView(source, R.id.find_girdview_cuisine, "field 'find_girdview_cuisine'");
    target.find_girdview_cuisine = finder.<GridView>castView(view, R.id.find_girdview_cuisine, "field 'find_girdview_cuisine'");
    view = finder.findRequiredView(source, R.id.find_girdview_type, "field 'find_girdview_type'");
    target.find_girdview_type = finder.<GridView>castView(view, R.id.find_girdview_type, "field 'find_girdview_type'");
    // The root container, which the activity returns as its loading target view.
    view = finder.findRequiredView(source, R.id.activity_main, "field 'llRoot'");
    target.llRoot = finder.<LinearLayout>castView(view, R.id.activity_main, "field 'llRoot'");
    // The description mentions only the method, because this view is not kept in a field.
    view = finder.findRequiredView(source, R.id.scheduled_layout_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.home_im_back = null;
    target.find_tv_submit = null;
    target.scheduled_tv_time = null;
    target.find_girdview_cuisine = null;
    target.find_girdview_type = null;
    target.llRoot = null;
  }
}
