/*
 * Binds the tv_window, tv_sub_amount and ll_food_List views of a row into the fields of an
 * ADA_PersonOrderDetail.ViewHolder, and unbind sets those fields back to null.
 */
package com.zendero.user.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ADA_PersonOrderDetail$ViewHolder$$ViewBinder<T extends ADA_PersonOrderDetail.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming the field when the row layout lacks the
        // id, so all three views must exist.
        view = (View) finder.findRequiredView(source, R.id.tv_window, "field 'tvWindow'");
        target.tvWindow = (TextView) finder.castView(view, R.id.tv_window, "field 'tvWindow'");
        view = (View) finder.findRequiredView(source, R.id.tv_sub_amount, "field 'tvSubAmount'");
        target.tvSubAmount = (TextView) finder.castView(view, R.id.tv_sub_amount, "field 'tvSubAmount'");
        view = (View) finder.findRequiredView(source, R.id.ll_food_List, "field 'llFoodList'");
        target.llFoodList = (LinearLayout) finder.castView(view, R.id.ll_food_List, "field 'llFoodList'");
    }

    @Override
    public void unbind(T target) {
        target.tvWindow = null;
        target.tvSubAmount = null;
        target.llFoodList = null;
    }
}
