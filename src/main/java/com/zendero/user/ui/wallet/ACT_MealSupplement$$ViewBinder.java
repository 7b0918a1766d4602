/*
 * Connects the meal-supplement screen's layout to its activity. bind looks up each required view
 * by id in source, casts it to the field's declared type and stores it on target. It also attaches
 * click handlers to the back arrow and the two tab labels, and each handler forwards to
 * target.onClick, where a switch on the view id decides what the tap does. unbind sets the same
 * fields back to null, so a field read after unbind is null. ButterKnife throws if a required id
 * is missing from source, so bind needs the inflated layout.
 */
package com.zendero.user.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.user.R;

/**
 * T is bounded by ACT_MealSupplement so the activity's fields can be assigned; those fields have
 * no access modifier, so this class has to live in the same package.
 */
public class ACT_MealSupplement$$ViewBinder<T extends ACT_MealSupplement> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted description is only used in the message of the exception thrown when the id
        // is missing or the view has a different type.
        target.mSwipeRefreshLayout = (ESwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_content, "field 'mSwipeRefreshLayout'"), R.id.swipe_content, "field 'mSwipeRefreshLayout'");
        target.mRecyclerView = (LuRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
        target.llTitleBar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'"), R.id.ll_title_bar, "field 'llTitleBar'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        // The back arrow is looked up once, and that one view serves both as the field value and
        // as the listener's owner.
        View view = (View) finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft' and method 'onClick'");
        target.ivArrowLeft = (ImageView) finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
        // DebouncingOnClickListener ignores a second tap that comes before the first click has
        // finished posting, so a double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // There is no castView call because the field is declared as a plain View, which is the
        // type findRequiredView already returns.
        target.vBottomLine = (View) finder.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
        target.mMealTotalMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_meal_money, "field 'mMealTotalMoney'"), R.id.tv_meal_money, "field 'mMealTotalMoney'");
        target.llIndicator = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_indicator, "field 'llIndicator'"), R.id.ll_indicator, "field 'llIndicator'");
        target.tvRecharge = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge'"), R.id.tv_recharge, "field 'tvRecharge'");
        View view2 = (View) finder.findRequiredView(source, R.id.tv_transaction_detail, "field 'tvTransactionDetail' and method 'onClick'");
        target.tvTransactionDetail = (TextView) finder.castView(view2, R.id.tv_transaction_detail, "field 'tvTransactionDetail'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view3 = (View) finder.findRequiredView(source, R.id.tv_subsidy_grant, "field 'tvSubsidyGrant' and method 'onClick'");
        target.tvSubsidyGrant = (TextView) finder.castView(view3, R.id.tv_subsidy_grant, "field 'tvSubsidyGrant'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Only one of the two indicator views is visible at a time; the activity switches them in
        // onClick.
        target.viewTransactionIndicator = (View) finder.findRequiredView(source, R.id.view_transaction_indicator, "field 'viewTransactionIndicator'");
        target.viewSubsidyIndicator = (View) finder.findRequiredView(source, R.id.view_subsidy_indicator, "field 'viewSubsidyIndicator'");
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared here; the click listeners set in bind stay attached to their
        // views.
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.llTitleBar = null;
        target.tvTitle = null;
        target.ivArrowLeft = null;
        target.vBottomLine = null;
        target.mMealTotalMoney = null;
        target.llIndicator = null;
        target.tvRecharge = null;
        target.tvTransactionDetail = null;
        target.tvSubsidyGrant = null;
        target.viewTransactionIndicator = null;
        target.viewSubsidyIndicator = null;
    }
}
