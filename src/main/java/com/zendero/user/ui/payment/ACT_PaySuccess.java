/*
 * Shows the result of a finished payment: shop, order amount, pay method, discount, amount
 * actually paid and, when it differs, the struck-through price before discount. readExtras picks
 * up either an order detail or an order number, and initViews asks either the order-detail
 * presenter or the pay-result presenter. Either answer ends in showPayInfo, which fills the views.
 * A share list arriving through showValue decides whether the share button is visible, and that
 * button opens a dialog with the list. The toolbar's right-hand text posts event code 1015 and
 * closes the screen.
 */
package com.zendero.user.ui.payment;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.OrderDetailEntity;
import com.zendero.user.bean.OrderPayResultEntity;
import com.zendero.user.bean.ShareInformationEntity;
import com.zendero.user.dialog.ShareDialog;
import com.zendero.user.callback2.TextCallbackL;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.presenter.impl.OrderDetailPresenter;
import com.zendero.user.presenter.impl.OrderPayResultPresenter;
import com.zendero.user.presenter.impl.ShareInformationPresenter;
import com.zendero.user.ui.dishes.cart.util.PriceCalculator;
import com.zendero.user.view.GenericItemCallback;
import com.zendero.user.view.GenericValueCallback;
import com.zendero.user.view.OrderDetailView;

import java.util.ArrayList;
import java.util.List;

public class ACT_PaySuccess extends BaseActivity implements OrderDetailView,
        GenericItemCallback, GenericValueCallback<List<ShareInformationEntity>> {

    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_arrow_left)
    ImageView ivBack;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.tv_privilege_amount)
    TextView tvPrivilegeAmount;
    @Bind(R.id.tv_real_pay)
    TextView tvRealPay;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.rb_share)
    RadioButton rbShare;
    @Bind(R.id.layout_order_discount)
    View layoutOrderDiscount;
    @Bind(R.id.tv_order_discount)
    TextView tvOrderDiscount;
    @Bind(R.id.tv_hint)
    TextView tvHint;

    /**
     * Used by initViews only when no order detail was passed in. Its result is expected in
     * showItem, which casts to OrderPayResultEntity.
     */
    private TextCallbackL orderPayPresenter = new OrderPayResultPresenter(this, this);

    private TextCallbackL orderDetailPresenter = new OrderDetailPresenter(this, this);

    /**
     * Set in readExtras. A non-null orderDetail takes priority over orderNo in initViews, and
     * orderNo falls back to an empty string when its extra is missing.
     */
    private OrderDetailEntity orderDetail;
    private String orderNo;

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void readExtras(Bundle savedInstanceState) {
        // DataTitle holds the serialized order detail and DataBean the order number; whatever
        // opens this screen must use these keys.
        this.orderDetail = (OrderDetailEntity) savedInstanceState.getSerializable
                ("DataTitle");
        this.orderNo = savedInstanceState.getString("DataBean", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_pay_success;
    }

    @Override
    protected View getTargetView() {
        return llContent;
    }

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.finish_order));
        // With the back arrow hidden, the right-hand finish text set up below is the on-screen way
        // out.
        ivBack.setVisibility(View.GONE);
        tvRight.setText(getString(R.string.finish));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(Color.parseColor("#333333"));
        // Example: an order detail with id 42 triggers a detail lookup for 42; with no detail, the
        // order number is sent instead, even when it is empty.
        if (this.orderDetail != null) {
            this.orderDetailPresenter.onTextNotify(this.orderDetail.getId());
        } else {
            this.orderPayPresenter.onTextNotify(this.orderNo);
        }
    }

    @Override
    protected boolean useTranslucentStatus() {
        return false;
    }

    @Override
    protected boolean useFullScreen() {
        return false;
    }

    @Override
    protected boolean useToolbarPosition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @OnClick({R.id.tv_right, R.id.rb_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // The event is posted before finish, while the screen is still alive.
                postEventCode(1015);
                finish();
                break;
            case R.id.rb_share:
                // Opens the share dialog with the list last stored by showValue.
                ShareDialog shareDialog = new ShareDialog(context);
                shareDialog.setTitle(getResources().getString(R.string.share)).setShareInfos(shareList).show3();
                break;
        }
    }

    /**
     * Fills the summary from raw strings, so both result entities can share one display path.
     */
    private void showPayInfo(String shopName, String orderMoney, String payType,
                             String discountAmount, String realPay, String discountBefore) {
        tvShopName.setText(StringUtils.nullToEmpty(shopName));
        tvOrderAmount.setText(getString(R.string.RMB_symbol) + StringUtils.nullToEmpty(orderMoney));
        tvPayType.setText(StringUtils.nullToEmpty(payType));

        // Example: a discountAmount that is null, empty or exactly "0.00" shows the have_not text,
        // and "5.00" shows 5.00 followed by the balance unit. "0" or "0.0" does not match the
        // check and is shown as an amount.
        if (TextUtils.isEmpty(discountAmount) || "0.00".equals(discountAmount)) {
            tvPrivilegeAmount.setText(this.context.getResources().getString(R.string.have_not));
        } else {
            tvPrivilegeAmount.setText(discountAmount + getString(R.string
                    .balance_unit));
        }
        tvRealPay.setText(StringUtils.nullToEmpty(realPay) + getString(R.string
                .balance_unit));
        // The strike-through original price is hidden only when the strings match and their
        // floored values also match. A null orderMoney counts as no match.
        if (orderMoney != null && orderMoney.equals(discountBefore) &&
                PriceCalculator.parseFloorDouble(orderMoney) ==
                        PriceCalculator.parseFloorDouble(discountBefore)) {
            layoutOrderDiscount.setVisibility(View.GONE);
        } else {
            // Example: order money "30.00" and discount_before "35.00" differ, so this row shows
            // the currency symbol with 35.00 struck through; "30.00" and "30.00" hide the row
            // instead.
            layoutOrderDiscount.setVisibility(View.VISIBLE);
            tvOrderDiscount.setText(this.context.getString(R.string.RMB_symbol) + discountBefore);

            tvOrderDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * A null result is ignored, leaving the views as the layout defined them.
     */
    public void showPayResult(OrderPayResultEntity presult) {
        if (presult != null) {
            showPayInfo(presult.getShop_name(), presult.getOrder_money(),
                    presult.getPay_type_name(), presult.getPrivilege_amount(),
                    presult.getPay_money(), presult.getDiscount_before());
        }
    }

    @Override
    public void showOrderDetail(OrderDetailEntity po) {
        if (po != null) {
            showPayInfo(po.getShop_name(), po.getOrder_money(), po.getPay_name(), po.getPrivilege_amount(),
                    po.getPay_money(), po.getDiscount_before());
        }
    }

    @Override
    public void showItem(Object item) {
        // The cast is unconditional: a value of another type throws ClassCastException. Null
        // passes through and is then ignored by showPayResult.
        showPayResult((OrderPayResultEntity) item);
    }

    @Override
    public void showError(ApiError err) {
        // Any presenter error only hides the share button and leaves the payment summary as it is.
        rbShare.setVisibility(View.GONE);
    }

    private ValueCallback2 sharePresenter = new ShareInformationPresenter(this, this);

    private List<ShareInformationEntity> shareList;

    @Override
    public void showValue(List<ShareInformationEntity> result) {
        if (result == null) {
            result = new ArrayList<>();
            rbShare.setVisibility(View.GONE);
        } else {
            rbShare.setVisibility(View.VISIBLE);
        }
        shareList = result;
    }
}
