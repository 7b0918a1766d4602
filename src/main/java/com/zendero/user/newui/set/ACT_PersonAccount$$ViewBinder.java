/*
 * Binds each view of the personal-account screen layout to its field on an ACT_PersonAccount and
 * wires three of those views to the activity's click handler. bind looks up every required id in
 * the source, casts it to the field's declared type and stores it on the target. For the back
 * arrow, the transaction-detail tab and the subsidy-grant tab, it also installs a
 * DebouncingOnClickListener that forwards the click to target.onClick(View). unbind clears the
 * same fourteen fields so the activity stops holding its views.
 */
package com.zendero.user.newui.set;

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

public class ACT_PersonAccount$$ViewBinder<T extends ACT_PersonAccount> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for each lookup; after each findRequiredView it holds the
        // view whose listener, if any, is set next.
        View view;
        // findRequiredView makes binding fail if the id is not in the source. The quoted
        // description names the field that could not be bound.
        view = finder.findRequiredView(source, R.id.swipe_content, "field 'mSwipeRefreshLayout'");
        // castView converts the found view to the type of the target field, here
        // ESwipeRefreshLayout. If the layout's view has another type, the cast fails and the
        // message names the field.
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_content, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'");
        target.llTitleBar = finder.castView(view, R.id.ll_title_bar, "field 'llTitleBar'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The description names both the field and onClick, because this view is also used for a
        // click binding.
        view = finder.findRequiredView(source, R.id.tv_subsidy_grant, "field 'tvSubsidyGrant' and method 'onClick'");
        target.tvSubsidyGrant = finder.castView(view, R.id.tv_subsidy_grant, "field 'tvSubsidyGrant'");
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, then calls the activity's onClick with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge'");
        target.tvRecharge = finder.castView(view, R.id.tv_recharge, "field 'tvRecharge'");
        view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft' and method 'onClick'");
        target.ivArrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
        // vBottomLine is a plain View field, so no cast is needed. The same holds for the two
        // indicator views below.
        target.vBottomLine = view;
        view = finder.findRequiredView(source, R.id.tv_meal_money, "field 'mMealTotalMoney'");
        target.mMealTotalMoney = finder.castView(view, R.id.tv_meal_money, "field 'mMealTotalMoney'");
        view = finder.findRequiredView(source, R.id.ll_indicator, "field 'llIndicator'");
        target.llIndicator = finder.castView(view, R.id.ll_indicator, "field 'llIndicator'");
        view = finder.findRequiredView(source, R.id.tv_transaction_detail, "field 'tvTransactionDetail' and method 'onClick'");
        target.tvTransactionDetail = finder.castView(view, R.id.tv_transaction_detail, "field 'tvTransactionDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_money_type, "field 'tvMoneyType'");
        target.tvMoneyType = finder.castView(view, R.id.tv_money_type, "field 'tvMoneyType'");
        view = finder.findRequiredView(source, R.id.view_transaction_indicator, "field 'viewTransactionIndicator'");
        target.viewTransactionIndicator = view;
        view = finder.findRequiredView(source, R.id.view_subsidy_indicator, "field 'viewSubsidyIndicator'");
        target.viewSubsidyIndicator = view;
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is set back to null here. After this call, the activity must not
        // touch its bound views.
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.llTitleBar = null;
        target.tvTitle = null;
        target.tvSubsidyGrant = null;
        target.tvRecharge = null;
        target.ivArrowLeft = null;
        target.vBottomLine = null;
        target.mMealTotalMoney = null;
        target.llIndicator = null;
        target.tvTransactionDetail = null;
        target.tvMoneyType = null;
        target.viewTransactionIndicator = null;
        target.viewSubsidyIndicator = null;
    }
}
