/*
 * Binds the views of the evaluation layout into the matching package-visible fields of
 * ACT_CreateEvaluate, and sends taps on the confirm button to its onClick method. Every lookup is
 * required, and ButterKnife's finder throws when a view id is missing, so bind needs a layout that
 * holds all these ids. unbind then clears the same fields so the activity no longer holds the
 * views. The description strings only name the field or method in error messages.
 */
package com.zendero.user.newui.evaluate;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

/**
 * T is bounded by ACT_CreateEvaluate, so this binder serves that activity or any subclass of it.
 * All field writes go through the target directly, which is why those fields cannot be private.
 */
public class ACT_CreateEvaluate$$ViewBinder<T extends ACT_CreateEvaluate> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair looks up a view in source by id and casts it to the field's declared type. The cast
   * type is inferred from the assignment, so changing a field's type in the activity changes the
   * view class expected here. The order of the lookups carries no meaning.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_loading_view, "field 'layoutLoadingView'");
    target.layoutLoadingView = finder.castView(view, R.id.layout_loading_view, "field 'layoutLoadingView'");
    view = finder.findRequiredView(source, R.id.ll_single_food_evaluate, "field 'llSingleFoodEvaluate'");
    target.llSingleFoodEvaluate = finder.castView(view, R.id.ll_single_food_evaluate, "field 'llSingleFoodEvaluate'");
    view = finder.findRequiredView(source, R.id.ll_food_evaluate, "field 'llFoodEvaluate'");
    target.llFoodEvaluate = finder.castView(view, R.id.ll_food_evaluate, "field 'llFoodEvaluate'");
    view = finder.findRequiredView(source, R.id.ll_single_sorce, "field 'llSingleSorce'");
    target.llSingleSorce = finder.castView(view, R.id.ll_single_sorce, "field 'llSingleSorce'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.lv_single_food_evaluate, "field 'lvSingleFoodEvaluate'");
    target.lvSingleFoodEvaluate = finder.castView(view, R.id.lv_single_food_evaluate, "field 'lvSingleFoodEvaluate'");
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
    view = finder.findRequiredView(source, R.id.sv_anonymous, "field 'mSwitchView'");
    target.mSwitchView = finder.castView(view, R.id.sv_anonymous, "field 'mSwitchView'");
    view = finder.findRequiredView(source, R.id.tv_user_comments, "field 'etUserComments'");
    target.etUserComments = finder.castView(view, R.id.tv_user_comments, "field 'etUserComments'");
    view = finder.findRequiredView(source, R.id.tv_comments_note, "field 'tvCommentsNote'");
    target.tvCommentsNote = finder.castView(view, R.id.tv_comments_note, "field 'tvCommentsNote'");
    view = finder.findRequiredView(source, R.id.tv_word_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_word_number, "field 'tvNumber'");
    // Only tv_confirm gets a listener, and it is not kept in a field. The debouncing wrapper drops
    // extra taps that come in quick succession after the first one, so a fast double tap reaches
    // onClick once.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Reverses bind by nulling each of the twenty fields it filled. The click listener on tv_confirm
   * is not removed here, so it stays on the view for as long as the view lives.
   */
  @Override public void unbind(T target) {
    target.layoutLoadingView = null;
    target.llSingleFoodEvaluate = null;
    target.llFoodEvaluate = null;
    target.llSingleSorce = null;
    target.tvRight = null;
    target.lvSingleFoodEvaluate = null;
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
    target.mSwitchView = null;
    target.etUserComments = null;
    target.tvCommentsNote = null;
    target.tvNumber = null;
  }
}
