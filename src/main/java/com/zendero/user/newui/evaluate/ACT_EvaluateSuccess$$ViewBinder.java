/*
 * ButterKnife binder for ACT_EvaluateSuccess. bind finds ll_check_evaluate_detail in source and
 * assigns it to llCheckEvaluateDetail, failing if that view is absent, and unbind clears the field
 * again.
 */
package com.zendero.user.newui.evaluate;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_EvaluateSuccess$$ViewBinder<T extends ACT_EvaluateSuccess> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.llCheckEvaluateDetail = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_check_evaluate_detail, "field 'llCheckEvaluateDetail'"), R.id.ll_check_evaluate_detail, "field 'llCheckEvaluateDetail'");
    }

    @Override
    public void unbind(T target) {
        target.llCheckEvaluateDetail = null;
    }
}
