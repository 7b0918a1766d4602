/*
 * Lets the user enter an amount for a shop reached by scanning, and pay it with a chosen pay type.
 * initData receives the shop. initViews fills the header, wires the confirm button and builds two
 * presenters. The view callbacks then take over: showPayTypes supplies the pay type list and a
 * default choice, and showScanPay receives the payment and hands its amounts to
 * ACT_ScanPaySuccess. The confirm handler, the dialog listeners and showPayTypes share payTypeList
 * and selectedPayType, so a payment always uses whichever type was last picked or defaulted.
 */
package com.zendero.user.newui.scan;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import android.text.TextUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.EditTextUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.bean.PayTypeEntity;
import com.zendero.user.bean.PaymentQRCodeEntity;
import com.zendero.user.bean.PaymentResultEntity;
import com.zendero.user.bean.ScanPayBean;
import com.zendero.user.bean.ScanShopResult;
import com.zendero.user.callback2.PlayerCallback;
import com.zendero.user.dialog.DIA_ScanPayTypeSelectView;
import com.zendero.user.presenter.impl.PaymentQRCodePresenter;
import com.zendero.user.presenter.impl.ScanPayPresenter;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.DecimalFormatUtil;
import com.zendero.user.view.PaymentResultView;
import com.zendero.user.view.ScanPayCallback;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class ACT_ScanPay extends BaseActivity implements PaymentResultView, ScanPayCallback {
    @Bind(R.id.ll_content)
    AutoLinearLayout llContent;
    @Bind(R.id.iv_shops)
    ImageView ivShops;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.et_amount)
    EditText etAmount;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Declared only by its interface; initViews assigns a PaymentQRCodePresenter here and calls
     * onPlayerReady on it.
     */
    private PlayerCallback scanPayPresenter;
    /**
     * Fully qualified because the simple name ScanPayCallback already refers to the view interface
     * this activity implements. Its onScanPay submits the bean built in onPay.
     */
    private com.zendero.user.callback2.ScanPayCallback payPresenter;
    private List<PayTypeEntity> payTypeList;
    private DIA_ScanPayTypeSelectView payTypeSelectDialog;
    /**
     * Set to the first list entry by showPayTypes and replaced by the dialog's select listener.
     * onPay refuses to pay while it is null.
     */
    private PayTypeEntity selectedPayType;
    private int payTypeCode;
    private String payTypeName;
    private String dcuNum;
    ScanShopResult shopResult;//上一个扫码页面传过来的  商铺数据
    private String shopWindowId;
    private String shopWindowName;
    private String orderNo;

    @Override
    public void onError(ApiError error) {
        ToastUtil.show(this, error.getErrorMessage(), false);
    }

    @Override
    public void showError(String s) {
        ToastUtil.show(this, s, false);
    }

    @Override
    public void showMessage(String s) {
        ToastUtil.show(this, s, false);
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }



    /**
     * Reads the shop chosen on the previous screen from the passed bundle under "DataBean".
     * initViews dereferences shopResult without a null check, so both the bundle and that entry
     * must be present.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = savedInstanceState;
        shopResult = (ScanShopResult) bundle.getSerializable("DataBean");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_scan_pay;
    }

    @Override
    protected View getContentView() {
        return llContent;
    }

    @Override
    protected void initViews() {
        setTitle("支付");
        EditTextUtils.setupAmountInput(etAmount);
        // The shop's logo value is appended to the API client's base URL to form the image
        // address. The placeholder shows until the image loads.
        Glide.with(context)
                .load(ApiClient.getDefaultInstance().getBaseUrl() + shopResult.getShopWindowLogo())
                .placeholder(R.drawable.iv_default_daily_recommand)
                .into(ivShops);
        ivShops.setScaleType(ImageView.ScaleType.FIT_XY);
        orderNo = shopResult.getOrderNo();
        shopWindowName = shopResult.getShopWindowName();
        // For a shop window named Cafe the header reads 向"Cafe"付款, with the name in literal
        // quotes.
        tvShopName.setText("向"+"\""+ shopWindowName + "\"付款");
        shopWindowId = shopResult.getShopWindowId();
        tvConfirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops before any dialog opens when the amount is missing, empty or parses to
                // zero. For example, "" and "0.00" stop here, while "12.5" goes on. A new dialog
                // is built on each click with the current list and amount text.
                if (etAmount.getText() == null || TextUtils.isEmpty(etAmount.getText().toString())
                        || Double.parseDouble(etAmount.getText().toString()) == 0) {
                    ToastUtil.show(ACT_ScanPay.this, "支付金额不能为空或0，请重新输入", false);
                    return;
                }
                payTypeSelectDialog = new DIA_ScanPayTypeSelectView(ACT_ScanPay.this, payTypeList, etAmount.getText().toString());
                payTypeSelectDialog.setPayListener(new DIA_ScanPayTypeSelectView.PayClickListener() {
                    @Override
                    public void onPay() {
                        if (selectedPayType == null) {
                            ToastUtil.show(ACT_ScanPay.this, "当前支付方式为空", false);
                        } else {
                            // These values are kept in fields rather than locals because
                            // showScanPay later passes payTypeName to the success screen.
                            payTypeCode = selectedPayType.getPay_type();
                            payTypeName = selectedPayType.getPay_name();
                            dcuNum = selectedPayType.getDcu_num();


                            ScanPayBean bean = new ScanPayBean();
                            bean.setDecNum(dcuNum);
                            // The amount is sent as the raw text of the input field, not
                            // reformatted.
                            bean.setOrderMoney(etAmount.getText().toString());
                            bean.setOrderNo(orderNo);
                            bean.setPayName(payTypeName);
                            bean.setPayType(String.valueOf(payTypeCode));
                            bean.setShopWindowId(shopWindowId);

                            payPresenter.onScanPay(bean);

                        }
                    }
                });
                payTypeSelectDialog.setSelectListener(new DIA_ScanPayTypeSelectView.PayTypeSelectListener() {
                    @Override
                    public void onSelected(PayTypeEntity payType) {
                        selectedPayType = payType;
                    }
                });
                payTypeSelectDialog.prepareDialog().show();
            }
        });
        // payPresenter is assigned after the listener that uses it. onPay can only run after a
        // user tap, and by then initViews has returned.
        scanPayPresenter = new PaymentQRCodePresenter(this, this);
        payPresenter = new ScanPayPresenter(this, this);
        scanPayPresenter.onPlayerReady();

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
     * Required by PaymentResultView; this screen ignores QR code results, and the other empty
     * callbacks below likewise do nothing.
     */
    @Override
    public void showPaymentQrCodes(List<PaymentQRCodeEntity> qrCodes) {

    }

    /**
     * An empty list leaves selectedPayType as it was and hides the confirm button, so no payment
     * can start. Otherwise the first entry becomes the checked default.
     */
    @Override
    public void showPayTypes(List<PayTypeEntity> payTypes) {
        payTypeList = payTypes;
        if (!payTypeList.isEmpty()) {
            selectedPayType = payTypeList.get(0);
            selectedPayType.setChecked(true);
        } else {
            ToastUtil.show(this, "当前支付方式为空", false);
            tvConfirm.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPaymentQrCode(PaymentQRCodeEntity paymentQRCode) {

    }

    @Override
    public void showPaymentResult(PaymentResultEntity paymentResult) {
    }


    /**
     * The keys must match those read by ACT_ScanPaySuccess.initData, including the spelling
     * "acount". Amounts are formatted with DecimalFormatUtil first. finish removes this screen so
     * that back does not return to it.
     */
    @Override
    public void showScanPay(ScanPayBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("acount", DecimalFormatUtil.formatAmount(bean.getPayMoney()));
        bundle.putString("payType",payTypeName);

        bundle.putString("discountMoney",DecimalFormatUtil.formatAmount(bean.getDiscountMoney()));
        bundle.putString("orderMoney", DecimalFormatUtil.formatAmount(bean.getOrderMoney()));
        bundle.putString("shopWindowName",shopWindowName);
        bundle.putString("shopName",bean.getShopName());
        openActivity(ACT_ScanPaySuccess.class, bundle);
        finish();
    }

    /**
     * Dismisses the pay type dialog if one was ever created, so it does not stay showing after the
     * activity ends.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payTypeSelectDialog != null) {
            payTypeSelectDialog.prepareDialog().dismiss();
        }
    }
}
