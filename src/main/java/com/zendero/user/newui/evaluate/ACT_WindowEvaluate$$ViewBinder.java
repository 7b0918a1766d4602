/*
 * Connects the window evaluation screen's fields to views with matching ids: the window name, the
 * overall score, four category scores, the content container, the pager and its tab strip. bind
 * has to run once the layout is inflated and before showEvaluate writes to these views. unbind
 * sets every field back to null.
 */
package com.zendero.user.newui.evaluate;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;
import com.zendero.user.widgets.PagerSlidingTabStrip;

public class ACT_WindowEvaluate$$ViewBinder<T extends ACT_WindowEvaluate> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of the nine ids fails at bind time. castView
   * casts each found view to its field's type, including the tab strip.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvWindow = finder.castView((View) finder.findRequiredView(source, R.id.tv_window, "field 'tvWindow'"), R.id.tv_window, "field 'tvWindow'");
    target.tvScore = finder.castView((View) finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'"), R.id.tv_score, "field 'tvScore'");
    target.tvFoodTaste = finder.castView((View) finder.findRequiredView(source, R.id.tv_food_taste, "field 'tvFoodTaste'"), R.id.tv_food_taste, "field 'tvFoodTaste'");
    target.tvService = finder.castView((View) finder.findRequiredView(source, R.id.tv_service, "field 'tvService'"), R.id.tv_service, "field 'tvService'");
    target.tvEnviroment = finder.castView((View) finder.findRequiredView(source, R.id.tv_environment, "field 'tvEnviroment'"), R.id.tv_environment, "field 'tvEnviroment'");
    target.tvFoodSafety = finder.castView((View) finder.findRequiredView(source, R.id.tv_food_safety, "field 'tvFoodSafety'"), R.id.tv_food_safety, "field 'tvFoodSafety'");
    target.llContent = finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    target.vpMyOrder = finder.castView((View) finder.findRequiredView(source, R.id.vp_my_order, "field 'vpMyOrder'"), R.id.vp_my_order, "field 'vpMyOrder'");
    target.tabs = finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
  }

  /**
   * Clears all nine references so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.tvWindow = null;
    target.tvScore = null;
    target.tvFoodTaste = null;
    target.tvService = null;
    target.tvEnviroment = null;
    target.tvFoodSafety = null;
    target.llContent = null;
    target.vpMyOrder = null;
    target.tabs = null;
  }
}
