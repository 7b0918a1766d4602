/*
 * Binds the food-evaluation row holder by looking up the name label, the remark box, the radio
 * group and its three radio buttons by resource id in the source view and storing each one in the
 * holder; unbind clears those same six fields.
 */
package com.zendero.user.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ADA_SingleFoodEvaluate$ViewHolder$$ViewBinder<T extends ADA_SingleFoodEvaluate.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the row.
    // castView converts the found view to the field's declared type and uses the same description
    // if that cast fails.
    view = finder.findRequiredView(source, R.id.tv_food_name, "field 'tvFoodName'");
    target.tvFoodName = finder.castView(view, R.id.tv_food_name, "field 'tvFoodName'");
    view = finder.findRequiredView(source, R.id.et_single_food_evaluate, "field 'etSingleFoodEvaluate'");
    target.etSingleFoodEvaluate = finder.castView(view, R.id.et_single_food_evaluate, "field 'etSingleFoodEvaluate'");
    view = finder.findRequiredView(source, R.id.rg_food_evaluate, "field 'rgFoodEvaluate'");
    target.rgFoodEvaluate = finder.castView(view, R.id.rg_food_evaluate, "field 'rgFoodEvaluate'");
    view = finder.findRequiredView(source, R.id.rb_init, "field 'rbInit'");
    target.rbInit = finder.castView(view, R.id.rb_init, "field 'rbInit'");
    view = finder.findRequiredView(source, R.id.rb_like, "field 'rbLike'");
    target.rbLike = finder.castView(view, R.id.rb_like, "field 'rbLike'");
    view = finder.findRequiredView(source, R.id.rb_dislike, "field 'rbDislike'");
    target.rbDislike = finder.castView(view, R.id.rb_dislike, "field 'rbDislike'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the holder stop pointing at the views of a discarded row.
    target.tvFoodName = null;
    target.etSingleFoodEvaluate = null;
    target.rgFoodEvaluate = null;
    target.rbInit = null;
    target.rbLike = null;
    target.rbDislike = null;
  }
}
