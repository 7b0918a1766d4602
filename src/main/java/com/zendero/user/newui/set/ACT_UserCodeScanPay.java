/*
 * Payment screen shown after a shop is scanned: it loads how many coupons are usable, lists
 * payment types with the first preselected, and recomputes the amount due when coupons are chosen.
 * Coupon choice round-trips through ACT_CouponList, passing originalAmount, discountMoney and
 * couponIds out and reading couponIds and the discount back in onActivityResult. payAmount is
 * derived from those strings. Presenter answers arrive through showValue for coupons, showPayTypes
 * for payment types and showScanPay for a completed payment, which opens the success screen and
 * closes this one.
 */
package com.zendero.user.newui.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_ScanPayList;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.CouponListBean;
import com.zendero.user.bean.PayTypeEntity;
import com.zendero.user.bean.PaymentQRCodeEntity;
import com.zendero.user.bean.PaymentResultEntity;
import com.zendero.user.bean.ScanPayBean;
import com.zendero.user.bean.ScanShopResult;
import com.zendero.user.dialog.DIA_ScanPayTypeSelectView;
import com.zendero.user.newui.scan.ACT_ScanPaySuccess;
import com.zendero.user.presenter.PayTypePresenter;
import com.zendero.user.presenter.QrCodePresenter;
import com.zendero.user.presenter.impl.CouponListPresenter;
import com.zendero.user.presenter.impl.PaymentQRCodePresenter;
import com.zendero.user.presenter.impl.ScanPayPresenter;
import com.zendero.user.util.DecimalFormatUtil;
import com.zendero.user.util.NumberFormatUtil;
import com.zendero.user.view.GenericValueCallback;
import com.zendero.user.view.PaymentResultView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * <p>title:扫一扫支付界面</p>
 */
public class ACT_UserCodeScanPay extends BaseActivity implements PaymentResultView, com.zendero.user.view.ScanPayCallback, GenericValueCallback<CouponListBean> {

    /**
     * Coupon-list presenter. showValue is the GenericValueCallback entry that takes a
     * CouponListBean.
     */
    private CouponListPresenter presenter;
    @Bind(R.id.tv_pay)
    TextView tvPay;//支付按钮
    @Bind(R.id.tv_ticket_amount)
    TextView tvTicketAmount;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;//优惠折扣
    /**
     * Scanned shop read from the extras under the key DataBean.
     */
    ScanShopResult shopResult;

    private List<PayTypeEntity> payTypes;
    private PayTypePresenter payTypePresenter;
    private QrCodePresenter qrCodePresenter;
    private DIA_ScanPayTypeSelectView payTypeDialog;
    private ADA_ScanPayList payTypeAdapter;
    /**
     * Starts as the first entry given to showPayTypes and is replaced whenever the adapter reports
     * a selection.
     */
    private PayTypeEntity selectedPayType;
    private String orderNo;
    private int flags;
    @Bind(R.id.ll_content)
    AutoLinearLayout llContent;
    @Bind(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @Bind(R.id.ll_confirm)
    LinearLayout llConfirm;//确认支付按钮
    /**
     * originalAmount minus discountMoney, set in onActivityResult and floored at 0.
     */
    private double payAmount;
    @Bind(R.id.lv_pay_type)
    ListView lvPayType;
    private String shopWindowName;
    private String orderId;
    private String payType;
    private String shopId;
    @Bind(R.id.ll_discount_coupon)
    LinearLayout llDiscountCoupon;
    /**
     * Read from preferences under isCanFreeCharge. When it equals Y, showValue hides the coupon
     * row.
     */
    private String freeChargeFlag;
    /**
     * Both amounts default to the string 0, so they are sent as 0 to the coupon list until a
     * result replaces them.
     */
    private String discountMoney = "0";
    private String originalAmount="0";
    private int couponTotal;
    private String couponIds;
    private PreferenceHelper configStore;

    /**
     * All three error and message callbacks show their text as a short toast.
     */
    @Override
    public void onLoadFailed(ApiError apiError) {
        ToastUtil.showToast(ACT_UserCodeScanPay.this, apiError.getMessage(), false);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(ACT_UserCodeScanPay.this, message, false);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(ACT_UserCodeScanPay.this, msg, false);
    }

    @Override
    protected boolean isTitleBarHidden() {
        return false;
    }

    // Reads the scanned shop passed in the extras
    @Override
    protected void initData(Bundle savedInstanceState) {
        shopResult = (ScanShopResult) savedInstanceState.getSerializable("DataBean");


    }
    @Override
    protected int getLayoutId() {
        return R.layout.act_user_code_scan_pay;
    }
    @Override
    protected View getContentView() {
        return llContent;
    }
    /**
     * Requests the first page of coupons of type 0 with a loading indicator, then reads the
     * free-charge flag. It then sets up the payment-type list and click handlers before asking
     * payTypePresenter via onPlayerReady.
     */
    @Override
    protected void initView() {
        setTitleText("支付");
        presenter = new CouponListPresenter(this, this);
        CommonRequestBean requestBean = new CommonRequestBean();
        requestBean.setShowLoading(true);
        requestBean.setCurrent(1);
        requestBean.setType(0);
        presenter.onValue(requestBean);
        configStore = new PreferenceHelper(this);
        freeChargeFlag = configStore.getString("isCanFreeCharge");

        // The adapter reports each user pick, and only the field is updated here.
        payTypeAdapter = new ADA_ScanPayList(mContext, new ADA_ScanPayList.OnPayTypeSelectedListener() {
            @Override
            public void onPayTypeSelected(PayTypeEntity payTypeEntity) {
                ACT_UserCodeScanPay.this.selectedPayType = payTypeEntity;
            }
        });
        lvPayType.setAdapter(payTypeAdapter);

        // Opens ACT_CouponList with request code 10008, passing the current total, discount and
        // chosen ids so the previous choice can be shown. The answer is handled in
        // onActivityResult.
        llDiscountCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("DataInt", 1);
                bundle.putString("sumPrice", originalAmount);
                bundle.putString("discountMoney", discountMoney);
                bundle.putString("couponIds", couponIds);
                goToActivityForResult(ACT_CouponList.class, 10008, bundle);
            }
        });
        llConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(ACT_UserCodeScanPaySuccess.class);

            }
        });
        // The fields are typed by interface: PaymentQRCodePresenter is held as a PayTypePresenter
        // and ScanPayPresenter as a QrCodePresenter.
        payTypePresenter = new PaymentQRCodePresenter(this, this);
        qrCodePresenter = new ScanPayPresenter(this, this);
        payTypePresenter.onPlayerReady();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the coupon request 10008 returning result 10007 is handled; anything else only
        // reaches super.
        if (requestCode == 10008 && resultCode == 10007) {
            couponIds = intent.getStringExtra("couponIds");
            discountMoney = intent.getStringExtra("totalMoney");
            // If either the discount or the ids come back empty, it counts as no coupon chosen and
            // the row returns to showing the count of usable coupons.
            if (TextUtils.isEmpty(discountMoney) || TextUtils.isEmpty(couponIds)) {
                tvTicketAmount.setText(couponTotal + "张可用");
                tvCoupon.setText("请选券");
                tvCoupon.setTextColor(getResources().getColor(R.color.color_666666));
            } else {
                tvTicketAmount.setText("已选优惠券");
                tvTicketAmount.setTextColor(getResources().getColor(R.color.color_999999));
                tvCoupon.setText("优惠" + NumberFormatUtil.formatTwoDecimals(discountMoney) + "元");
                tvCoupon.setTextColor(getResources().getColor(R.color.color_FE8706));
            }

            // With a total of 50 and a discount of 12.5, payAmount is 37.5. With a total of 10 and
            // a discount of 15, payAmount is clamped to 0 and the coupon label shows the total of
            // 10 as the discount.
            Double sumTotalMoney = Double.parseDouble(StringUtils.formatDecimal(originalAmount));
            Double couponMoney = Double.parseDouble(StringUtils.formatDecimal(discountMoney));
            payAmount = sumTotalMoney - couponMoney;
            if (payAmount<0){
                payAmount = 0;
                tvCoupon.setText("优惠" + NumberFormatUtil.formatTwoDecimals(String.valueOf(sumTotalMoney)));}
            tvPay.setText("(¥" + StringUtils.formatDecimal(String.valueOf(payAmount)) + ")");
        }
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected boolean isTitleVisible() {
        return false;
    }

    @Override
    protected boolean isLoadingViewEnabled() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getTitleBarButton() {
        return null;
    }

    @Override
    public void showPaymentQrCode(PaymentQRCodeEntity paymentQRCodeEntity) {

    }

    @Override
    public void showPaymentQrCodes(List<PaymentQRCodeEntity> paymentQRCodeEntities) {

    }

    /**
     * Forwards the formatted pay, discount and order amounts from the result, along with payType
     * and shopWindowName, to the success screen. It then finishes so Back does not return to this
     * payment.
     */
    @Override
    public void showScanPay(ScanPayBean result) {
        Bundle bundle = new Bundle();
        bundle.putString("acount", DecimalFormatUtil.formatAmount(result.getPayMoney()));
        bundle.putString("payType", payType);
        bundle.putString("discountMoney", DecimalFormatUtil.formatAmount(result.getDiscountMoney()));
        bundle.putString("orderMoney", DecimalFormatUtil.formatAmount(result.getOrderMoney()));
        bundle.putString("shopWindowName", shopWindowName);
        bundle.putString("shopName",result.getShopName());
        goToActivity(ACT_ScanPaySuccess.class, bundle);
        finish();
    }

    /**
     * The first type is marked checked and handed to the adapter before the list is filled, so it
     * shows as selected. An empty list produces a toast and hides the confirm button.
     */
    @Override
    public void showPayTypes(List<PayTypeEntity> payTypeEntities) {
        payTypes = payTypeEntities;
        if (!payTypes.isEmpty()) {
            selectedPayType = payTypes.get(0);
            selectedPayType.setChecked(true);
            payTypeAdapter.setSelectedPayType(selectedPayType);
            payTypeAdapter.addItemsWithClear(payTypes, true);
        } else {
            ToastUtil.showToast(ACT_UserCodeScanPay.this, "当前支付方式为空", false);
            llConfirm.setVisibility(View.GONE);
        }
    }


    @Override
    public void showPaymentResult(PaymentResultEntity paymentResultEntity) {

    }

    /**
     * Hides the coupon row when there are no coupons or when the free-charge flag is Y; otherwise
     * it shows the row with the number of usable coupons.
     */
    @Override
    public void showValue(CouponListBean coupons) {
        couponTotal = coupons.getTotal();
        if (couponTotal == 0 || "Y".equals(freeChargeFlag)) {
            llDiscountCoupon.setVisibility(View.GONE);
        } else {
            llDiscountCoupon.setVisibility(View.VISIBLE);
            tvTicketAmount.setText(couponTotal + "张可用");
        }
    }

}
