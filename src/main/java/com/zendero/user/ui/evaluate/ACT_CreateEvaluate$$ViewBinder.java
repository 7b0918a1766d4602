/*
 * Wires the views of the evaluation-creation screen into the target activity's fields by resource
 * id, and hooks the publish button to the activity's click handler. unbind clears the same seven
 * fields. When an id is absent from the layout, findRequiredView throws an exception that names
 * the quoted field, so every one of these ids must exist in the inflated content.
 */
package com.zendero.user.ui.evaluate;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_CreateEvaluate$$ViewBinder<T extends ACT_CreateEvaluate> implements ButterKnife.ViewBinder<T>{
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_loading_view, "field 'layoutLoadingView'");
    target.layoutLoadingView = finder.castView(view, R.id.layout_loading_view, "field 'layoutLoadingView'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // Clicks on tv_right reach target.onClick through a debouncing listener, which ignores repeat
    // clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingbar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.sv_anonymous, "field 'mSwitchView'");
    target.mSwitchView = finder.castView(view, R.id.sv_anonymous, "field 'mSwitchView'");
    view = finder.findRequiredView(source, R.id.tv_user_comments, "field 'etUserComments'");
    target.etUserComments = finder.castView(view, R.id.tv_user_comments, "field 'etUserComments'");
    view = finder.findRequiredView(source, R.id.tv_comments_note, "field 'tvCommentsNote'");
    target.tvCommentsNote = finder.castView(view, R.id.tv_comments_note, "field 'tvCommentsNote'");
    view = finder.findRequiredView(source, R.id.tv_word_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_word_number, "field 'tvNumber'");
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.layoutLoadingView = null;
    target.tvRight = null;
    target.ratingBar = null;
    target.mSwitchView = null;
    target.etUserComments = null;
    target.tvCommentsNote = null;
    target.tvNumber = null;
  }
}
