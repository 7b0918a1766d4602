/*
 * Binds the booking activity's views by resource id and attaches click handling, acting as the
 * ButterKnife binder for ACT_ScheduledNew. bind looks up each required view in source, casts it to
 * the type of the matching target field and stores it there. Nine of the views also get a
 * debounced listener, and every one of those forwards to the target's single onClick, which tells
 * them apart by view id. unbind clears the 32 field references that bind set. The listeners stay
 * attached to the views, so a click after unbind still reaches the target.
 */
package com.zendero.user.ui.scheduled;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

/**
 * The type parameter lets the one binder serve ACT_ScheduledNew and any subclass, because every
 * field is reached through target.
 */
public class ACT_ScheduledNew$$ViewBinder<T extends ACT_ScheduledNew> implements ButterKnife.ViewBinder<T> {
    /**
     * ButterKnife calls this with the activity as target, and with source as the object the views
     * are searched in. Each findRequiredView throws if its id is absent, so one missing view in
     * the layout stops the binding part-way through. The quoted text passed with each lookup only
     * names the field or method in that error message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      // mScrollView is a plain View field, so the found view is stored without a cast.
      // getLoadingTargetView returns this view.
      target.mScrollView = finder.findRequiredView(source, R.id.sv_root, "field 'mScrollView'");
      View view;
      // The shared local view holds each lookup so that castView can check it against the field
      // type. If the view in the layout is of a different class, the error message names the
      // field.
      view = finder.findRequiredView(source, R.id.v_restaurant_found, "field 'vRestaurantFound'");
      target.vRestaurantFound = finder.castView(view, R.id.v_restaurant_found, "field 'vRestaurantFound'");
      view = finder.findRequiredView(source, R.id.rb_gender_man, "field 'rbGenderMan'");
      target.rbGenderMan = finder.castView(view, R.id.rb_gender_man, "field 'rbGenderMan'");
      view = finder.findRequiredView(source, R.id.rb_gender_women, "field 'rbGenderWomen'");
      target.rbGenderWomen = finder.castView(view, R.id.rb_gender_women, "field 'rbGenderWomen'");
      view = finder.findRequiredView(source, R.id.rg_gender, "field 'rgGender'");
      target.rgGender = finder.castView(view, R.id.rg_gender, "field 'rgGender'");
      view = finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
      target.etUserName = finder.castView(view, R.id.et_user_name, "field 'etUserName'");
      view = finder.findRequiredView(source, R.id.et_user_phone, "field 'etUserPhone'");
      target.etUserPhone = finder.castView(view, R.id.et_user_phone, "field 'etUserPhone'");
      // vLineGender, layout_reason, tv_my_account_balance and layoutBalance are declared as View,
      // so they skip castView.
      target.vLineGender = finder.findRequiredView(source, R.id.v_line_gender, "field 'vLineGender'");
      view = finder.findRequiredView(source, R.id.tv_scheduled_time, "field 'tvScheduledTime'");
      target.tvScheduledTime = finder.castView(view, R.id.tv_scheduled_time, "field 'tvScheduledTime'");
      view = finder.findRequiredView(source, R.id.tv_scheduled_people, "field 'tvScheduledPeople'");
      target.tvScheduledPeople = finder.castView(view, R.id.tv_scheduled_people, "field 'tvScheduledPeople'");
      view = finder.findRequiredView(source, R.id.tv_scheduled_table, "field 'tvScheduledTable'");
      target.tvScheduledTable = finder.castView(view, R.id.tv_scheduled_table, "field 'tvScheduledTable'");
      // These bindings nest the lookup in the cast instead of going through view. The result is
      // the same; they just leave view unchanged for the next listener.
      target.mRoomBookLayout = finder.castView(
          finder.findRequiredView(source, R.id.ll_room_book, "field 'mRoomBookLayout'"),
          R.id.ll_room_book, "field 'mRoomBookLayout'");
      target.mSwitchView = finder.castView(
          finder.findRequiredView(source, R.id.sv_book_room, "field 'mSwitchView'"),
          R.id.sv_book_room, "field 'mSwitchView'");
      target.mRoomBook = finder.castView(
          finder.findRequiredView(source, R.id.cb_room_book, "field 'mRoomBook'"),
          R.id.cb_room_book, "field 'mRoomBook'");
      view = finder.findRequiredView(source, R.id.tv_bill, "field 'tvBill'");
      target.tvBill = finder.castView(view, R.id.tv_bill, "field 'tvBill'");
      view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
      target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
      // The description names both the field and 'onClick', because this view is bound to a field
      // and also used as a click source.
      view = finder.findRequiredView(source, R.id.layout_reason, "field 'layout_reason' and method 'onClick'");
      target.layout_reason = view;
      // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
      // handled, so a quick double tap cannot start the same action twice. Each doClick passes the
      // clicked view, and target.onClick switches on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // et_reason and layout_reason both lead to showReasonDialog, so tapping the row or the text
      // field has the same effect.
      view = finder.findRequiredView(source, R.id.et_reason, "field 'etReason' and method 'onClick'");
      target.etReason = finder.castView(view, R.id.et_reason, "field 'etReason'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvRoomLimitNumber = finder.castView(
          finder.findRequiredView(source, R.id.tv_room_limit_number, "field 'tvRoomLimitNumber'"),
          R.id.tv_room_limit_number, "field 'tvRoomLimitNumber'");
      target.tvRoomLimit = finder.castView(
          finder.findRequiredView(source, R.id.tv_room_limit, "field 'tvRoomLimit'"),
          R.id.tv_room_limit, "field 'tvRoomLimit'");
      target.mOtherChooseLayout = finder.castView(
          finder.findRequiredView(source, R.id.ll_other_choose, "field 'mOtherChooseLayout'"),
          R.id.ll_other_choose, "field 'mOtherChooseLayout'");
      target.mTableInfoLayout = finder.castView(
          finder.findRequiredView(source, R.id.ll_table_info, "field 'mTableInfoLayout'"),
          R.id.ll_table_info, "field 'mTableInfoLayout'");
      target.etTableNum = finder.castView(
          finder.findRequiredView(source, R.id.et_table_num, "field 'etTableNum'"),
          R.id.et_table_num, "field 'etTableNum'");
      target.recyclerView = finder.castView(
          finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"),
          R.id.recyclerView, "field 'recyclerView'");
      // tv_my_account_balance opens the personal wallet screen through the shared onClick.
      view = finder.findRequiredView(source, R.id.tv_my_account_balance, "field 'tv_my_account_balance' and method 'onClick'");
      target.tv_my_account_balance = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_coupon_select, "field 'tvCouponSelect'");
      target.tvCouponSelect = finder.castView(view, R.id.tv_coupon_select, "field 'tvCouponSelect'");
      view = finder.findRequiredView(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'");
      target.tvCouponAmount = finder.castView(view, R.id.tv_coupon_amount, "field 'tvCouponAmount'");
      target.layoutBalance = finder.findRequiredView(source, R.id.layout_balance, "field 'layoutBalance'");
      view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
      target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
      view = finder.findRequiredView(source, R.id.tv_walletBalance, "field 'tvWalletBalance'");
      target.tvWalletBalance = finder.castView(view, R.id.tv_walletBalance, "field 'tvWalletBalance'");
      view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
      target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
      // tv_submit starts validation and submission. Its text is also changed later by setSeat,
      // which is why it is kept as a TextView field.
      view = finder.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTv' and method 'onClick'");
      target.mSubmitTv = finder.castView(view, R.id.tv_submit, "field 'mSubmitTv'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The next five views are looked up only to carry a listener. No field stores them, and
      // unbind does not touch them.
      view = finder.findRequiredView(source, R.id.ll_scheduled_time, "method 'onClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_scheduled_people, "method 'onClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_scheduled_table, "method 'onClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_coupon, "method 'onClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_bill, "method 'onClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    /**
     * unbind nulls each field that bind assigned, so the activity stops holding the view tree. It
     * does not remove the listeners set in bind.
     */
    @Override public void unbind(T target) {
      target.mScrollView = null;
      target.vRestaurantFound = null;
      target.rbGenderMan = null;
      target.rbGenderWomen = null;
      target.rgGender = null;
      target.etUserName = null;
      target.etUserPhone = null;
      target.vLineGender = null;
      target.tvScheduledTime = null;
      target.tvScheduledPeople = null;
      target.tvScheduledTable = null;
      target.mRoomBookLayout = null;
      target.mSwitchView = null;
      target.mRoomBook = null;
      target.tvBill = null;
      target.etRemark = null;
      target.layout_reason = null;
      target.etReason = null;
      target.tvRoomLimitNumber = null;
      target.tvRoomLimit = null;
      target.mOtherChooseLayout = null;
      target.mTableInfoLayout = null;
      target.etTableNum = null;
      target.recyclerView = null;
      target.tv_my_account_balance = null;
      target.tvCouponSelect = null;
      target.tvCouponAmount = null;
      target.layoutBalance = null;
      target.tvPrice = null;
      target.tvWalletBalance = null;
      target.tvHint = null;
      target.mSubmitTv = null;
    }
  }
