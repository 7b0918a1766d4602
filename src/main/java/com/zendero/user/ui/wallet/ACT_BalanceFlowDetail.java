/*
 * Shows the details of one balance flow record. readArguments stores the id from the launch
 * extras, and initData builds a BalanceFlowDetailPresenter with this activity passed twice and
 * asks it for that id. A record handed to showItem goes to showDetail, which fills the bound
 * views. Whether the amount is negative decides which of two optional rows is hidden.
 */
package com.zendero.user.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.R;
import com.zendero.user.bean.BalanceFlowDetailEntity;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.presenter.impl.BalanceFlowDetailPresenter;
import com.zendero.user.view.GenericItemCallback;

/**
 * ClassName: ACT_BalanceFlowDetail
 * 余额流水明细
 */
public class ACT_BalanceFlowDetail extends BaseActivity implements GenericItemCallback{
    /**
     * Empty string when the launch bundle lacks the Balance_detail_id key; it is the only input
     * sent to the presenter.
     */
    private String balanceDetailId;
    /**
     * Held through the ListCallback<String> interface, of which only onList is called.
     */
    private ListCallback<String> presenter;

    @Bind(R.id.tv_money_flow)
    TextView tvMoneyFlow;
    @Bind(R.id.tv_trade_amount)
    TextView tvTradeAmount;
    @Bind(R.id.tv_trade_paytype)
    TextView tvTradePayType;
    @Bind(R.id.tv_trade_type)
    TextView tvTradeType;
    @Bind(R.id.tv_trade_number)
    TextView tvTradeNo;
    @Bind(R.id.tv_trade_time)
    TextView tvTradeTime;
    @Bind(R.id.tv_operate_person)
    TextView tvOperatePerson;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    //店铺名称
    @Bind(R.id.ll_shop_name)
    LinearLayout llShopName;
    //消费方式
    @Bind(R.id.ll_pay_type)
    LinearLayout llPayType;
    @Bind(R.id.main_layout)
    LinearLayout llContent;
    @Bind(R.id.activity_main)
    ScrollView slContent;


    @Override
    protected void readArguments(Bundle arguments) {
        balanceDetailId = arguments.getString("Balance_detail_id","");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_balance_flow_detail;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload payload) {

    }

    @Override
    protected View getContentView() {
        // The outer ScrollView, not the inner main_layout, is reported as the content view.
        return slContent;
    }

    @Override
    protected boolean isTitleEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        setToolbarTitle(getString(R.string.balance_flow_detail));
        presenter = new BalanceFlowDetailPresenter(this,this);
        presenter.onList(StringUtils.toSafeString(balanceDetailId));
    }


    @Override
    protected void onNetStatusChanged(NetStatusHelper.NetStatusCallback netReceiver) {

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
    public void onNetworkError(ApiError error) {

    }

    //显示余额流水详情信息
    public void showDetail(BalanceFlowDetailEntity item){
        // A null record leaves every view as the layout set it.
        if(item != null) {
            // Any minus sign in the amount text marks the record as outgoing: "-35.00" relabels
            // the flow and hides the pay type row, while "35.00" keeps the label and hides the
            // shop name row, so exactly one row is hidden per call.
            if(StringUtils.toSafeString(item.amount).contains("-")){
                tvMoneyFlow.setText(getString(R.string.outgoing_amount));
                llPayType.setVisibility(View.GONE);
            }else{
                llShopName.setVisibility(View.GONE);
            }
            tvTradeAmount.setText(StringUtils.formatAmount(item.amount));
            // The entity's own getters receive the raw pay_type and deal_type values and return
            // the text that is displayed.
            tvTradePayType.setText(item.getPay_type(item.pay_type));
            tvTradeType.setText(item.getDeal_type(item.deal_type));
            tvTradeNo.setText(StringUtils.toSafeString(item.trade_no));
            // Shown to the minute with the pattern yyyy-MM-dd HH:mm, so seconds are dropped.
            tvTradeTime.setText(DateUtil.format(item.create_time,"yyyy-MM-dd HH:mm"));
            tvShopName.setText(StringUtils.toSafeString(item.shop_name));
            tvOperatePerson.setText(StringUtils.toSafeString(item.user));
        }
    }

    @Override
    public void showItem(Object object) {
        // The cast throws ClassCastException for any other type, while null passes through and
        // showDetail ignores it.
        BalanceFlowDetailEntity data = (BalanceFlowDetailEntity) object;
        showDetail(data);
    }

}
