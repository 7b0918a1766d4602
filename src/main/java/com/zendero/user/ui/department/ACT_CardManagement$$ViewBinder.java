/*
 * Binds the card-management screen's views by id onto the activity's fields, and clears those
 * fields again on unbind. Each lookup uses findRequiredView, so a layout that lacks one of these
 * ids fails during bind instead of leaving a field null. Four of the views also get a debouncing
 * click listener that forwards to the activity's single onClick, which then branches on the view
 * id: the right toolbar text, the manager name, and the time and money switches.
 */
package com.zendero.user.ui.department;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;
import com.zendero.user.widgets.SwitchView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Generic over T so the same binder also works for subclasses of the activity; the target fields
 * have package visibility, which is what lets this class assign them directly.
 */
public class ACT_CardManagement$$ViewBinder<T extends ACT_CardManagement> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener must be attached right after
    // its own view is found and cast, before the next lookup overwrites the variable.
    View view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mRightTv' and method 'onClick'");
    target.mRightTv = finder.castView(view, R.id.tv_right, "field 'mRightTv'");
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap on Finish reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_manager_name, "field 'mManagerName' and method 'onClick'");
    target.mManagerName = finder.castView(view, R.id.tv_manager_name, "field 'mManagerName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The status switch and the admin row get no listener; the activity only sets and reads their
    // state.
    view = finder.findRequiredView(source, R.id.sv_status, "field 'mStatusSwitch'");
    target.mStatusSwitch = finder.castView(view, R.id.sv_status, "field 'mStatusSwitch'");
    view = finder.findRequiredView(source, R.id.al_admin, "field 'alAdmin'");
    target.alAdmin = finder.castView(view, R.id.al_admin, "field 'alAdmin'");
    // Only the time and money switches forward clicks, and onClick uses those clicks just to
    // expand or collapse the matching layouts.
    view = finder.findRequiredView(source, R.id.sv_time_choose, "field 'mTimeSwitch' and method 'onClick'");
    target.mTimeSwitch = finder.castView(view, R.id.sv_time_choose, "field 'mTimeSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.sv_money, "field 'mMoneySwitch' and method 'onClick'");
    target.mMoneySwitch = finder.castView(view, R.id.sv_money, "field 'mMoneySwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_choose, "field 'mTimeChooseLayout'");
    target.mTimeChooseLayout = finder.castView(view, R.id.ll_time_choose, "field 'mTimeChooseLayout'");
    view = finder.findRequiredView(source, R.id.ll_work, "field 'mWorkLayout'");
    target.mWorkLayout = finder.castView(view, R.id.ll_work, "field 'mWorkLayout'");
    view = finder.findRequiredView(source, R.id.ll_weekend, "field 'mWeekendLayout'");
    target.mWeekendLayout = finder.castView(view, R.id.ll_weekend, "field 'mWeekendLayout'");
    view = finder.findRequiredView(source, R.id.ll_money, "field 'mMoneyLayout'");
    target.mMoneyLayout = finder.castView(view, R.id.ll_money, "field 'mMoneyLayout'");
    view = finder.findRequiredView(source, R.id.et_limit_money, "field 'mLimitMoneyEt'");
    target.mLimitMoneyEt = finder.castView(view, R.id.et_limit_money, "field 'mLimitMoneyEt'");
    view = finder.findRequiredView(source, R.id.rv_add_work_limit, "field 'mWorkLimit'");
    target.mWorkLimit = finder.castView(view, R.id.rv_add_work_limit, "field 'mWorkLimit'");
    view = finder.findRequiredView(source, R.id.rv_add_weekend_limit, "field 'mWeekendLimit'");
    target.mWeekendLimit = finder.castView(view, R.id.rv_add_weekend_limit, "field 'mWeekendLimit'");
    view = finder.findRequiredView(source, R.id.tv_indate, "field 'tvIndate'");
    target.tvIndate = finder.castView(view, R.id.tv_indate, "field 'tvIndate'");
  }

  @Override
  public void unbind(T target) {
    // Every field that bind set is nulled here, so the activity no longer holds views from a
    // destroyed layout; the click listeners stay on the views themselves.
    target.mRightTv = null;
    target.mManagerName = null;
    target.mStatusSwitch = null;
    target.alAdmin = null;
    target.mTimeSwitch = null;
    target.mMoneySwitch = null;
    target.mTimeChooseLayout = null;
    target.mWorkLayout = null;
    target.mWeekendLayout = null;
    target.mMoneyLayout = null;
    target.mLimitMoneyEt = null;
    target.mWorkLimit = null;
    target.mWeekendLimit = null;
    target.tvIndate = null;
  }
}
