/*
 * Shows the result of a code-scan payment and lets the user go on to the order list or the home
 * screen. readExtras copies the payment details from the launching bundle into string fields, and
 * initViews writes them into the bound text views. Those fields must therefore be set before
 * initViews runs, or the labels show "null". Both buttons ask MyApplication to close the
 * dish-ordering and shop-detail screens and then finish this one, so back navigation skips the
 * finished purchase.
 */
package com.zendero.user.newui.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.newui.dishes.ACT_OrderDishes;
import com.zendero.user.newui.home.ACT_Home;
import com.zendero.user.newui.order.ACT_MyShopOrder;
import com.zendero.user.newui.shops.ACT_ShopsDetail;

public class ACT_UserCodeScanPaySuccess extends BaseActivity {
    @Bind(R.id.tv_accoumt)
    TextView tvAccount;
    @Bind(R.id.tv_window_name)
    TextView tvWindowName;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.tv_order_money)
    TextView tvOrderMoney;
    @Bind(R.id.tv_pay_time)
    TextView tvPayTime;
    @Bind(R.id.tv_takeType)
    TextView tvTakeType;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.tv_home)
    TextView tvHome;
    @Bind(R.id.ll_order_money)
    LinearLayout llOrderMoney;
    private String payType;
    private String account;
    private String discountMoney;
    private String orderMoney;
    private String shopWindowName;
    private String shopName;

    @Override
    public void onApiError(ApiError error) {

    }

    @Override
    protected boolean isApplyTranslucency() {
        return false;
    }

    @Override
    protected void readExtras(Bundle bundle) {
        payType = bundle.getString("payType");
        // The key is spelled "acount". Whoever starts this screen must put the amount under that
        // exact key, or account stays null.
        account = bundle.getString("acount");
        discountMoney = bundle.getString("discountMoney");
        orderMoney = bundle.getString("orderMoney");
        shopWindowName = bundle.getString("shopWindowName");
        shopName = bundle.getString("shopName");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_user_code_scan_pay_success;
    }

    @Override
    protected View getLoadingTarget() {
        // No loading target is given, since this screen starts no requests and onApiError does
        // nothing.
        return null;
    }

    @Override
    protected void initViews() {
        setTitleText(getString(R.string.order_complete));
        // Joins the shop name and the amount with a yuan sign. For example, shopName "Canteen" and
        // account "12.50" give "Canteen ¥12.50", and a missing extra prints as "null".
        tvAccount.setText(shopName + " ¥" + account);
        // Appends 元 to the raw string, so "30" shows as "30元". The amount is not parsed or
        // formatted.
        tvOrderMoney.setText(orderMoney + "元");
        tvPayType.setText(payType);
        tvWindowName.setText(shopWindowName);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ACT_UserCodeScanPaySuccess.this, ACT_MyShopOrder.class);
                // Tells the order list that it was opened right after a successful payment.
                intent.putExtra("isPaySuccess", true);
                startActivity(intent);
                MyApplication.finishActivity(ACT_OrderDishes.class);
                MyApplication.finishActivity(ACT_ShopsDetail.class);
                // Finishing after startActivity leaves the order list on top and removes this
                // screen from the back stack.
                finish();
            }
        });
        tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The home button takes the same cleanup path as the confirm button; only the
                // destination differs.
                goToActivity(ACT_Home.class);
                MyApplication.finishActivity(ACT_OrderDishes.class);
                MyApplication.finishActivity(ACT_ShopsDetail.class);
                finish();
            }
        });
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected boolean isOverrideTransition() {
        return false;
    }

    @Override
    protected boolean isApplySystemBarTint() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return null;
    }
}
