/*
 * Shows the outcome of a scan payment using the amounts and names ACT_ScanPay puts in its bundle.
 * initData copies the bundle strings into fields, and initViews writes them into the labels. A
 * negative discount is relabelled as a fee, and a zero discount hides the breakdown rows. The
 * confirm button closes the pay screen, calls switchToHome on the running ACT_Home and returns
 * there.
 */
package com.zendero.user.newui.scan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.newui.home.ACT_Home;

public class ACT_ScanPaySuccess extends BaseActivity {
    @Bind(R.id.tv_accoumt)
    TextView tvAccount;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.tv_payment)
    TextView tvPayment;
    @Bind(R.id.tv_order_money)
    TextView tvOrderMoney;
    @Bind(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    @Bind(R.id.tv_discount)
    TextView tvDiscount;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.ll_discount_money)
    LinearLayout llDiscountMoney;
    @Bind(R.id.ll_order_money)
    LinearLayout llOrderMoney;

    private String payTypeText;
    private String accountMoney;
    private String discountMoneyText;
    private String orderMoneyText;
    private String successShopWindowName;
        private String shopNameText;

    @Override
    public void onError(ApiError error) {

    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected boolean isBackEnabled() {
        return false;
    }

    @Override
    protected boolean isTitleVisible() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return null;
    }

    /**
     * Expects the bundle built by ACT_ScanPay.showScanPay. A missing key leaves its field null,
     * which then appears as "null" inside the concatenated label texts.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = savedInstanceState;
        payTypeText = bundle.getString("payType");
        accountMoney = bundle.getString("acount");
        discountMoneyText = bundle.getString("discountMoney");
        orderMoneyText = bundle.getString("orderMoney");
        successShopWindowName = bundle.getString("shopWindowName");
        shopNameText =  bundle.getString("shopName");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_scan_pay_success;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.order_complete));
        // accountMoney holds the formatted pay money: shop name A and "20.00" give "A ¥20.00".
        tvAccount.setText(shopNameText + " ¥" + accountMoney);
        tvPayment.setText(accountMoney + "元");


        // A leading minus marks a fee rather than a discount: "-1.50" relabels the row and shows
        // "1.50元". Only the exact text "0.00" hides the two rows, matching the two-decimal format
        // used by the sender. An empty value leaves both rows with their layout defaults.
        if (!TextUtils.isEmpty(discountMoneyText)){
            if (discountMoneyText.startsWith("-")){
                tvDiscount.setText("服务费");
                tvDiscountMoney.setText(discountMoneyText.substring(1) + "元");
            }else{
                tvDiscountMoney.setText(discountMoneyText + "元");
            }
            if (discountMoneyText.equals("0.00")){
                llDiscountMoney.setVisibility(View.GONE);
                llOrderMoney.setVisibility(View.GONE);
            }

        }

            // Set in every case, even when its row has just been hidden or the discount text is
            // empty.
            tvOrderMoney.setText(orderMoneyText + "元");
        tvPayType.setText(payTypeText);
        tvConfirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭支付页，切回首页

               MyApplication.finishActivity(ACT_ScanPay.class);
               ((ACT_Home) MyApplication.getInstance().getActivity(ACT_Home.class)).switchToHome();
                // Before ACT_Home is opened and this screen finishes, the pay screen is closed
                // through MyApplication and the running ACT_Home is switched. The cast expects
                // MyApplication to return an ACT_Home for that class.
                openActivity(ACT_Home.class);
                finish();
            }
        });
    }
}
