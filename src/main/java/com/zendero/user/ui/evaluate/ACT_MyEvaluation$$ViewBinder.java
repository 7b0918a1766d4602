/*
 * Looks up the list and swipe-refresh views by id and stores them in the target activity's fields,
 * then clears both fields on unbind; a missing id makes findRequiredView throw.
 */
package com.zendero.user.ui.evaluate;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_MyEvaluation$$ViewBinder<T extends ACT_MyEvaluation> implements ButterKnife.ViewBinder<T>{
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pla_lv_my_evaluation, "field 'plaLvMyEvaluation'");
    target.plaLvMyEvaluation = finder.castView(view, R.id.pla_lv_my_evaluation, "field 'plaLvMyEvaluation'");
    view = finder.findRequiredView(source, R.id.srl_my_evaluation, "field 'srlMyEvaluation'");
    target.srlMyEvaluation = finder.castView(view, R.id.srl_my_evaluation, "field 'srlMyEvaluation'");
  }

  @Override public void unbind(T target) {
    target.plaLvMyEvaluation = null;
    target.srlMyEvaluation = null;
  }
}
