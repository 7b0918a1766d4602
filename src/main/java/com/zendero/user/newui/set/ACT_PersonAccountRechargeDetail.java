/*
 * Shows one wallet record passed in through the extras under "DataBean": signed amount, deal type,
 * channel name, time and end balance. onParseExtras must store the record before initContent runs,
 * because initContent reads it directly.
 */
package com.zendero.user.newui.set;

import android.os.Bundle;
import android.view.View;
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

public class ACT_PersonAccountRechargeDetail extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_recharge_money)
    TextView tvRechargeMoney;
    @Bind(R.id.tv_deal_type)
    TextView tvDealType;
    @Bind(R.id.tv_deal_mode)
    TextView tvDealMode;
    @Bind(R.id.tv_deal_time)
    TextView tvDealTime;
    @Bind(R.id.tv_balance)
    TextView tvBanlance;
    private String payModeName;

    @Override
    public void onError(ApiError error) {

    }

    @Override
    protected boolean isStatusBarHidden() {
        return false;
    }

    @Override
    protected void onParseExtras(Bundle extras) {
        // The Serializable stored under "DataBean" must be a NewWalletInfoEntity.RecordsBean, or
        // this cast fails.
        record = (NewWalletInfoEntity.RecordsBean) extras.getSerializable("DataBean");

    }
    @Override
    protected int getLayoutId() {
        return R.layout.act_person_account_recharge_detail;
    }

    @Override
    protected View getSwipeLayout() {
        return null;
    }

    @Override
    protected void initContent() {
        setToolbarTitle("充值详情");
        // Only a positive amount gets a leading "+"; for example, 12.5 is shown with "+" before
        // its two-decimal form. Zero is shown without a sign, and a negative amount keeps its own
        // minus.
        if (record.getAmount() > 0) {
            tvRechargeMoney.setText("+" + NumberFormatUtil.formatTwoDecimals(StringUtils.doubleToString(record
                    .getAmount())));
        } else {
            tvRechargeMoney.setText(NumberFormatUtil.formatTwoDecimals(StringUtils.doubleToString(record.getAmount())));
        }
        tvDealType.setText("个人钱包账户充值");

        // Turns the record's pay type code into a label. 3 and 4 match the codes the recharge page
        // uses for WeChat and Alipay; 1, 2, 6 and 7 have their own labels, and any other code
        // shows 未知.
        if (record.getPayType() == 3) {
            payModeName = "微信";
        } else if (record.getPayType() == 4) {
            payModeName = "支付宝";
        } else if (record.getPayType() == 1) {
            payModeName = "餐补";
        } else if (record.getPayType() == 2) {
            payModeName = "部门卡";
        } else if (record.getPayType() == 6){
            payModeName = "个人支付";
        } else if (record.getPayType() == 7){
            payModeName = "现金";
        } else {
            payModeName = "未知";
        }

        tvDealMode.setText(payModeName);
        tvDealTime.setText(DateUtil.format(record.getTime(),
                "yyyy-MM-dd HH:mm:ss"));
        // The end balance goes through String.valueOf, while the amount above goes through
        // StringUtils.doubleToString.
        tvBanlance.setText(NumberFormatUtil.formatTwoDecimals(String.valueOf(record.getEndAmount())));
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
    public void onClick(View view) {
        view.getId();
    }
    /**
     * Set only in onParseExtras and read in initContent.
     */
    NewWalletInfoEntity.RecordsBean record;

}
