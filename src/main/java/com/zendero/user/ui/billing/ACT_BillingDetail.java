/*
 * Shows one bill's status, title, amounts, people, order and restaurant. getBundleExtras reads the
 * bill id from the extras. initViewsAndEvents then creates presenter and sends the id with the
 * access token, or shows a retry view when there is no network. The presenter answers through
 * showBillingDetail or through one of two error callbacks, and every error path shows the same
 * retry view that sends the request again.
 */
package com.zendero.user.ui.billing;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.bean.BillingDetailEntity;
import com.zendero.user.callback2.PairCallback;
import com.zendero.user.presenter.impl.BillingDetailPresenter;
import com.zendero.user.util.AppConstants;
import com.zendero.user.view.BillingDetailCallback;

public class ACT_BillingDetail extends BaseActivity implements BillingDetailCallback {

    /**
     * The extras key that getBundleExtras reads the bill id from.
     */
    public static final String BILL_ID_KEY = "bill.id";

    @Bind(R.id.tv_bill_state)
    TextView tvBillState;
    @Bind(R.id.tv_bill_update_time)
    TextView tvBillUpdateTime;
    @Bind(R.id.tv_bill_desc)
    TextView tvBillDesc;
    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    @Bind(R.id.tv_bill_account)
    TextView tvBillAccount;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_create_user)
    TextView tvCreateUser;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    @Bind(R.id.tv_reservation_person)
    TextView tvReservationPerson;
    @Bind(R.id.tv_dinner_time)
    TextView tvDinnerTime;
    @Bind(R.id.tv_meal_number)
    TextView tvMealNumber;
    @Bind(R.id.tv_consumption_amount)
    TextView tvConsumptionAmount;
    @Bind(R.id.tv_restaurant_name)
    TextView tvRestaurantName;
    @Bind(R.id.layout_bill_detail)
    LinearLayout layoutBillDetail;

    private String billId;
    private PairCallback presenter;

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing id becomes an empty string, so billId is never null when it is sent to the
        // presenter.
        billId = extras.getString(BILL_ID_KEY) == null ? "" : extras.getString(BILL_ID_KEY);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_billing_detail;
    }

    @Override
    protected void onEventComing(ActivityPayload activityPayload) {

    }

    @Override
    protected View getLoadingTargetView() {
        // The wrapping layout of all detail rows is returned as the loading target.
        return layoutBillDetail;
    }

    @Override
    protected void initViewsAndEvents() {
        setToolbarTitle(getString(R.string.title_billing_detail));
        // presenter is created here rather than at declaration, so each retry listener below
        // relies on initViewsAndEvents having run first.
        presenter = new BillingDetailPresenter(this, this);
        // The network is checked only before the first request; a retry sends the request again
        // without checking it.
        if (NetStatusHelper.isNetworkAvailable(mContext)) {
            presenter.onPair(billId, AppConstants.ACCESS_TOKEN);
        } else {
            showRetry();
        }
    }

    private void showRetry() {
        toggleShowError(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onPair(billId, AppConstants.ACCESS_TOKEN);
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netStatusCallback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isTranslucentStatusBar() {
        return false;
    }

    @Override
    protected boolean toggleToolbarPosition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    /**
     * msg is not shown; this error path gets the same retry view as onLoadError.
     */
    @Override
    public void onDetailError(String msg) {
        toggleShowError(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onPair(billId, AppConstants.ACCESS_TOKEN);
            }
        });
    }

    @Override
    public void onLoadError(ApiError apiError) {
        toggleShowError(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onPair(billId, AppConstants.ACCESS_TOKEN);
            }
        });
    }

    /**
     * A null entity leaves every view untouched. Each text field is set only when its value is
     * non-empty, so the layout's own text stays in place otherwise. The three dates are always
     * formatted as yyyy-MM-dd HH:mm. The amounts get the balance unit string appended, for example
     * "128.00" plus that unit. The meal number gets the dinner-count unit appended.
     */
    @Override
    public void showBillingDetail(BillingDetailEntity billingDetailEntity) {
        if (billingDetailEntity != null) {
            tvBillState.setText(getStateText(billingDetailEntity.getStatus()));
            tvBillUpdateTime.setText(DateUtil.formatDate(billingDetailEntity.getOperator_time(), "yyyy-MM-dd HH:mm"));
            if (!TextUtils.isEmpty(billingDetailEntity.getRemark())) {
                tvBillDesc.setText(billingDetailEntity.getRemark());
            }
            if (!TextUtils.isEmpty(billingDetailEntity.getBill_title())) {
                tvCompanyName.setText(billingDetailEntity.getBill_title());
            }
            if (!TextUtils.isEmpty(billingDetailEntity.getBill_amount())) {
                tvBillAccount.setText(billingDetailEntity.getBill_amount() + getString(R.string.balance_unit));
            }
            tvCreateTime.setText(DateUtil.formatDate(billingDetailEntity.getBill_time(), "yyyy-MM-dd HH:mm"));
            if (!TextUtils.isEmpty(billingDetailEntity.getOperator_name())) {
                tvCreateUser.setText(billingDetailEntity.getOperator_name());
            }
            if (!TextUtils.isEmpty(billingDetailEntity.getOrder_serial())) {
                tvOrderId.setText(billingDetailEntity.getOrder_serial());
            }
            if (!TextUtils.isEmpty(billingDetailEntity.getAppointee_name())) {
                tvReservationPerson.setText(billingDetailEntity.getAppointee_name());
            }
            tvDinnerTime.setText(DateUtil.formatDate(billingDetailEntity.getAppointment(), "yyyy-MM-dd HH:mm"));
            if (!TextUtils.isEmpty(billingDetailEntity.getAppointee_num())) {
                tvMealNumber.setText(billingDetailEntity.getAppointee_num() + getString(R.string.order_dinner_number_unit));
            }
            if (!TextUtils.isEmpty(billingDetailEntity.getAmount())) {
                tvConsumptionAmount.setText(billingDetailEntity.getAmount() + getString(R.string.balance_unit));
            }
            if (!TextUtils.isEmpty(billingDetailEntity.getShop_name())) {
                tvRestaurantName.setText(billingDetailEntity.getShop_name());
            }
        }
    }

    /**
     * Status codes 0 to 5 each map to a fixed label, and any other code gives an empty string,
     * which leaves the state text blank.
     */
    private String getStateText(int state) {
        String stateStr = "";
        switch (state) {
            case 0:
                stateStr = "待开票";
                break;
            case 1:
                stateStr = "已拒绝";
                break;
            case 2:
                stateStr = "开票中";
                break;
            case 3:
                stateStr = "开票失败";
                break;
            case 4:
                stateStr = "开票成功";
                break;
            case 5:
                stateStr = "已验票";
                break;
        }
        return stateStr;
    }
}
