/*
 * Shows the user's spending limits, budgets and balances. initData creates a balance presenter
 * with this fragment as its callback and sends a request with the access token, or shows the error
 * view when offline. The result arrives in showMyBalance, which writes each non-empty value into
 * its text view. Either failure callback shows an error view whose tap repeats the request, and a
 * button opens the expenses requisition screen.
 */
package com.zendero.user.ui.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.bean.MyBalanceEntity;
import com.zendero.user.callback2.TextCallbackAA;
import com.zendero.user.presenter.impl.MyBalancePresenter;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.BalanceTextHelper;
import com.zendero.user.view.MyBalanceCallback;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 预算余额数据
 */

public class FRA_BudgetBalance extends BaseFragment implements MyBalanceCallback {
    @Bind(R.id.ll_root)
    AutoLinearLayout mRootLayou;

    @Bind(R.id.tv_once_spend)
    TextView tvOnceSpend;

    @Bind(R.id.tv_daily_spend)
    TextView tvDailySpend;

    @Bind(R.id.tv_month_budget)
    TextView tvMonthBudget;

    @Bind(R.id.tv_dept_budget)
    TextView tvDeptBudget;

    @Bind(R.id.tv_company_balance)
    TextView tvCompanyBalance;

    @Bind(R.id.tv_reserve_fund)
    TextView tvReserveFund;

    private TextCallbackAA balancePresenter;

    public static FRA_BudgetBalance newInstance() {
        FRA_BudgetBalance fragment = new FRA_BudgetBalance();
        Bundle args = new Bundle();
        // The Bundle is empty but set, so getArguments() returns it rather than null.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getContentView() {
        return mRootLayou;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        balancePresenter = new MyBalancePresenter(mContext, this);
        //刷新
        if (NetStatusHelper.isNetworkAvailable(mContext)) {
            // The request goes out through onTextRejected with the access token; results return
            // through showMyBalance or the failure callbacks.
            balancePresenter.onTextRejected(AppConstants.ACCESS_TOKEN);
        } else {
            retryLoad();
        }
    }

    @OnClick({R.id.tv_expenses_requisition})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_expenses_requisition:
                //费用申请
                launchActivity(ACT_ExpensesRequisition.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_budget_balance;
    }

    @Override
    protected void onEventComing(ActivityPayload payload) {

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onNetworkError(ApiError error) {
        retryLoad();
    }

    @Override
    public void onLoadFailed(String errorMessage) {
        retryLoad();
    }

    /**
     * Offline setup, onNetworkError and onLoadFailed all end here; each tap on the error view
     * resends the same request without checking the network first.
     */
    private void retryLoad() {
        toggleErrorView(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                balancePresenter.onTextRejected(AppConstants.ACCESS_TOKEN);
            }
        });
    }

    /**
     * 显示余额情况
     */
    @Override
    public void showMyBalance(MyBalanceEntity myBalance) {
        // A null entity changes nothing, and a value is written only when its string is non-empty,
        // so an empty value leaves that view's earlier text in place.
        if (myBalance != null) {
            // Once and daily spend go through setBalanceText, department and company through
            // setMyBalanceText, while month budget and reserve just append the balance_unit
            // string.
            if (!TextUtils.isEmpty(myBalance.getOnce_spend()))
                BalanceTextHelper.setBalanceText(tvOnceSpend, myBalance.getOnce_spend(), mContext);

            if (!TextUtils.isEmpty(myBalance.getDaily_spend()))
                BalanceTextHelper.setBalanceText(tvDailySpend, myBalance.getDaily_spend(), mContext);

            if (!TextUtils.isEmpty(myBalance.getMonth_budget()))
                tvMonthBudget.setText(myBalance.getMonth_budget() + mContext.getString(R.string.balance_unit));

            if (!TextUtils.isEmpty(myBalance.getDept_budget()))
                BalanceTextHelper.setMyBalanceText(tvDeptBudget, myBalance.getDept_budget(), mContext);

            if(!TextUtils.isEmpty(myBalance.getCompany_balance()))
                BalanceTextHelper.setMyBalanceText(tvCompanyBalance, myBalance.getCompany_balance(), mContext);

            if(!TextUtils.isEmpty(myBalance.getReserve()))
                tvReserveFund.setText(myBalance.getReserve() + mContext.getString(R.string.balance_unit));
        }
    }
}
