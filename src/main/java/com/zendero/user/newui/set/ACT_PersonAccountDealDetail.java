/*
 * Shows one account record, received through the extras under "DataBean", as a transaction-detail
 * screen. onParseExtras stores the record, and initContent then uses it to choose a refund or a
 * consumption layout. The chosen branch fills the type text, shop line, amount and time.
 * initContent assumes the record is already set.
 */
package com.zendero.user.newui.set;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.NewWalletInfoEntity;
import com.zendero.user.util.NumberFormatUtil;

/**
 * 交易详情
 */
public class ACT_PersonAccountDealDetail extends BaseActivity implements View.OnClickListener {
    /**
     * Set only from the "DataBean" extra. initContent uses it without a null check.
     */
    private NewWalletInfoEntity.RecordsBean recordBean;
    @Bind(R.id.tv_recharge_money)
    TextView tvRechargeMoney;
    @Bind(R.id.tv_deal_type)
    TextView tvDealType;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_deal_time)
    TextView tvDealTime;
    @Bind(R.id.tv_shop_information)
    TextView tvShopInformation;
    @Bind(R.id.ll_shop_information)
    LinearLayout llShopInformation;
    private String dealTypeText;
    private String shopInfoText;

    @Override
    public void onError(ApiError apiError) {

    }

    @Override
    protected boolean isStatusBarHidden() {
        return false;
    }

    @Override
    protected void onParseExtras(Bundle bundle) {
        recordBean = (NewWalletInfoEntity.RecordsBean) bundle.getSerializable("DataBean");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_person_account_deal_detail;
    }

    @Override
    protected View getSwipeLayout() {
        return null;
    }

    @Override
    protected void initContent() {
        setTitleText("交易详情");

        // The payType check runs first, so a record with payType 7 is shown as an offline refund,
        // even when its dealType is also 4, 7 or 8. Its amount is shown without a sign.
        if (recordBean.getPayType() == 7) { // 退款
            dealTypeText = "线下退款";
            shopInfoText = recordBean.getShopName() + "/" + recordBean.getShopWindowName();
            tvType.setText("退款");
            tvRechargeMoney.setText(NumberFormatUtil.formatTwoDecimals(StringUtils.safeString(recordBean.getAmount())));
        } else if(recordBean.getDealType()==4||recordBean.getDealType()==7||recordBean.getDealType()==8){//退款
            if (recordBean.getDealType()==7||recordBean.getDealType()==8){
                dealTypeText = recordBean.getName();
            }else
                dealTypeText = "退款";
            shopInfoText = recordBean.getShopName() + "/" + recordBean.getShopWindowName();
            tvType.setText("退款");
            tvRechargeMoney.setText("+"+NumberFormatUtil.formatTwoDecimals(StringUtils.safeString(recordBean.getAmount())));
        }else{
            // Non-refund records are labeled by orderType: 1 is a booking, 0 is dine-in, and any
            // other value shows an unknown-method text. tvType keeps its layout text here.
            shopInfoText = recordBean.getShopName() + "/" + recordBean.getShopWindowName();
            if (recordBean.getOrderType() == 1) {
                dealTypeText = "预订消费";
            } else if (recordBean.getOrderType() == 0) {
                dealTypeText = "堂食消费";
            } else {
                dealTypeText = "未知方式";
            }
            tvRechargeMoney.setText(NumberFormatUtil.formatTwoDecimals(StringUtils.safeString(recordBean.getAmount())));
        }

        tvDealType.setText(dealTypeText);
        tvShopInformation.setText(shopInfoText);
        // The shop row is hidden for exactly the records that took one of the two refund branches
        // above, so the shop name and window name are shown only for consumption.
        llShopInformation.setVisibility(recordBean.getPayType()==7||recordBean.getDealType()==4||recordBean.getDealType()==7||recordBean.getDealType()==8 ? View.GONE : View.VISIBLE);
        // The record time is formatted with second precision, for example "2020-01-02 13:04:05".
        tvDealTime.setText(DateUtil.format(recordBean.getTime(), "yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected boolean isTitleShown() {
        return false;
    }

    @Override
    protected boolean isBackEnabled() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getTitleMode() {
        return null;
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }
}
