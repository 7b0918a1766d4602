/*
 * Drives the order payment screen: it loads an order, lets the user edit the amount, applies a
 * shop discount and a selected coupon, and then submits payment through the app's server, WeChat
 * or Alipay. initViews creates the presenters and requests the order. showOrderDetail fills the
 * form and asks for wallet data, and the handlers that take later results (applyBalanceInfo,
 * showPayTypes) each fire the next request. payStep records the stage reached (0 on submission, 1
 * after pay types, 2 after balance info) and decides how handleApiError reports codes 500, 708,
 * 712 and 713. discountedMoney is shared by the amount watcher, applyShopDiscount,
 * updateAmountView and checkMinAmount. Successful server, WeChat and Alipay payments end in
 * finishWithResult.
 */
package com.zendero.user.ui.payment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity.ToolbarPosition;
import com.zendero.framework.library.common.TaskRunner;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.EditTextUtils;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.netstatus.NetStatusHelper.NetStatusCallback;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_PayOffline;
import com.zendero.user.adapter.PayTypeSelectAdapter;
import com.zendero.user.alipay.AlipayResult;
import com.zendero.user.bean.CheckBalanceEntity;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.CouponEntity;
import com.zendero.user.bean.OrderDetailEntity;
import com.zendero.user.bean.PayTypeEntity;
import com.zendero.user.bean.ShopDiscountEntity;
import com.zendero.user.bean.UpdateCouponEntity;
import com.zendero.user.bean.UserAccountInfoEntity;
import com.zendero.user.bean.UserLogoEntity;
import com.zendero.user.bean.WalletRequestEntity;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.pay.WxPayPresenter;
import com.zendero.user.callback2.ErrorCallback;
import com.zendero.user.callback2.IntTextIntTextCallback;
import com.zendero.user.callback2.TextCallbackL;
import com.zendero.user.callback2.TextCallbackP;
import com.zendero.user.callback2.TextTripleCallback;
import com.zendero.user.presenter.impl.CheckBalancePresenter;
import com.zendero.user.presenter.impl.CouponPresenter2;
import com.zendero.user.presenter.impl.OrderDetailPresenter;
import com.zendero.user.presenter.impl.PaymentPresenter2;
import com.zendero.user.presenter.impl.PayTypeSelectPresenter;
import com.zendero.user.presenter.impl.ThirdPartyPresenter;
import com.zendero.user.presenter.impl.UserLogoPresenter;
import com.zendero.user.presenter.impl.WalletRequestPresenter;
import com.zendero.user.ui.dishes.cart.util.PriceCalculator;
import com.zendero.user.ui.login.ACT_Login;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.FormAnimations;
import com.zendero.user.util.ListPageUtils;
import com.zendero.user.util.MediaPickerUtils;
import com.zendero.user.util.PermissionHelper2;
import com.zendero.user.util.RapidClickChecker;
import com.zendero.user.view.ActionListener;
import com.zendero.user.view.CheckBalanceCallback;
import com.zendero.user.view.EmptyStateView;
import com.zendero.user.view.GenericDataCallback;
import com.zendero.user.view.GenericItemCallback;
import com.zendero.user.view.MessageView;
import com.zendero.user.view.OrderDetailView;
import com.zendero.user.view.PaymentTypeView;
import com.zendero.user.view.UpdateCouponCallback;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;
import java.util.Map;

public class ACT_PayConfirmNew extends BaseActivity implements MessageView, OrderDetailView, EmptyStateView,
        PaymentTypeView, UpdateCouponCallback, ActionListener, CheckBalanceCallback, GenericItemCallback, GenericDataCallback<UserLogoEntity> {
    /**
     * The only message code payHandler acts on; it carries an Alipay result map posted from the
     * background pay task.
     */
    private static final int MSG_PAY_RESULT = 0;
    /**
     * Preference key read by handleWeChatResult, holding the WeChat result code as a string; it is
     * reset to "3" after every read.
     */
    public static final String WX_PAY_KEY = "wxPay";
    @Bind(R.id.pay_confirm_tip)
    TextView tip;
    @Bind(R.id.et_money_input)
    EditText etMoneyInput;
    @Bind(R.id.tv_real_pay_amount)
    TextView tvRealPayAmount;
    @Bind(R.id.rb_payment)
    RadioButton rbPay;
    @Bind(R.id.sv_content)
    ScrollView svContent;
    @Bind(R.id.tv_my_balance)
    TextView TvMyBalance;
    @Bind(R.id.ll_ticket)
    LinearLayout llTicket;
    @Bind(R.id.tv_coupon_select)
    TextView tvCouponSelect;
    @Bind(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @Bind(R.id.tv_shop_discount)
    TextView tvShopDiscount;
    @Bind(R.id.tv_discount)
    TextView tvDiscount;
    @Bind(R.id.layout_shop_discount)
    AutoLinearLayout layoutShopDiscount;
    @Bind(R.id.pla_pay_type)
    ListView payTypeList;
    @Bind(R.id.layout_pay_offline)
    View layoutPayOffline;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Used by the unavailable-coupon dialog to re-send the coupon update for this order.
     */
    private CouponPresenter2 couponPresenter = new CouponPresenter2(this, this);
    private WalletRequestPresenter walletPresenter;
    /**
     * These callback-typed fields hold the presenters created in initViews, and each is driven
     * through one method of its interface with the order id or payment data.
     */
    private TextCallbackP balancePresenter;
    private TextTripleCallback alipayPresenter;
    private TextCallbackL orderPresenter;
    private IntTextIntTextCallback payPresenter;
    private ErrorCallback payTypePresenter;
    private WxPayPresenter weChatPay;
    private ADA_PayOffline offlineAdapter;
    /**
     * Read from the "order_id_key" extra; it is sent with the order, pay-type and balance requests
     * and copied into couponRequest.
     */
    private String orderId;
    /**
     * Null until showOrderDetail runs. startPay, payWithWeChat, applyBalanceInfo, updateAmountView
     * and the amount watcher check it, but showUpdatedCoupon assumes it is already set.
     */
    private OrderDetailEntity orderDetail;
    /**
     * 0 is set just before a payment is submitted, 1 when pay types arrive, and 2 when balance
     * info arrives. handleApiError branches on 0 only.
     */
    private int payStep;
    private PayTypeSelectAdapter payTypeAdapter;
    private UserLogoPresenter imagePresenter = new UserLogoPresenter(this, this);
    /**
     * Holds the typed amount and is replaced by the amount after the shop discount in
     * applyShopDiscount. It is then reduced by the coupon in updateAmountView and checked against
     * 0.1 in checkMinAmount.
     */
    private String discountedMoney;
    /**
     * The same request object is reused for every wallet load.
     */
    private WalletRequestEntity walletRequest = new WalletRequestEntity();
    /**
     * Reused for every image upload; the id is overwritten with the file path and the status set
     * to "order_image" each time.
     */
    private CommonRequestBean uploadRequest = new CommonRequestBean();
    private int selectedPayType = -1;
    /**
     * Carries the order id, current amount and selected ticket id to the coupon chooser opened
     * from ll_ticket.
     */
    private CouponEntity couponRequest = new CouponEntity();
    /**
     * Last non-empty amount typed. If the field is empty when the coupon row is tapped, this
     * earlier value (initially "") is sent instead.
     */
    private String inputMoney = "";
    /**
     * Created in initViews. If initViews stops early, weChatPay also stays null, so onResume never
     * reaches handleWeChatResult with this unset.
     */
    private PreferenceHelper prefs;

    @Override
    public void showItem(Object data) {
        applyBalanceInfo((UserAccountInfoEntity) data);
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    protected void readExtras(Bundle extras) {
        orderId = extras.getString("order_id_key");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_pay_confirm_new;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload payload) {

    }

    @Override
    protected View getContentView() {
        return svContent;
    }

    /**
     * Without a logged-in user the method returns before creating presenters, the adapter or
     * listeners, so those fields stay null.
     */
    @Override
    protected void initViews() {
        UserEntity user = ACT_Login.loadCurrentUser();
        if (user == null) {
            return;
        }

        setToolbarTitle(getResources().getString(R.string.order_pay));
        prefs = new PreferenceHelper(context);

        walletPresenter = new WalletRequestPresenter(this, this);
        payPresenter = new PaymentPresenter2(this, this);
        payTypePresenter = new CheckBalancePresenter(this, this);
        balancePresenter = new PayTypeSelectPresenter(this, this);
        alipayPresenter = new ThirdPartyPresenter(this, this);
        orderPresenter = new OrderDetailPresenter(this, this);
        weChatPay = new WxPayPresenter(this, this);
        // Starts the order request. The rest of the setup runs without waiting for it.
        orderPresenter.onTextNotify(orderId);

        //初始化普通支付
        payTypeAdapter = new PayTypeSelectAdapter(context, user.role, user.getSource());
        payTypeList.setAdapter(payTypeAdapter);
        // Nothing happens on selection change; the pay button reads the current choice from the
        // adapter when pressed.
        payTypeAdapter.setOnPayTypeChangedListener(new PayTypeSelectAdapter.OnPayTypeChangedListener() {
            @Override
            public void onPayTypeSelected(PayTypeEntity payType) {
            }
        });

        //微信支付监听
        if (weChatPay != null) {
            // WeChat payment errors go through the same code-based handling as the server errors.
            weChatPay.setListener(new WxPayPresenter.PayListener() {
                @Override
                public void onResult(ApiError error) {
                    handleApiError(error);
                }
            });
        }

        // Role 0 hides the balance entry here, but showOrderDetail later sets its visibility from
        // order_type alone, which can show it again.
        if (user != null && user.role == 0) {
            TvMyBalance.setVisibility(View.GONE);
        }

        // The money filter limits what can be typed. The watcher then recomputes the discount and
        // payable amount on each change.
        EditTextUtils.applyMoneyFilter(etMoneyInput, null);
        etMoneyInput.addTextChangedListener(new PayAmountWatcher());
        etMoneyInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done and Next close the keyboard and consume the action, so focus doesn't move
                // to another field.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    FormAnimations.hideKeyboardAndClearFocus(context, etMoneyInput);//清除焦点
                    return true;
                }
                return false;
            }
        });

        //确保焦点不在输入框
        etMoneyInput.clearFocus();
    }

    @Override
    protected void onNetworkAvailable(NetStatusCallback status) {
    }

    @Override
    public void showToast(String errorMessage) {
        ToastUtil.show(context, errorMessage, false);
    }

    @Override
    protected void onNetworkLost() {

    }

    @Override
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected boolean registersEventBus() {
        return false;
    }

    @Override
    protected boolean usesTransitionAnimation() {
        return true;
    }

    @Override
    protected ToolbarPosition getToolbarPosition() {
        return ToolbarPosition.RIGHT;
    }

    /**
     * Codes 715 and 714 always update the adapter's pay state, and 734 offers to drop the coupon.
     * Codes 500, 708, 712 and 713 show the server message as an alert when payStep is 0. At later
     * steps, 500 shows the generic server error and the others update the pay state. For example,
     * 708 at payStep 2 marks the balance with pay_type_balance_nomoney and false.
     */
    @Override
    public void handleApiError(ApiError error) {
        if (error == null) {
            return;
        }

        // error.getCode() must be an integer string; any other value makes parseInt throw
        // NumberFormatException.
        switch (Integer.parseInt(error.getCode())) {
            case 715:
                payTypeAdapter.updatePayState(getResources().getString(R.string.pay_type_balance_not_supportive), false);
                break;
            case 500:
                if (payStep == 0) {
                    showAlert(context, error.getMessage(), false);
                    return;
                }
                showServerError();
                break;
            case 708:
                if (payStep == 0) {
                    showAlert(context, error.getMessage(), false);
                    return;
                }
                payTypeAdapter.updatePayState(getResources().getString(R.string.pay_type_balance_nomoney), false);
                break;
            case 712:
            case 713:
                if (payStep == 0) {
                    showAlert(context, error.getMessage(), false);
                    return;
                }
                // 712 and 713 set the same pay state that showCheckBalance sets on success.
                payTypeAdapter.updatePayState(getResources().getString(R.string.pay_type_balance_tip), true);
                break;
            case 734:
                showCouponUnavailableDialog();
                break;
            case 714:
                payTypeAdapter.updatePayState(getResources().getString(R.string.pay_type_balance_only_enterprize), false);
                break;
            default:
                showAlert(context, error.getMessage(), false);
                break;
        }

    }

    /**
     * closeOnDismiss finishes the activity after the dialog closes. Every call in this class
     * passes false, so the screen stays open.
     */
    private void showAlert(Context c, String message, final boolean closeOnDismiss) {
        DIA_Alert.show(c, StringUtils.nonNull(message), getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (closeOnDismiss) {
                    finish();
                }
            }
        });
    }

    /**
     * The positive button re-sends the coupon update for the stored order id with both ticket
     * arguments empty. The negative button only closes the dialog.
     */
    private void showCouponUnavailableDialog() {
        ConfirmDialog.ConfirmBuilder builder = new ConfirmDialog.ConfirmBuilder(this);
        builder.setTitle(context.getString(R.string.coupon_not_available));
        builder.setPositiveButton(context.getString(R.string.do_not_use_coupon), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                couponPresenter.onTripleTexts(couponRequest.getOrder_id(), "", "");
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * All three ids are wired by the generated binder; the switch tells them apart by view id.
     */
    @OnClick({R.id.rb_payment, R.id.tv_my_balance, R.id.ll_ticket})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rb_payment:
                //控制提交不可重复点击
                if (RapidClickChecker.isRapidClick()) {
                    return;
                }

                //金额不能低于0.1
                if (!MyApplication.debugMode && TextUtils.isEmpty(etMoneyInput.getText().toString())) {
                    ToastUtil.show(context, getString(R.string.limit_money_amount_new), false);
                    return;
                } else {
                    String amount = EditTextUtils.getInputText(context, etMoneyInput);
                    if (!MyApplication.debugMode && PriceCalculator.parseDouble(amount) < 0.1) {
                        ToastUtil.show(context, getString(R.string.limit_money_amount_new), false);
                        return;
                    }
                }

                //必须选择一个支付方式
                final PayTypeEntity pay = payTypeAdapter.getSelectedPayType();
                if (pay == null) {
                    DIA_Alert.show(context, getString(R.string.no_available_pay_type), getString(R.string.i_know), null);
                    return;
                }

                //达到最低金额才可支付
                if (checkMinAmount()) {
                    // pay.id must be a numeric string; otherwise Integer.valueOf throws
                    // NumberFormatException.
                    startPay(Integer.valueOf(pay.id));
                }
                break;

            case R.id.ll_ticket:
                // Only a non-empty field updates inputMoney, so clearing the field keeps the
                // previous amount for the chooser.
                if (!TextUtils.isEmpty(etMoneyInput.getText().toString())) {
                    inputMoney = EditTextUtils.getInputText(context, etMoneyInput);
                }
                couponRequest.setOrder_amount(inputMoney);
                ActivityNavigator.openChooseCoupon(context, couponRequest, false);
                break;

            case R.id.tv_my_balance:
                ActivityNavigator.openPersonalWallet(context);
                break;
        }
    }

    /**
     * Reads discountedMoney as the pre-discount amount and writes it back as the post-discount
     * amount. Each call must therefore follow a fresh reset of discountedMoney, or the discount is
     * taken twice. The left label describes the rule and the right label shows the amount taken
     * off.
     */
    private void applyShopDiscount(ShopDiscountEntity shopDiscount) {
        final StringBuilder leftText = new StringBuilder();
        final StringBuilder rightText = new StringBuilder();

        double discountAmount = 0;

        // Every discount below is computed from this one parsed amount.
        double orderAmount = PriceCalculator.parseFloorDouble(discountedMoney);

        if (shopDiscount != null) {
            if (shopDiscount.getDiscount_type() != null) {
                switch (shopDiscount.getDiscount_type()) {
                    // Type 0 is a rate discount. The rate is used as a fraction of the price, for
                    // example 0.85 pays 85%.
                    case 0:
                        layoutShopDiscount.setVisibility(View.VISIBLE);
                        String leftRate = shopDiscount.getDiscount_rate();

                        double disRate = PriceCalculator.parseFloorDouble(leftRate);
                        if (!TextUtils.isEmpty(leftRate) || disRate == 0) {
                            layoutShopDiscount.setVisibility(View.VISIBLE);
                        } else {
                            layoutShopDiscount.setVisibility(View.GONE);
                        }

                        // The label shows ten times the rate, so 0.85 appears as "8.5" followed by
                        // the discount strings.
                        leftText.append(String.valueOf(10 * disRate));
                        leftText.append(context.getString(R.string.discount));
                        leftText.append(context.getString(R.string.shop_discount));
                        //直接算出折扣钱
                        discountAmount = PriceCalculator.floorDouble(((100 - 100 * disRate) * orderAmount) / 100);
                        rightText.append("-").append(context.getString(R.string.RMB_symbol)).append(StringUtils.formatMoney(String.valueOf(discountAmount)));
                        break;

                    // Type 1 is a threshold discount: spend man_amount to get discount_amount off.
                    // man_type picks whether it applies once or per multiple.
                    case 1:
                        layoutShopDiscount.setVisibility(View.VISIBLE);

                        String rightDiscountCount, leftMoney;
                        rightDiscountCount = shopDiscount.getDiscount_amount();
                        leftMoney = shopDiscount.getMan_amount();
                        double manMoney = PriceCalculator.parseFloorDouble(leftMoney);
                        double rightDiscount = PriceCalculator.parseFloorDouble(rightDiscountCount);

                        if (shopDiscount.getMan_type() != null) {
                            switch (shopDiscount.getMan_type()) {
                                case 0:
                                    leftText.append(context.getString(R.string.discount_man)).append(leftMoney).append(context.getString(R.string.discount_)).append(rightDiscountCount);

                                    // Once only. With a threshold of 30 and 5 off, an amount of 50
                                    // takes 5 off and an amount of 20 takes 0.
                                    if (orderAmount >= manMoney) {
                                        discountAmount = PriceCalculator.floorDouble(rightDiscount);
                                    } else {
                                        discountAmount = PriceCalculator.floorDouble(0.0);
                                    }
                                    rightText.append("-").append(context.getString(R.string.RMB_symbol)).append(StringUtils.formatMoney(String.valueOf(discountAmount)));
                                    break;

                                case 1:
                                    // Integer multiples of the threshold. For example, 95 / 30
                                    // gives 3, so with 5 off per multiple the discount is 15.
                                    int mutiple = (int) (orderAmount / manMoney);
                                    leftText.append(context.getString(R.string.discount_every)).append(context.getString(R.string.discount_man)).append(leftMoney).
                                            append(context.getString(R.string.discount_)).append(rightDiscountCount);
                                    if (orderAmount >= manMoney) {
                                        discountAmount = PriceCalculator.floorDouble(mutiple * rightDiscount);
                                    } else {
                                        discountAmount = PriceCalculator.floorDouble(0.0);
                                    }
                                    rightText.append("-").append(context.getString(R.string.RMB_symbol)).append(StringUtils.formatMoney(String.valueOf(discountAmount)));
                                    break;
                            }
                        }
                        break;
                    // Any other discount type hides the row and takes nothing off.
                    default:
                        layoutShopDiscount.setVisibility(View.GONE);
                        break;
                }

            }
        } else {
            layoutShopDiscount.setVisibility(View.GONE);
        }
        // When no rule wrote a label, because the discount is null, its type is null or man_type
        // is neither 0 nor 1, generic labels and "-0" are shown.
        if (TextUtils.isEmpty(leftText)) {
            leftText.append(context.getString(R.string.zendero)).append(context.getString(R.string.discount_common));
        }

        if (TextUtils.isEmpty(rightText)) {
            rightText.append("-").append(context.getString(R.string.RMB_symbol)).append("0");
       }

        tvShopDiscount.setText(leftText);
        tvDiscount.setText(rightText);

        // Computed in hundredths and floored. For example, 50 with 10 off leaves 40, which becomes
        // the new discountedMoney.
        discountedMoney = String.valueOf(PriceCalculator.floorDouble((orderAmount * 100 - discountAmount * 100) / 100));
    }

    private boolean checkMinAmount() {
        // Debug mode skips the minimum. Otherwise the post-discount amount must be at least 0.1.
        if (!MyApplication.debugMode && PriceCalculator.parseDouble(discountedMoney) < 0.1) {
            ToastUtil.show(context, context.getString(R.string.limit_money_amount_new), false);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; cancelled pickers and choosers are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10104:
                    // The order copy is updated only if it has loaded, but the amount view is
                    // refreshed with the coupon either way.
                    UpdateCouponEntity updateCouponEntity = (UpdateCouponEntity) data.getSerializableExtra("DataBean");
                    if (orderDetail != null) {
                        orderDetail.order_money = updateCouponEntity.getOrderAmount();
                        orderDetail.setPay_money(updateCouponEntity.getPayAmount());
                        orderDetail.privilege_amount = updateCouponEntity.getPrivilegeAmount();
                        orderDetail.setUser_ticket_id(updateCouponEntity.getTicketId());
                    }
                    updateAmountView(updateCouponEntity.getPrivilegeAmount(), updateCouponEntity.getTicketId());
                    break;

                case 160:
                    // A picked image comes back as a URI in data. Its file path is uploaded
                    // through imagePresenter, and the result arrives in showData.
                    String sdPath = MediaPickerUtils.getFilePathFromUri(context, data.getData());
                    Logger.log(sdPath);
                    uploadRequest.setId(sdPath);
                    uploadRequest.setStatus("order_image");
                    imagePresenter.onRequest(uploadRequest);
                    break;

                case 161:
                    // A captured photo is read from the URI kept by offlineAdapter rather than
                    // from data.
                    String photoPath = MediaPickerUtils.getFilePathFromUri(context, offlineAdapter.getImageUri());
                    Logger.log(photoPath);
                    uploadRequest.setId(photoPath);
                    uploadRequest.setStatus("order_image");
                    imagePresenter.onRequest(uploadRequest);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 跳转到支付
     */
    private void startPay(final int payType) {
        // Nothing happens until the order has loaded. The trimmed typed amount then overwrites
        // order_money, which every route below sends.
        if (orderDetail != null) {
            orderDetail.setOrder_money(etMoneyInput.getText().toString().trim());
            selectedPayType = payType;
            switch (payType) {
                // Type 2 asks for confirmation first. payStep is reset and the payment submitted
                // only when the user confirms.
                case 2:
                    String text = "您是否已使用银行卡、现金、支付宝等方式完成支付？";
                    ConfirmDialog.showConfirmDialog(context, text, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//现金支付
                            payStep = 0;
                            payPresenter.onIntTextIntText(0, orderDetail.getId(),
                                    payType,
                                    orderDetail.getOrder_money());
                        }
                    });
                    break;

                case 3://Wechat
                    // WeChat needs its app installed; otherwise only a toast is shown.
                    if (isWeChatInstalled()) {
                        payWithWeChat();
                    } else {
                        ToastUtil.show(context, getString(R.string.wechat_not_installed), false);
                    }
                    break;

                case 4://Alipay
                    // The Alipay presenter gets the amount, the product text and the order serial.
                    // showMessage treats a non-null message as Alipay order info.
                    alipayPresenter.onResult(orderDetail.getOrder_money(),
                            getString(R.string.alipay_product_info),
                            orderDetail.getOrder_serial());
                    break;

                default:
                    // Any other type is submitted straight to the server with payStep 0, so errors
                    // appear as alerts.
                    payStep = 0;
                    payPresenter.onIntTextIntText(0, orderDetail.getId(),
                            payType,
                            orderDetail.getOrder_money());
                    break;
            }
        }
    }

    @Override
    public void performAction() {
        finishWithResult();
    }

    /**
     * When the adapter asks for confirmation, the wallet is reloaded and the WeChat result check
     * is skipped for this resume. With no adapter or no confirmation needed, a pending WeChat
     * result is handled instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (payTypeAdapter != null && payTypeAdapter.isConfirmRequired()) {
            payTypeAdapter.setConfirmRequired(false);
            walletPresenter.onList(walletRequest);
        } else if (weChatPay != null) {
            handleWeChatResult();
        }
    }

    /**
     * Reads the stored WeChat result. 0 finishes with success, -1 and -2 show toasts, and the
     * default "3" matches no case. The key is reset to "3" afterwards, even after finishing, so
     * the same result is not handled again on the next resume.
     */
    private void handleWeChatResult() {
        if (weChatPay != null) {
            weChatPay.hideLoading();
        }
        // The stored value must be an integer string; anything else makes parseInt throw.
        int wxResult = Integer.parseInt(prefs.getString(WX_PAY_KEY, "3"));
        switch (wxResult) {
            case 0://成功
                finishPayAndExit();
                break;
            case -1://错误
                ToastUtil.show(context, getString(R.string.pay_failed), false);
                break;
            case -2://取消
                ToastUtil.show(context, getString(R.string.pay_cancled_by_user), false);
                break;
        }
        prefs.putString(WX_PAY_KEY, "3");
    }

    /**
     * 微信支付
     */
    private void payWithWeChat() {
        // Serial and amount are taken from the loaded order, whose money was just set from the
        // field in startPay.
        if (orderDetail != null) {
            weChatPay.setOrderSerial(orderDetail.getOrder_serial());
            weChatPay.setAmount(orderDetail.getOrder_money());
            weChatPay.requestOrder();
        }
    }

    private boolean isWeChatInstalled() {
        // A new client is created and registered on each check, and only the install state is
        // returned.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        return wxApi.isWXAppInstalled();
    }

    @Override
    public void showMessage(String message) {
        // A null message counts as a completed payment. Any other text is passed to Alipay as
        // signed order info.
        if (message == null) {
            onPaySucceeded();
        } else {
            payWithAlipay(message);
        }
    }


    /**
     * 支付宝支付
     *
     * @param orderInfo 支付宝订单信息
     */
    public void payWithAlipay(final String orderInfo) {

        // payV2 waits for the Alipay flow to end, so it runs off the UI thread through TaskRunner.
        // The result map is posted to payHandler so it can be handled where the views live.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask对象
                PayTask alipay = new PayTask(ACT_PayConfirmNew.this);
                // 调用pay方法获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = payHandler.obtainMessage();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        // 异步调用
        TaskRunner.execute(payRunnable);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so
     * handleMessage runs on the UI thread and may touch views.
     */
    Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PAY_RESULT: {
                    // Closes the loading indicator before any toast or screen change.
                    TaskRunner.dismissLoading();

                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为"9000"则代表支付成功
                    switch (resultStatus) {
                        case "9000":
                            onPaySucceeded();
                            break;

                        // "6001" shows the cancellation toast; every other status besides "9000"
                        // shows the failure toast.
                        case "6001":
                            ToastUtil.show(context, R.string.pay_cancled_by_user, false);
                            break;

                        default:
                            ToastUtil.show(context, R.string.pay_failed, false);
                            break;
                    }
                    // Drops any other queued messages once a result has been handled.
                    payHandler.removeCallbacksAndMessages(null);
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void finishPayAndExit() {
        finishWithResult();
    }

    private void onPaySucceeded() {
        finishWithResult();
    }

    /**
     * The success screen gets the current orderDetail, including any amount and coupon changes
     * made here, and then this screen closes.
     */
    private void finishWithResult() {
        ActivityNavigator.openPaySuccess(context, orderDetail);
        finish();
    }

    @Override
    public void onPaySuccess() {
        finishPayAndExit();
    }

    @Override
    public void showOrderDetail(OrderDetailEntity order) {
        // A null order leaves the screen unchanged and no wallet request is made.
        if (order != null) {
            String leftMoney = order.getDiscount_before();

            // A non-zero discount_before replaces order_money as the amount shown and paid.
            if (!TextUtils.isEmpty(leftMoney) && PriceCalculator.parseFloorDouble(leftMoney) != 0) {
                order.setOrder_money(leftMoney);
            }
            // orderDetail is stored before setText below. The text watcher fires on setText and
            // only recomputes when the order is set.
            orderDetail = order;
            setToolbarTitle(StringUtils.nonNull(order.getShop_name()));
            // Coupon requests from now on carry this order id.
            couponRequest.setOrder_id(orderId);

            //余额入口只在 order_type 为 0 时显示
            TvMyBalance.setVisibility(order.getOrder_type() == 0 ? View.VISIBLE : View.GONE);

            //店铺折扣
            applyShopDiscount(orderDetail.getShop_discount());

            //设置默认金额
            String defaultAmount = order.getOrder_money();
            // An empty amount or "0.00" is not written into the field, so the user must type one.
            if (!TextUtils.isEmpty(defaultAmount) && !"0.00".equals(defaultAmount)) {
                etMoneyInput.setText(defaultAmount);
                etMoneyInput.setSelection(defaultAmount.length());
            }
            //设置已选优惠券
            updateAmountView(order.getPrivilege_amount(), order.getUser_ticket_id());

            //预约时间30分钟内显示支付提示
            long now = System.currentTimeMillis();
            long payTime = order.getAppointment_time();
            // Example: an appointment 20 minutes ago gives 1,200,000 ms, below 1,800,000, so the
            // tip shows. A future appointment gives a negative difference and also shows it.
            tip.setVisibility((now - payTime) >= (1000 * 60 * 30) ? View.GONE : View.VISIBLE);

            //加载钱包数据
            walletPresenter.onList(walletRequest);
        }
    }

    /**
     * Compares each balance with the order's pay_money and passes the results and raw amounts to
     * the adapter. For example, a meal allowance of 20 against a price of 25 calls
     * setPaymentAvailable(false). payStep becomes 2 and the next request is sent even when the
     * info is null.
     */
    public void applyBalanceInfo(UserAccountInfoEntity PayTypeInfo) {
        if (PayTypeInfo != null) {
            if (orderDetail != null) {
                // Each amount and pay_money must be a numeric string; null or other text makes
                // parseDouble throw.
                double account = Double.parseDouble(PayTypeInfo.getCurrent_amount());
                double company = Double.parseDouble(PayTypeInfo.getCompany_amount());
                double meal = Double.parseDouble(PayTypeInfo.getMeal_allowance_balance());
                double price = Double.parseDouble(orderDetail.getPay_money());
                payTypeAdapter.setPaymentAvailable(meal >= price);
                payTypeAdapter.setBalanceSelected(account >= price);
                payTypeAdapter.setMealSelected(company >= price);
                payTypeAdapter.setBalanceAmount(PayTypeInfo.getCurrent_amount());
                payTypeAdapter.setMealBalance(PayTypeInfo.getCompany_amount());
                payTypeAdapter.setExtraNote(PayTypeInfo.getMeal_allowance_balance());
            }
            // Runs whether or not the order has loaded, but only when info is present.
            payTypeAdapter.notifyDataSetChanged();
        }
        payStep = 2;
        balancePresenter.onTextCleared(orderId);
    }

    @Override
    public void showPayTypes(List<PayTypeEntity> pays) {
        // A null list is ignored, so payStep does not advance and no further request is made.
        if (pays != null) {
            payTypeAdapter.setPayTypes(pays, true);
            ListPageUtils.setListViewHeightBasedOnChildren(payTypeList);
            payStep = 1;
            payTypePresenter.onError(orderId);
        }
    }

    @Override
    public void showCheckBalance(CheckBalanceEntity checkBalance) {
        payTypeAdapter.updatePayState(getResources().getString(R.string.pay_type_balance_tip), true);
    }

    private void updateCouponView(String ticketId, String privilegeAmount) {
        // An empty ticket id shows the choose hint and hides the amount; otherwise the amount
        // shows as minus, symbol and value.
        if (!TextUtils.isEmpty(ticketId)) {
            tvCouponSelect.setText(R.string.coupon_choosed);
            StringBuilder privilege = new StringBuilder();
            privilege.append(getString(R.string.minus)).append(getString(R.string.RMB_symbol)).append(privilegeAmount);
            tvCouponAmount.setText(privilege);
            tvCouponAmount.setVisibility(View.VISIBLE);
        } else {
            tvCouponSelect.setText(R.string.coupon_choose_hint);
            tvCouponAmount.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUpdatedCoupon(UpdateCouponEntity couponInfo) {
        orderDetail.setPrivilege_amount(couponInfo.getPrivilegeAmount());
        updateAmountView(couponInfo.getPrivilegeAmount(), couponInfo.getTicketId());
    }

    public void showData(UserLogoEntity data) {
        // Adds the uploaded image returned for an upload started in onActivityResult.
        offlineAdapter.addLogo(data);
    }

    /**
     * Subtracts the coupon from the post-discount amount and writes the result to both the total
     * label and the pay button. It then records the ticket in couponRequest for the next chooser.
     */
    private void updateAmountView(String privilegeAmount, String ticketId) {
        if (orderDetail != null) {
            // The amount can be edited only when sponsor_type is 0.
            etMoneyInput.setClickable(orderDetail.getSponsor_type() == 0);
            etMoneyInput.setEnabled(orderDetail.getSponsor_type() == 0);
        }
        // Worked in hundredths and clamped at zero. For example, 40 with a coupon of 5 shows 35,
        // and with a coupon of 50 it shows 0.
        double pay = (PriceCalculator.parseDouble(discountedMoney) * 100 - PriceCalculator.parseDouble(privilegeAmount) * 100) / 100;
        String payMoney = StringUtils.formatMoney((pay > 0 ? pay : 0) + "");
        tvRealPayAmount.setText(getResources().getString(R.string.RMB_symbol) + payMoney);
        rbPay.setText(getString(R.string.pay_confirm) + "  " + getResources().

                getString(R.string.RMB_symbol) + payMoney);
        updateCouponView(ticketId, privilegeAmount);
        couponRequest.setId(StringUtils.nonNull(ticketId));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 104 && permissions.length > 0 &&
                permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                MediaPickerUtils mediaPicker = new MediaPickerUtils();
                mediaPicker.pickImage(context);
            } else {
                PermissionHelper2 helper = new PermissionHelper2(context);
                helper.showDenied(context);
            }
        }
        if (requestCode == 103 && permissions.length > 0 &&
                permissions[0].equals(Manifest.permission.CAMERA) && permissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                MediaPickerUtils mediaPicker = new MediaPickerUtils();
                mediaPicker.capturePhoto(context);
            } else {
                PermissionHelper2 helper = new PermissionHelper2(context);
                helper.showDenied(context);
            }
        }
    }

    /**
     * Recalculates the discount and payable amount on every edit of the amount field, including
     * edits made by setText.
     */
    class PayAmountWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Stays 0 while the order hasn't loaded, so a typed amount then shows a payable amount
            // of 0.
            double pay = 0;
            if (!TextUtils.isEmpty(s.toString()) && orderDetail != null) {
                //根据金额变动重新计算折扣和应付金额
                discountedMoney = StringUtils.formatMoney(s.toString());
                applyShopDiscount(orderDetail.getShop_discount());
                // The coupon amount comes from orderDetail, not from the value last passed to
                // updateAmountView.
                pay = (PriceCalculator.parseFloorDouble(discountedMoney) * 100 - PriceCalculator.parseFloorDouble(orderDetail.getPrivilege_amount()) * 100) / 100;
            }
            if (!TextUtils.isEmpty(s.toString())) {
                rbPay.setText(getString(R.string.pay_confirm) + "  " + getResources().getString(R.string.RMB_symbol) + StringUtils.formatMoney((pay > 0 ? pay : 0) + ""));
                tvRealPayAmount.setText(getString(R.string.RMB_symbol) + StringUtils.formatMoney((pay > 0 ? pay : 0) + ""));
                rbPay.setEnabled(true);
            } else {
                tvRealPayAmount.setText(getString(R.string.RMB_symbol) + "0.00");
                rbPay.setText(getString(R.string.pay_confirm));
                rbPay.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
