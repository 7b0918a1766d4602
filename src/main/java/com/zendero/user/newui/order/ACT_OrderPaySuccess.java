/*
 * Shows the result of a completed order payment and sends the user on to the order list or the
 * home screen. readExtras reads two free-charge flags from preferences and copies the payment
 * details out of the serializable entity stored under DataBean. initViews writes those details
 * into the views and uses the flags to hide the amount or swap the success image. Each exit closes
 * the dish-ordering and shop-detail activities through MyApplication and finishes this one. The
 * back key's release is not passed to the base class.
 */
package com.zendero.user.newui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.OrderPaySuccessEntity;
import com.zendero.user.newui.dishes.ACT_OrderDishes;
import com.zendero.user.newui.home.ACT_Home;
import com.zendero.user.newui.shops.ACT_ShopsDetail;

public class ACT_OrderPaySuccess extends BaseActivity {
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
    @Bind(R.id.iv_pay_success)
    ImageView ivPaySuccess;
    @Bind(R.id.ll_order_money)
    LinearLayout llOrderMoney;
    @Bind(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    /**
     * Preference flags read in readExtras as strings and compared against Y and N in initViews.
     */
    private String isCanShowMoneyForFreeCharge;
    private String isCanFreeCharge;
    private String payType;
    private String payTime;
    private String shopWindowName;
    /**
     * Amount paid, shown with a yuan sign in initViews.
     */
    private double payMoney;
    private String takeMealType;
    private String orderId;
    private String mealCode;

    OrderPaySuccessEntity payEntity;

    @Override
    public void showError(ApiError apiError) {

    }

    @Override
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected void readExtras(Bundle savedInstanceState) {
        PreferenceHelper configHelper = new PreferenceHelper(this);
        isCanFreeCharge = configHelper.getString("isCanFreeCharge");
        Logger.e("isCanFreeCharge:" + isCanFreeCharge);
        isCanShowMoneyForFreeCharge = configHelper.getString("isCanShowMoneyForFreeCharge");
        Logger.e("isCanShowMoneyForFreeCharge:" + isCanShowMoneyForFreeCharge);

        // The entity must arrive as a Serializable under DataBean, and each field below is read
        // from it directly.
        payEntity = (OrderPaySuccessEntity) savedInstanceState.getSerializable("DataBean");
        payType = payEntity.getPayType();
        payTime = payEntity.getPayTime();
        shopWindowName = payEntity.getShopWindowName();
        payMoney = payEntity.getPayMoney();
        takeMealType = payEntity.getTakeMealtype();
        mealCode = payEntity.getMealCode();
        orderId = payEntity.getOrderId();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_user_code_scan_pay_success;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        setTitleText("订单完成");
        ivArrowLeft.setVisibility(View.GONE);
        // The amount text is set even when it is hidden below. formatMoney receives the double as
        // a string, so 12.5 arrives as "12.5" before formatting.
        tvAccount.setText("¥" + StringUtils.formatMoney(String.valueOf(payMoney)));
        // The amount is hidden only when free charge is Y and showing the amount for free charge
        // is N. With free charge N, or with both flags Y, it stays visible. Both flags must be
        // non-null here, since equals is called on them.
        if (isCanFreeCharge.equals("Y") && isCanShowMoneyForFreeCharge.equals("N")) {
            tvAccount.setVisibility(View.GONE);
        }
        // When free charge is on, the success image is replaced by the booking-success drawable.
        if (isCanFreeCharge.equals("Y")) {
            ivPaySuccess.setBackgroundResource(R.drawable.ic_book_success);
        }
        tvWindowName.setText(shopWindowName);
        tvPayTime.setText(payTime);
        tvPayType.setText(payType);
        tvTakeType.setText(takeMealType);

        // Confirm opens the order list with isPaySuccess set to true, then closes any open
        // dish-ordering and shop-detail activities and finishes this one.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ACT_OrderPaySuccess.this, ACT_MyOrder.class);
                intent.putExtra("isPaySuccess", true);
                startActivity(intent);
                MyApplication.finishActivity(ACT_OrderDishes.class);
                MyApplication.finishActivity(ACT_ShopsDetail.class);
                finish();
            }
        });

        // Home runs the same cleanup as confirm but navigates to the home screen instead of the
        // order list.
        tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                navigateTo(ACT_Home.class);
                MyApplication.finishActivity(ACT_OrderDishes.class);
                MyApplication.finishActivity(ACT_ShopsDetail.class);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // For the back key, returning false skips super, so the base class never sees the back
        // key's release. Other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Wired to the left arrow by the ViewBinder. It closes the dish and shop activities first,
     * then goes home and finishes this screen.
     */
    @OnClick({R.id.iv_arrow_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow_left:
                MyApplication.finishActivity(ACT_OrderDishes.class);
                MyApplication.finishActivity(ACT_ShopsDetail.class);
                navigateTo(ACT_Home.class);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isTranslucent() {
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected boolean isTransitionEnabled() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return null;
    }

}
