/*
 * Binds the order-confirm screen's view fields to views in its layout. bind looks up each of
 * sixteen ids in the given source and stores the cast view on the target. unbind sets those same
 * sixteen fields back to null. bind has to run once the layout exists and before the target reads
 * any of these fields.
 */
package com.zendero.user.newui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

/**
 * Generic over the target type, so one binder serves the activity and any subclass of it.
 */
public class ACT_NewOrderConfirm$$ViewBinder<T extends com.zendero.user.newui.order.ACT_NewOrderConfirm> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so ButterKnife's finder fails with the quoted field description
    // when an id is missing from the layout. Each pair first finds the view by id, then casts it
    // to the field's declared type, again naming the field if the cast fails. The single local
    // view is reused for every pair.
    view = finder.findRequiredView(source, R.id.rv_food_list, "field 'rvFoodList'");
    target.rvFoodList = finder.castView(view, R.id.rv_food_list, "field 'rvFoodList'");
    view = finder.findRequiredView(source, R.id.ll_whole_content, "field 'llWholeContent'");
    target.llWholeContent = finder.castView(view, R.id.ll_whole_content, "field 'llWholeContent'");
    view = finder.findRequiredView(source, R.id.rg_distribution_type, "field 'rgDistributionType'");
    target.rgDistributionType = finder.castView(view, R.id.rg_distribution_type, "field 'rgDistributionType'");
    view = finder.findRequiredView(source, R.id.rb_takeself, "field 'rbTakeself'");
    target.rbTakeself = finder.castView(view, R.id.rb_takeself, "field 'rbTakeself'");
    view = finder.findRequiredView(source, R.id.rb_distribution, "field 'rbDistribution'");
    target.rbDistribution = finder.castView(view, R.id.rb_distribution, "field 'rbDistribution'");
    // rbShop, rbTakeself and rbDistribution are the three radio buttons inside rgDistributionType,
    // which the activity checks and unchecks by hand.
    view = finder.findRequiredView(source, R.id.rb_shop, "field 'rbShop'");
    target.rbShop = finder.castView(view, R.id.rb_shop, "field 'rbShop'");
    view = finder.findRequiredView(source, R.id.et_adress, "field 'etAdress'");
    target.etAdress = finder.castView(view, R.id.et_adress, "field 'etAdress'");
    view = finder.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm'");
    target.llConfirm = finder.castView(view, R.id.ll_confirm, "field 'llConfirm'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_batch_book, "field 'tvBatchBook'");
    target.tvBatchBook = finder.castView(view, R.id.tv_batch_book, "field 'tvBatchBook'");
    view = finder.findRequiredView(source, R.id.tv_book_time, "field 'tvBookTime'");
    target.tvBookTime = finder.castView(view, R.id.tv_book_time, "field 'tvBookTime'");
    view = finder.findRequiredView(source, R.id.ll_book_time, "field 'llBookTime'");
    target.llBookTime = finder.castView(view, R.id.ll_book_time, "field 'llBookTime'");
    view = finder.findRequiredView(source, R.id.tv_take_time, "field 'tvTakeTime'");
    target.tvTakeTime = finder.castView(view, R.id.tv_take_time, "field 'tvTakeTime'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_take_time, "field 'llTakeTime'");
    target.llTakeTime = finder.castView(view, R.id.ll_take_time, "field 'llTakeTime'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set. bind attaches no listeners, so there is nothing else to
    // release.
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
