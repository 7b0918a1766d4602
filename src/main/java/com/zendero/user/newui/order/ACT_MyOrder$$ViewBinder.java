/*
 * Connects ACT_MyOrder's four view fields to its layout. bind looks each one up by id, failing
 * with the field name if the id is missing, and casts it to the field's type; unbind sets all four
 * back to null. No click listeners are set here.
 */
package com.zendero.user.newui.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_MyOrder$$ViewBinder<T extends ACT_MyOrder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // rlBar is declared as a plain View, so it is stored without the castView step.
    target.rlBar = (View) finder.findRequiredView(source, R.id.rl_bar, "field 'rlBar'");
    target.ivArrowLeft = finder.castView((View) finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft'"), R.id.iv_arrow_left, "field 'ivArrowLeft'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.flContainer = finder.castView((View) finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'"), R.id.fl_container, "field 'flContainer'");
  }

  @Override
  public void unbind(T target) {
    target.rlBar = null;
    target.ivArrowLeft = null;
    target.tvTitle = null;
    target.flContainer = null;
  }
}
