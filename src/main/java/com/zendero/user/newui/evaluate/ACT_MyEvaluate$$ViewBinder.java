/*
 * Connects each view field of ACT_MyEvaluate to the view with the matching resource id, and later
 * disconnects them. bind looks up every required view in the source, casts it to the field's
 * declared type and stores it on the target. It also wires the tv_right view to the target's
 * onClick through a debouncing listener. unbind sets the same thirty fields back to null. bind
 * must run once the layout holding all these ids exists and before any code reads the fields.
 */
package com.zendero.user.newui.evaluate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;
import com.zendero.user.widgets.CustomRatingBar;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * The type parameter lets one binder fill an ACT_MyEvaluate or any subclass of it. It writes the
 * fields directly, so those fields must stay non-private and reachable from this package.
 */
public class ACT_MyEvaluate$$ViewBinder<T extends ACT_MyEvaluate> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup pairs findRequiredView, which throws when the id is absent from source, with
   * castView, which fails when the found view is not of the field's type. The quoted string is the
   * description used in those error messages. One missing or mistyped view in the layout therefore
   * stops the whole bind at that point, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_loading_view, "field 'layoutLoadingView'");
    target.layoutLoadingView = finder.castView(view, R.id.layout_loading_view, "field 'layoutLoadingView'");
    view = finder.findRequiredView(source, R.id.ll_single_sorce, "field 'llSingleSorce'");
    target.llSingleSorce = finder.castView(view, R.id.ll_single_sorce, "field 'llSingleSorce'");
    // The description names both a field and a method because this view is bound twice: it is
    // stored in tvRight and it also gets a click listener.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // DebouncingOnClickListener calls doClick for a click and ignores further clicks until it
    // re-enables itself, so rapid taps on tv_right reach target.onClick once. The anonymous
    // listener captures target, which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_distribution, "field 'tvDistribution'");
    target.tvDistribution = finder.castView(view, R.id.tv_distribution, "field 'tvDistribution'");
    view = finder.findRequiredView(source, R.id.tv_window, "field 'tvWindow'");
    target.tvWindow = finder.castView(view, R.id.tv_window, "field 'tvWindow'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate'");
    target.tvEvaluate = finder.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingbar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.safetyRatingbar, "field 'safetyRatingbar'");
    target.safetyRatingbar = finder.castView(view, R.id.safetyRatingbar, "field 'safetyRatingbar'");
    view = finder.findRequiredView(source, R.id.tv_safety_evaluate, "field 'tvSafetyEvaluate'");
    target.tvSafetyEvaluate = finder.castView(view, R.id.tv_safety_evaluate, "field 'tvSafetyEvaluate'");
    view = finder.findRequiredView(source, R.id.tv_service_evaluate, "field 'tvServiceEvaluate'");
    target.tvServiceEvaluate = finder.castView(view, R.id.tv_service_evaluate, "field 'tvServiceEvaluate'");
    view = finder.findRequiredView(source, R.id.tv_taste_evaluate, "field 'tvTasteEvaluate'");
    target.tvTasteEvaluate = finder.castView(view, R.id.tv_taste_evaluate, "field 'tvTasteEvaluate'");
    view = finder.findRequiredView(source, R.id.tv_environment_evaluate, "field 'tvEnvironmentEvaluate'");
    target.tvEnvironmentEvaluate = finder.castView(view, R.id.tv_environment_evaluate, "field 'tvEnvironmentEvaluate'");
    view = finder.findRequiredView(source, R.id.tv_total_evaluate, "field 'tvTotalEvaluate'");
    target.tvTotalEvaluate = finder.castView(view, R.id.tv_total_evaluate, "field 'tvTotalEvaluate'");
    view = finder.findRequiredView(source, R.id.serviceRatingbar, "field 'serviceRatingbar'");
    target.serviceRatingbar = finder.castView(view, R.id.serviceRatingbar, "field 'serviceRatingbar'");
    view = finder.findRequiredView(source, R.id.environmentRatingbar, "field 'environmentRatingbar'");
    target.environmentRatingbar = finder.castView(view, R.id.environmentRatingbar, "field 'environmentRatingbar'");
    view = finder.findRequiredView(source, R.id.tasteRatingbar, "field 'tasteRatingbar'");
    target.tasteRatingbar = finder.castView(view, R.id.tasteRatingbar, "field 'tasteRatingbar'");
    view = finder.findRequiredView(source, R.id.flow, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flow, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.ll_enviroment, "field 'llEviroment'");
    target.llEviroment = finder.castView(view, R.id.ll_enviroment, "field 'llEviroment'");
    view = finder.findRequiredView(source, R.id.ll_service, "field 'llService'");
    target.llService = finder.castView(view, R.id.ll_service, "field 'llService'");
    view = finder.findRequiredView(source, R.id.ll_safe, "field 'llSafe'");
    target.llSafe = finder.castView(view, R.id.ll_safe, "field 'llSafe'");
    view = finder.findRequiredView(source, R.id.ll_taste, "field 'llTaste'");
    target.llTaste = finder.castView(view, R.id.ll_taste, "field 'llTaste'");
    view = finder.findRequiredView(source, R.id.ll_dislike_food_List, "field 'flowDislikeFoodList'");
    target.flowDislikeFoodList = finder.castView(view, R.id.ll_dislike_food_List, "field 'flowDislikeFoodList'");
    view = finder.findRequiredView(source, R.id.ll_dislike, "field 'llDislike'");
    target.llDislike = finder.castView(view, R.id.ll_dislike, "field 'llDislike'");
    view = finder.findRequiredView(source, R.id.ll_like_food_List, "field 'flowLikeFoodList'");
    target.flowLikeFoodList = finder.castView(view, R.id.ll_like_food_List, "field 'flowLikeFoodList'");
    view = finder.findRequiredView(source, R.id.ll_like, "field 'llLike'");
    target.llLike = finder.castView(view, R.id.ll_like, "field 'llLike'");
    view = finder.findRequiredView(source, R.id.tv_food_list, "field 'tvFoodList'");
    target.tvFoodList = finder.castView(view, R.id.tv_food_list, "field 'tvFoodList'");
    view = finder.findRequiredView(source, R.id.tv_food_evaluate, "field 'tvFoodEvaluate'");
    target.tvFoodEvaluate = finder.castView(view, R.id.tv_food_evaluate, "field 'tvFoodEvaluate'");
    // line2 and line1 are plain View fields, so the found view is stored as it is, without a
    // castView step.
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
  }

  /**
   * Nulls the same thirty fields that bind set, so the activity no longer holds references to its
   * views. The click listener added to tv_right stays on that view.
   */
  @Override public void unbind(T target) {
    target.layoutLoadingView = null;
    target.llSingleSorce = null;
    target.tvRight = null;
    target.tvDistribution = null;
    target.tvWindow = null;
    target.tvTime = null;
    target.tvEvaluate = null;
    target.ratingBar = null;
    target.safetyRatingbar = null;
    target.tvSafetyEvaluate = null;
    target.tvServiceEvaluate = null;
    target.tvTasteEvaluate = null;
    target.tvEnvironmentEvaluate = null;
    target.tvTotalEvaluate = null;
    target.serviceRatingbar = null;
    target.environmentRatingbar = null;
    target.tasteRatingbar = null;
    target.flowLayout = null;
    target.llEviroment = null;
    target.llService = null;
    target.llSafe = null;
    target.llTaste = null;
    target.flowDislikeFoodList = null;
    target.llDislike = null;
    target.flowLikeFoodList = null;
    target.llLike = null;
    target.tvFoodList = null;
    target.tvFoodEvaluate = null;
    target.line2 = null;
    target.line1 = null;
  }
}
