/*
 * Shows the current user's spending limits and balances. initData creates a MyBalancePresenter and
 * requests the data with AppConstants.ACCESS_TOKEN when the network is available. When it is not,
 * and in onNetworkError and onLoadFailed, a retry view is shown whose click repeats that request.
 * showMyBalance copies each non-empty value into its text view, with the company balance handled
 * according to user role, and the requisition view opens ACT_ExpensesRequisition.
 */
package com.zendero.user.ui.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.R;
import com.zendero.user.bean.MyBalanceEntity;
import com.zendero.user.presenter.MyBalanceLoader;
import com.zendero.user.presenter.impl.MyBalancePresenter;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.BalanceTextHelper;
import com.zendero.user.util.UserPrivilege;
import com.zendero.user.view.MyBalanceCallback;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * ClassName: ACT_BudgetBalance
 * Description: 我的消费额度
 */
public class ACT_BudgetBalance extends BaseActivity implements MyBalanceCallback {

    /**
     * Returned from getContentView as the activity's content view.
     */
    @Bind(R.id.ll_root)
    AutoLinearLayout mRootLayou;

    //一次性消费
    @Bind(R.id.tv_once_spend)
    TextView tvOnceSpend;
    //日常消费
    @Bind(R.id.tv_daily_spend)
    TextView tvDailySpend;
    //当月预算
    @Bind(R.id.tv_month_budget)
    TextView tvMonthBudget;
    //部门预算
    @Bind(R.id.tv_dept_budget)
    TextView tvDeptBudget;
    //公司账户
    @Bind(R.id.tv_account_balance)
    TextView tvAccountBalance;
    //预留资金
    @Bind(R.id.tv_reserve_fund)
    TextView tvReserveFund;

    /**
     * Created in initData and read again by every retry click, so it has to be set before the
     * retry view can be used.
     */
    private MyBalanceLoader presenter;

    @Override
    protected void readArguments(Bundle arguments) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_budget_balance;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload payload) {

    }


    @Override
    protected View getContentView() {
        return mRootLayou;
    }

    @Override
    protected void initData() {
        setToolbarTitle(getString(R.string.my_consume_limit));
        presenter = new MyBalancePresenter(context, this);
        //请求网络
        if (NetStatusHelper.isNetworkAvailable(context)) {
            // The token is read from AppConstants each time the request is made, both here and on
            // retry.
            presenter.onTextRejected(AppConstants.ACCESS_TOKEN);
        } else {
            showRetry();
        }
    }

    @Override
    protected void onNetStatusChanged(NetStatusHelper.NetStatusCallback callback) {

    }

    @Override
    protected void onRetry() {

    }

    @Override
    protected boolean isNetworkCheckEnabled() {
        return false;
    }

    @Override
    protected boolean isLoadingEnabled() {
        return false;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getTitleGravity() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    protected boolean isTitleEnabled() {
        return false;
    }

    @Override
    public void onNetworkError(ApiError error) {
        showRetry();
    }

    @Override
    public void onLoadFailed(String message) {
        showRetry();
    }

    private void showRetry() {
        // A retry click resends the request directly, without the network check that initData
        // makes.
        showRetryView(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onTextRejected(AppConstants.ACCESS_TOKEN);
            }
        });
    }

    @Override
    public void showMyBalance(MyBalanceEntity item) {
        if (item != null) {
            // TextUtils.isEmpty is true for null and "", so a missing value leaves the view with
            // whatever text it already had.
            if (!TextUtils.isEmpty(item.getOnce_spend())){
                BalanceTextHelper.setBalanceText(tvOnceSpend, item.getOnce_spend(), context);
            }
            if (!TextUtils.isEmpty(item.getDaily_spend())) {
               BalanceTextHelper.setBalanceText(tvDailySpend, item.getDaily_spend(), context);
            }
            if (!TextUtils.isEmpty(item.getMonth_budget())) {
                // The month budget skips BalanceTextHelper and is built by concatenation: a value
                // of "500" becomes the my_balance string, then 500, then the balance_unit string.
                tvMonthBudget.setText(context.getString(R.string.my_balance) +
                        item.getMonth_budget() + context.getString(R.string.balance_unit));
            }
            if (!TextUtils.isEmpty(item.getDept_budget())) {
                BalanceTextHelper.setMyBalanceText(tvDeptBudget, item.getDept_budget(), context);
            }
            int roleId = UserPrivilege.getUserRole();
            // Role 2 gets the raw company balance even when it is null or empty, and a TextView
            // shows null as empty text; every other role updates the view only for a non-empty
            // value, formatted through setMyBalanceText.
            if (roleId == 2) {
                tvAccountBalance.setText(item.getCompany_balance());
            } else {
                if (!TextUtils.isEmpty(item.getCompany_balance())) {
                    BalanceTextHelper.setMyBalanceText(tvAccountBalance, item.getCompany_balance(), context);
                }
            }
            if (!TextUtils.isEmpty(item.getReserve())) {
                BalanceTextHelper.setMyBalanceText(tvReserveFund, item.getReserve(), context);
            }
        }
    }

    @OnClick(R.id.tv_expenses_requisition)
    public void onClick(View v) {
        // Only the requisition view is handled; clicks from any other id fall through the switch
        // and do nothing.
        switch (v.getId()) {
            case R.id.tv_expenses_requisition:
                openActivity(ACT_ExpensesRequisition.class);
                break;
        }
    }
}
