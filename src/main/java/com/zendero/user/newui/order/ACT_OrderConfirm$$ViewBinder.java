/*
 * Binds the order confirmation activity's view fields to its inflated layout and releases them
 * again. bind looks up each of sixteen views by resource id in the given source, casts it to the
 * field's declared widget type and stores it on the target. unbind sets the same sixteen fields
 * back to null. The activity's code reads these fields, so bind has to finish before any of them
 * is used, and no field should be read after unbind.
 */
package com.zendero.user.newui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

/**
 * Generic over T so the same binder serves the activity or a subclass of it, writing straight into
 * its package-visible fields.
 */
public class ACT_OrderConfirm$$ViewBinder<T extends ACT_OrderConfirm> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails with the quoted field description when an id is absent from the source,
   * and castView does the same when the view has the wrong type. A layout change that drops or
   * retypes one of these ids therefore shows up here rather than as a later null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each pair of lines below finds one view, then casts it and stores
    // it.
    View view;
    view = finder.findRequiredView(source, R.id.rv_food_list, "field 'rvFoodList'");
    target.rvFoodList = (ListView) finder.castView(view, R.id.rv_food_list, "field 'rvFoodList'");
    view = finder.findRequiredView(source, R.id.ll_whole_content, "field 'llWholeContent'");
    target.llWholeContent = (LinearLayout) finder.castView(view, R.id.ll_whole_content, "field 'llWholeContent'");
    view = finder.findRequiredView(source, R.id.rg_distribution_type, "field 'rgDistributionType'");
    target.rgDistributionType = (RadioGroup) finder.castView(view, R.id.rg_distribution_type, "field 'rgDistributionType'");
    view = finder.findRequiredView(source, R.id.rb_takeself, "field 'rbTakeself'");
    target.rbTakeself = (RadioButton) finder.castView(view, R.id.rb_takeself, "field 'rbTakeself'");
    view = finder.findRequiredView(source, R.id.rb_distribution, "field 'rbDistribution'");
    target.rbDistribution = (RadioButton) finder.castView(view, R.id.rb_distribution, "field 'rbDistribution'");
    view = finder.findRequiredView(source, R.id.rb_shop, "field 'rbShop'");
    target.rbShop = (RadioButton) finder.castView(view, R.id.rb_shop, "field 'rbShop'");
    view = finder.findRequiredView(source, R.id.et_adress, "field 'etAdress'");
    target.etAdress = (EditText) finder.castView(view, R.id.et_adress, "field 'etAdress'");
    view = finder.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm'");
    target.llConfirm = (LinearLayout) finder.castView(view, R.id.ll_confirm, "field 'llConfirm'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = (TextView) finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = (TextView) finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_batch_book, "field 'tvBatchBook'");
    target.tvBatchBook = (TextView) finder.castView(view, R.id.tv_batch_book, "field 'tvBatchBook'");
    view = finder.findRequiredView(source, R.id.tv_book_time, "field 'tvBookTime'");
    target.tvBookTime = (TextView) finder.castView(view, R.id.tv_book_time, "field 'tvBookTime'");
    view = finder.findRequiredView(source, R.id.ll_book_time, "field 'llBookTime'");
    target.llBookTime = (LinearLayout) finder.castView(view, R.id.ll_book_time, "field 'llBookTime'");
    view = finder.findRequiredView(source, R.id.tv_take_time, "field 'tvTakeTime'");
    target.tvTakeTime = (TextView) finder.castView(view, R.id.tv_take_time, "field 'tvTakeTime'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_take_time, "field 'llTakeTime'");
    target.llTakeTime = (LinearLayout) finder.castView(view, R.id.ll_take_time, "field 'llTakeTime'");
  }

  /**
   * Clears exactly the fields that bind set, so the target stops holding the views once its layout
   * is gone.
   */
  @Override public void unbind(T target) {
    target.rvFoodList = null;
    target.llWholeContent = null;
    target.rgDistributionType = null;
    target.rbTakeself = null;
    target.rbDistribution = null;
    target.rbShop = null;
    target.etAdress = null;
    target.llConfirm = null;
    target.tvPay = null;
    target.tvShopName = null;
    target.tvBatchBook = null;
    target.tvBookTime = null;
    target.llBookTime = null;
    target.tvTakeTime = null;
    target.tvTime = null;
    target.llTakeTime = null;
  }
}
