/*
 * Lets the user enter or confirm an amount and start a payment, in one of two modes picked by the
 * is-from-QR-code extra. In order mode, orderEntity supplies the shop name, logo and a prefilled
 * amount, and a tap sends company, amount, order id and shop id through payPresenter. In QR mode,
 * shopEntity supplies the same header, may fix the amount, and a tap either offers an
 * application-form choice (when applyOrderList is non-empty) or opens a DIA_Payment dialog.
 * applyOrderList starts empty and is replaced only by showApplyOrders, so the QR path depends on
 * that callback having arrived before the tap. Errors come back through onRequestError, and
 * navigation to ACT_PayConfirm goes through openPayConfirm or showOrder.
 */
package com.zendero.user.ui.payment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.EditTextUtils;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.ApplyOrderEntity;
import com.zendero.user.bean.CouponEntity;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.bean.ShopEntity;
import com.zendero.user.dialog.ApplyOrderListDialog;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.dialog.DIA_Payment;
import com.zendero.user.callback2.FourTextCallback;
import com.zendero.user.callback2.SixTextCallback;
import com.zendero.user.callback2.TextCallbackZ;
import com.zendero.user.presenter.impl.ActionPresenter;
import com.zendero.user.presenter.impl.ApplyOrderPresenter;
import com.zendero.user.presenter.impl.PaymentPresenter;
import com.zendero.user.ui.dishes.cart.util.PriceCalculator;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.FormAnimations;
import com.zendero.user.view.ApplyOrderListCallback;
import com.zendero.user.view.OrderView;
import com.zendero.user.view.RefreshView;
import com.zendero.user.widgets.LogoTransformation;

import java.util.ArrayList;
import java.util.List;

public class ACT_PayAmount extends BaseActivity implements OrderView ,RefreshView,ApplyOrderListCallback {
    /**
     * KEY_ORDER_ID is also the key used for the bundle passed on to ACT_PayConfirm.
     */
    public static final String KEY_ORDER_ID = "order_id_key";
    public static final String KEY_ORDER_ENTITY = "order_entity_key";
    public static final String KEY_ORDER_MONEY = "order_money_key";
    public static final String KEY_SHOP_ENTITY = "shop_entity_key";
    public static final String KEY_IS_FROM_QRCODE = "is_from_qrcode_key";

    @Bind(R.id.et_payment_amount)
    EditText etPaymentAmount;
    @Bind(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    /**
     * Set from the input on each tap, then read by submitPayment and by the application-dialog
     * callbacks when they fire.
     */
    private String amount;
    private OrderEntity orderEntity;
    private ShopEntity shopEntity;

    /**
     * Selects the mode: initShopInfo, initViews and submitPayment each branch on it.
     */
    private boolean isFromQrcode;

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected void readArguments(Bundle extras) {
        // These extras may be absent; every use of orderEntity and shopEntity below guards against
        // null, except openPayConfirm().
        orderEntity = (OrderEntity) extras.getSerializable(KEY_ORDER_ENTITY);
        shopEntity = (ShopEntity) extras.getSerializable(KEY_SHOP_ENTITY);
        // When the extra is absent this defaults to false, which means order mode.
        isFromQrcode = extras.getBoolean(KEY_IS_FROM_QRCODE, false);
    }

    @Bind(R.id.rb_payment)
    RadioButton rbPayment;
    @Bind(R.id.tv_restaurant_name)
    TextView tvRestaurantName;
    private PreferenceHelper loadingDialog;
    /**
     * Assigned only on the QR path without application forms; onActivityResult passes the chosen
     * coupon to it.
     */
    private DIA_Payment paymentDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.act_pay_amount;
    }

    @Override
    protected void onDataEvent(ActivityPayload dataEvent) {

    }

    @Override
    protected View getContentView() {
        return llContent;
    }

    @Override
    protected void onNetStatusChanged(NetStatusHelper.NetStatusCallback newStatus) {

    }

    @Override
    protected void onNetworkRetry() {

    }

    @Override
    protected boolean isLoadOnStart() {
        return false;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected boolean isTitleBarVisible() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getTitleAlignment() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    /**
     * Built as the activity instance is constructed, and each receives this activity for both
     * constructor arguments.
     */
    private FourTextCallback payPresenter = new ActionPresenter(this, this);
    private SixTextCallback applyPresenter = new PaymentPresenter(this, this);
    private TextCallbackZ trackerPresenter = new ApplyOrderPresenter(this, this);

    @Override
    public void onRequestError(ApiError error) {
        // Codes 620 to 631 and 633 show an alert whose button closes the screen; 632 is not
        // listed, so it falls to the toast like any other code.
        switch (error.getErrorCode()) {
            // 这些错误码弹窗提示，确认后关闭页面
            case "620":
            case "621":
            case "622":
            case "623":
            case "624":
            case "625":
            case "626":
            case "627":
            case "628":
            case "629":
            case "630":
            case "631":
            case "633":
                showAlertAndFinish(mContext, error.getErrorMessage());
                break;
            // Behaves exactly like the default branch: the message is shown as a toast.
            case "500":
                ToastUtil.show(mContext, error.getErrorMessage(), false);
                break;
            default:
                ToastUtil.show(mContext, error.getErrorMessage(), false);
                break;
        }
    }

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.pay));//定义标题栏文字显示
        initShopInfo();

        loadingDialog = new PreferenceHelper(mContext);
        EditTextUtils.bindSubmitButton(etPaymentAmount, rbPayment);
        // QR mode prefills the amount in initShopInfo instead, so this only covers order mode.
        if (!isFromQrcode) {
            fillOrderMoney();
        }
        trackerPresenter.onTextAccepted(AppConstants.ACCESS_TOKEN);
        /**已有订单金额时隐藏键盘显示*/
        if (shopEntity != null && shopEntity.getIs_hdl() == 1) {
            if (!TextUtils.isEmpty(shopEntity.getOrder_money())) {
                etPaymentAmount.setInputType(InputType.TYPE_NULL);
                InputMethodManager manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
                manager.hideSoftInputFromWindow(etPaymentAmount.getWindowToken(), 0);
                return;
            }
        }
        // 设置输入框的动画效果
        int height = getResources().getDisplayMetrics().heightPixels / 3;
        FormAnimations.bindKeyboardLayoutListener(mScrollView, ivShopLogo, llContent, height);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The two branches never both run, because one requires isFromQrcode and the other its
     * negation. The header reads prefix, the quoted shop name, then suffix, for example prefix + "
     * \"Cafe\" " + suffix.
     */
    private void initShopInfo() {
        if (shopEntity != null && isFromQrcode) {
            tvRestaurantName.setText(getString(R.string.pay_amount_prefix) + " \"" + shopEntity.getShop_name() + "\" " + getString(R.string.pay_amount_suffix));

            // QR mode applies LogoTransformation and falls back to the default image on error;
            // order mode below sets only a placeholder.
            Glide.with(this).load(shopEntity.getShop_logo())
                    .placeholder(R.drawable.ic_pay_amount)
                    .error(R.drawable.ic_pay_amount)
                    .transform(new BitmapTransformation[]{new LogoTransformation(mContext)})
                    .dontAnimate()
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                            ivShopLogo.setImageDrawable(resource);
                        }
                    });
            rbPayment.setText(mContext.getString(R.string.go_pay));
            // Only is_hdl 1 with a non-empty order_money fixes the amount and disables editing; 0
            // or any other value leaves the field editable.
            switch (shopEntity.getIs_hdl()) {
                case 1:
                    String order_money = shopEntity.getOrder_money();
                    if (!TextUtils.isEmpty(order_money)) {
                        etPaymentAmount.setText(order_money);
                        etPaymentAmount.setEnabled(false);
                    }
                    break;
                case 0:
                default:
                    break;
            }
        }
        if (orderEntity != null && !isFromQrcode) {
            tvRestaurantName.setText(getString(R.string.pay_amount_prefix) + " \"" + orderEntity.getShop_name() + "\" " + getString(R.string.pay_amount_suffix));
            Glide.with(this).load(orderEntity.getShop_url())
                    .placeholder(R.drawable.ic_pay_amount)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                            ivShopLogo.setImageDrawable(resource);
                        }
                    });
            rbPayment.setText(mContext.getString(R.string.go_pay));
        }
    }

    /**
     * Skips an empty amount and the exact string "0.00". The cursor goes to the end, so "12.50"
     * puts the selection at 5.
     */
    private void fillOrderMoney() {
        if (orderEntity != null) {
            String order_money = orderEntity.getOrder_money();
            if (!TextUtils.isEmpty(order_money) && !"0.00".equals(order_money)) {
                etPaymentAmount.setText(order_money);
                etPaymentAmount.setSelection(order_money.length());
            }
        }
    }

    private List<ApplyOrderEntity> applyOrderList = new ArrayList<>();
    private String applyId = "";

    @OnClick(R.id.rb_payment)
    public void onClick() {
        amount = EditTextUtils.getInputText(mContext, etPaymentAmount);
        // Outside debug mode, amounts below 0.1, such as "0.05", are refused with a toast before
        // any request is made.
        if (!MyApplication.debugMode) {
            if (PriceCalculator.parseDouble(amount) < 0.1) {
                ToastUtil.show(mContext, getString(R.string.limit_money_amount_new), false);
                return;
            }
        }

        // An empty input never reaches submitPayment.
        if (!TextUtils.isEmpty(amount)) {
            submitPayment();
        }
    }

    /**
     * Order mode sends the payment straight away; QR mode first decides between the
     * application-form dialog and the payment dialog.
     */
    private void submitPayment() {
        if (orderEntity != null && !isFromQrcode) {
            payPresenter.onFourTexts(StringUtils.nullToEmpty(orderEntity.getCompany_id()), amount,
                    StringUtils.nullToEmpty(orderEntity.getId()), StringUtils.nullToEmpty(orderEntity.getShop_id()));
        }
        if (shopEntity != null && isFromQrcode) {
            if (ListUtils.isNotEmpty(applyOrderList)) {
                // Both choices send the same six values, the amount, "8", shop id, current time in
                // milliseconds, applyId and shop token, and differ only in applyId. The timestamp
                // is taken when the choice is made, not when the button was tapped.
                new ApplyOrderListDialog(mContext, mContext.getString(R.string.use_application_form_and_create_order), mContext.getString(R.string.do_not_use))
                        .setActionListener(new ApplyOrderListDialog.ApplyOrderActionListener() {
                            @Override
                            public void onUseApply(ApplyOrderEntity apply, DialogInterface dialog, int which) {
                                // Kept in the field, so the chosen form id remains after the
                                // dialog closes.
                                applyId = apply.apply_id;
                                applyPresenter.onSixTexts(amount, "8",
                                        StringUtils.nullToEmpty(shopEntity.getShop_id()),
                                        String.valueOf(System.currentTimeMillis()),
                                        StringUtils.nullToEmpty(applyId),
                                        StringUtils.nullToEmpty(shopEntity.getShop_token()));
                                dialog.dismiss();
                            }

                            @Override
                            public void onSkipApply(ApplyOrderEntity apply, DialogInterface dialog, int which) {
                                // Skip clears applyId first, so no earlier "use" choice in this
                                // same screen is sent with the payment.
                                applyId = "";
                                applyPresenter.onSixTexts(amount, "8",
                                        StringUtils.nullToEmpty(shopEntity.getShop_id()),
                                        String.valueOf(System.currentTimeMillis()),
                                        StringUtils.nullToEmpty(applyId),
                                        StringUtils.nullToEmpty(shopEntity.getShop_token()));
                                dialog.dismiss();
                            }
                        })
                        .show(applyOrderList);
            } else {
                // A new dialog is created on each tap, replacing the earlier reference. Its amount
                // comes from the raw field text rather than from amount.
                paymentDialog = new DIA_Payment(mContext, shopEntity);
                paymentDialog.setAmount(etPaymentAmount.getText().toString());
                paymentDialog.prepareDialog().show();
            }
        }
    }

    /**
     * A null message is shown as an empty string, and the screen finishes only after the user
     * dismisses the alert.
     */
    public void showAlertAndFinish(Context context, String message) {
        DIA_Alert.show(context,
                StringUtils.nullToEmpty(message),
                getString(R.string.i_know),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 10104 is handled. The coupon is read from the
        // "DataBean" extra and passed to the open payment dialog.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // 选择优惠券后返回
                    case 10104:
                        CouponEntity couponEntity = (CouponEntity) data.getSerializableExtra("DataBean");
                        paymentDialog.setCoupon(couponEntity);
                        break;
                }
                break;
        }
    }

    /**
     * Forwards the id of the order this screen was opened with, and leaves this screen on the back
     * stack.
     */
    @Override
    public void openPayConfirm() {
        Bundle bundle = new Bundle();
        bundle.putString(ACT_PayAmount.KEY_ORDER_ID, orderEntity.getId());
        goTo(ACT_PayConfirm.class, bundle);
    }

    /**
     * Uses the order passed in and finishes this screen, so going back does not return to the
     * amount entry.
     */
    @Override
    public void showOrder(OrderEntity order) {
        Bundle bundle = new Bundle();
        bundle.putString(ACT_PayAmount.KEY_ORDER_ID, order.getId());
        goToThenFinish(ACT_PayConfirm.class, bundle);
    }


    @Override
    public void showApplyOrders(List<ApplyOrderEntity> applyOrders) {
        // Replaces the list reference without copying it, and the next QR-mode tap decides which
        // dialog to show from this list.
        this.applyOrderList = applyOrders;
    }
}
