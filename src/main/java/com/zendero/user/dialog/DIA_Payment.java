/*
 * Runs a bottom-anchored payment dialog for a shop order: it shows the amount, applies the shop's
 * discount rule, lets the user pick a coupon and a pay type, and submits the payment. Construction
 * asks PayByCodePresenter for the order's payment data, and showPayTypes, the PayTypeView
 * callback, fills the list with its first entry preselected. The submit button sends a
 * PayByCodeBean through that presenter, while requestThirdPay sends a ThirdPayReqEntity through
 * ThirdPayPresenter, and the pay type stored there later decides in handlePayData whether the
 * returned string starts an Alipay or a WeChat payment. payAmount is shared state: setAmount sets
 * it, applyShopDiscount rewrites it net of discount, and setCoupon and validateAmount read it.
 * Alipay success, null pay data and showError all end in finishPayment, which opens the success
 * screen and finishes the hosting Activity.
 */
package com.zendero.user.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.TaskRunner;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.alipay.AlipayResult;
import com.zendero.user.adapter.ADA_ScanPayList;
import com.zendero.user.bean.CouponEntity;
import com.zendero.user.bean.OrderDetailEntity;
import com.zendero.user.bean.PayByCodeBean;
import com.zendero.user.bean.PayTypeEntity;
import com.zendero.user.bean.ShopDiscountEntity;
import com.zendero.user.bean.ShopEntity;
import com.zendero.user.bean.ThirdPayReqEntity;
import com.zendero.user.bean.WxPayEntity;
import com.zendero.user.presenter.impl.PayByCodePresenter;
import com.zendero.user.presenter.impl.ThirdPayPresenter;
import com.zendero.user.ui.dishes.cart.util.PriceCalculator;
import com.zendero.user.view.PayTypeView;
import com.zendero.user.view.GenericValueCallback;
import com.zendero.user.util.RapidClickChecker;
import com.zendero.user.util.ActivityNavigator;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;
import java.util.Map;

public class DIA_Payment extends LoadingDialog implements PayTypeView, GenericValueCallback
{
    /**
     * Used for strings, alerts and navigation; prepareDialog, payByAlipay and finishPayment cast
     * it to Activity, so it must be one.
     */
    private Context context;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @Bind(R.id.layout_content)
    View layoutContent;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.lv_pay_type)
    ListView lvPayType;
    @Bind(R.id.tv_shop_discount)
    TextView tvShopDiscount;
    @Bind(R.id.tv_discount)
    TextView tvDiscount;
    @Bind(R.id.layout_shop_discount)
    AutoLinearLayout layoutShopDiscount;

    private ADA_ScanPayList payTypeAdapter;
    /**
     * Request body for the submit path; it lives as long as the dialog, so a ticket id set by
     * setCoupon is still there when submitPayment fills the other fields.
     */
    private PayByCodeBean payByCode = new PayByCodeBean();
    /**
     * Request body for requestThirdPay; its pay type is read back in handlePayData to choose the
     * payment SDK.
     */
    private ThirdPayReqEntity thirdPayReq = new ThirdPayReqEntity();
    private ShopEntity shop;
    /**
     * Set only by isWxInstalled; payByWeChat uses it, and handlePayData calls isWxInstalled first.
     */
    private IWXAPI wxApi;
    /**
     * Starts as an empty coupon; setCoupon may replace it with null, and onClick recreates an
     * empty one in that case.
     */
    private CouponEntity coupon = new CouponEntity();

    private PayByCodePresenter payByCodePresenter;
    private ThirdPayPresenter thirdPayPresenter;
    private PayTypeEntity selectedPayType;
    /**
     * Stays empty unless a shop was given; finishPayment passes it to the success screen when
     * is_hdl is not 1.
     */
    private String orderSerial = "";
    /**
     * Formatted money string; after setAmount it holds the amount net of the shop discount, while
     * tvAmount keeps the gross figure.
     */
    private String payAmount;

    @Override
    public void showValue(Object value)
    {
        // The value must be a String or null, or this cast throws ClassCastException.
        handlePayData((String) value);
    }

    public PayTypeEntity getSelectedPayType()
    {
        return selectedPayType;
    }

    @Override
    protected int getThemeResId()
    {
        return R.style.style_custom_dialog_bottom_in;
    }

    public DIA_Payment(Context context, ShopEntity shop)
    {
        // shop may be null; then no serial is kept, no request is made here, and later code skips
        // every field copied from shop.
        super(context);
        this.context = context;
        this.shop = shop;
        payTypeAdapter = new ADA_ScanPayList(context);
        lvPayType.setAdapter(payTypeAdapter);

        payByCodePresenter = new PayByCodePresenter(context, this);
        thirdPayPresenter = new ThirdPayPresenter(context, this);

        if (shop != null)
        {
            orderSerial = shop.getOrder_serial();
            // Asks for this order's payment data at once, before setAmount or any click.
            payByCodePresenter.payWithCode(shop.getOrder_id(), shop.getShop_id());
        }
    }

    /**
     * @param amount 总消费金额
     */
    public void setAmount(String amount)
    {
        // Order matters: show the gross amount, apply the shop discount (which rewrites
        // payAmount), then put the net amount on the submit button.
        payAmount = StringUtils.formatMoney(amount);
        this.tvAmount.setText(payAmount);

        if (shop != null)
        {
            applyShopDiscount(shop.getShop_discount());
        }

        tvSubmit.setText(context.getString(R.string.pay_confirm) + " " +
                context.getString(R.string.RMB_symbol) + StringUtils.formatMoney(payAmount));
    }

    /**
     * 应用商店折扣
     *
     */
    private void applyShopDiscount(ShopDiscountEntity discountEntity)
    {
        // Builds two labels, the rule text and the amount taken off, and ends by rewriting
        // payAmount as amount minus discountDouble. discountDouble stays 0 for a null entity, a
        // null or unknown type, or a null man type, so payAmount is then only re-floored.
        double amount = PriceCalculator.parseDouble(payAmount);
        StringBuilder shopDiscount = new StringBuilder();
        StringBuilder discount = new StringBuilder();
        double discountDouble = 0;

        if (discountEntity != null)
        {
            if (discountEntity.getDiscount_type() != null)
            {
                switch (discountEntity.getDiscount_type())
                {
                    case 0:
                    /*
                    打折，折扣范围在0~1之间
                     */
                        layoutShopDiscount.setVisibility(View.VISIBLE);
                        String discount_rate = discountEntity.getDiscount_rate();
                        double discountRate = PriceCalculator.parseDouble(discount_rate);
                        if (TextUtils.isEmpty(discount_rate) && discountRate != 0)
                        {
                            layoutShopDiscount.setVisibility(View.GONE);
                        } else
                        {
                            layoutShopDiscount.setVisibility(View.VISIBLE);
                        }

                        // The label shows the rate times ten, so a rate of 0.85 reads 8.5 before
                        // the discount text.
                        shopDiscount.append(String.valueOf(discountRate * 10));
                        shopDiscount.append(context.getString(R.string.discount));
                        shopDiscount.append(context.getString(R.string.shop_discount));
                        /*
                        总价 * (1 - 折扣)
                         */
                        double discountAmount = (100 - discountRate * 100) * amount / 100;
                        discountDouble = PriceCalculator.floorDouble(discountAmount);

                        discount.append("-");
                        discount.append(context.getString(R.string.RMB_symbol));
                        discount.append(StringUtils.formatMoney(String.valueOf(discountDouble)));
                        break;
                    case 1://满减
                        layoutShopDiscount.setVisibility(View.VISIBLE);
                        String discount_amount = discountEntity.getDiscount_amount();
                        String man_amount = discountEntity.getMan_amount();
                        double manAmount = PriceCalculator.parseDouble(man_amount);
                        double discount_atm = PriceCalculator.parseDouble(discount_amount);

                        if (discountEntity.getMan_type() != null)
                        {
                            switch (discountEntity.getMan_type())
                            {
                                // Single threshold: with man 50 and discount 10, amount 60 takes
                                // 10 off and amount 40 takes 0.
                                case 0://一次满减
                                    shopDiscount.append(context.getString(R.string.discount_man));
                                    shopDiscount.append(man_amount);
                                    shopDiscount.append(context.getString(R.string.discount_));
                                    shopDiscount.append(discount_amount);

                                    if (amount >= manAmount)
                                    {
                                        discountDouble = PriceCalculator.floorDouble(Double.valueOf(discount_atm));
                                    } else
                                    {
                                        discountDouble = PriceCalculator.floorDouble(Double.valueOf(0));
                                    }

                                    discount.append("-");
                                    discount.append(context.getString(R.string.RMB_symbol));
                                    discount.append(StringUtils.formatMoney(String.valueOf(discountDouble)));
                                    break;
                                case 1://几次几次满减
                                    // Repeated threshold: amount 130 with man 50 gives serial 2,
                                    // so a discount of 10 takes 20 off. A man amount of 0 makes
                                    // this double division infinite, and the int cast turns that
                                    // into Integer.MAX_VALUE.
                                    int serial = (int) (amount / manAmount);

                                    shopDiscount.append(context.getString(R.string.discount_every));
                                    shopDiscount.append(context.getString(R.string.discount_man));
                                    shopDiscount.append(man_amount);
                                    shopDiscount.append(context.getString(R.string.discount_));
                                    shopDiscount.append(discount_amount);

                                    //满足的满额以后的次数求和
                                    if (amount >= manAmount)
                                    {
                                        discountDouble = PriceCalculator.floorDouble(Double.valueOf(serial * discount_atm));
                                    } else
                                    {
                                        discountDouble = PriceCalculator.floorDouble(Double.valueOf(0));
                                    }

                                    discount.append("-");
                                    discount.append(context.getString(R.string.RMB_symbol));
                                    discount.append(StringUtils.formatMoney(String.valueOf(discountDouble)));
                                    break;
                            }
                        }
                        break;
                    // -1 and any other type hide the discount row and leave the discount at 0.
                    case -1:
                    default:
                        layoutShopDiscount.setVisibility(View.GONE);
                        break;
                }
            }
        } else
        {
            layoutShopDiscount.setVisibility(View.GONE);
        }

        // When no rule text was built, the row falls back to the zendero and discount_common
        // strings.
        if (TextUtils.isEmpty(shopDiscount))
        {
            shopDiscount.append(context.getString(R.string.zendero));
            shopDiscount.append(context.getString(R.string.discount_common));
        }

        // A missing amount label reads as minus RMB 0, so the row never shows empty text.
        if (TextUtils.isEmpty(discount))
        {
            discount.append("-");
            discount.append(context.getString(R.string.RMB_symbol));
            discount.append("0");
        }

        tvShopDiscount.setText(shopDiscount);
        tvDiscount.setText(discount);
        // Subtracts in hundredths: 100 minus 20 gives (10000 - 2000) / 100 = 80, floored.
        // setAmount resets payAmount before calling here, so each call starts from the gross
        // amount.
        payAmount = String.valueOf(PriceCalculator.floorDouble(
                Double.valueOf((amount * 100 - discountDouble * 100) / 100)));
    }

    @Override
    protected View getLoadingTarget()
    {
        return layoutContent;
    }

    /**
     * A null coupon clears both coupon labels and the ticket id and puts payAmount back on the
     * button. Otherwise the button shows payAmount minus the coupon, clamped at 0.00; for example,
     * payAmount 80 with a 100 coupon shows 0.00. payAmount itself is not changed, so
     * validateAmount still checks the amount before the coupon.
     */
    public void setCoupon(CouponEntity coupon)
    {
        this.coupon = coupon;
        if (coupon != null)
        {
            tvCoupon.setText(context.getString(R.string.coupon_choosed));
            tvCouponAmount.setText(context.getString(R.string.minus) + context.getString(R.string.RMB_symbol) + StringUtils.formatMoney(coupon.getAmount()));
            // The ticket id stays in payByCode and is sent by submitPayment.
            payByCode.setTicket_id(coupon.getId());

            double amount = PriceCalculator.parseDouble(payAmount);
            double couponAmount = PriceCalculator.parseDouble(coupon.getAmount());

            double total = (amount * 100 - couponAmount * 100) / 100;
            tvSubmit.setText(context.getString(R.string.pay_confirm) + " " +
                    context.getString(R.string.RMB_symbol) + (total < 0 ? "0.00" : StringUtils.formatMoney(total + "")));
        } else
        {
            tvCoupon.setText("");
            tvCouponAmount.setText("");
            payByCode.setTicket_id("");
            tvSubmit.setText(context.getString(R.string.pay_confirm) + " " +
                    context.getString(R.string.RMB_symbol) + StringUtils.formatMoney(payAmount));
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.dia_payment;
    }

    @Override
    public void showApiError(ApiError error)
    {
        // A null error does nothing. Otherwise the server message is always shown; code "733"
        // keeps the dialog open and any other code dismisses it if it is showing.
        if (error != null)
        {
            DIA_Alert.show(context, error.getMsg(), context.getString(R.string.i_know), null);
            switch (error.getCode())
            {
                case "733":
                    break;
                default:
                    if (dialog != null && dialog.isShowing())
                    {
                        dialog.dismiss();
                    }
                    break;
            }
        }
    }

    @Override
    public void showFailure(String error)
    {
        // The error text is not shown; a network hint is shown instead, then the dialog is
        // dismissed.
        DIA_Alert.show(context, context.getString(R.string.net_error_hint), context.getString(R.string.i_know), null);
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
    }

    @OnClick({R.id.tv_title, R.id.tv_coupon_amount,
            R.id.tv_coupon, R.id.tv_submit, R.id.iv_arrow})
    public void onClick(View view)
    {
        // The title dismisses the dialog; the arrow and both coupon views open the coupon chooser;
        // submit must pass the rapid-click check and validateAmount before submitPayment runs.
        switch (view.getId())
        {
            case R.id.tv_title:
                // prepareDialog reapplies the window settings and returns the same dialog, which
                // is then dismissed.
                prepareDialog().dismiss();
                break;
            case R.id.iv_arrow:
            case R.id.tv_coupon:
            case R.id.tv_coupon_amount:
                if (coupon == null)
                {
                    // coupon is null after setCoupon(null), so an empty one is made to carry the
                    // gross amount from tvAmount as the order amount.
                    coupon = new CouponEntity();
                }
                coupon.setOrder_amount(tvAmount.getText().toString());
                ActivityNavigator.openChooseCoupon(context, coupon, true);
                break;
            case R.id.tv_submit:
                if (!RapidClickChecker.isRapidClick() && validateAmount())
                {
                    submitPayment();
                }
                break;
        }
    }

    @Override
    public Dialog prepareDialog()
    {
        // Pins the window to the bottom at full screen width with a dimmed background; back and
        // outside touches cancel it only when isCancelable returns true.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(getThemeResId());
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = DisplayUtil.getScreenWidth((Activity) context);
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCancelable(isCancelable());
        dialog.setCanceledOnTouchOutside(isCancelable());
        return dialog;
    }

    private boolean validateAmount()
    {
        boolean flag = false;
        // In debug mode any amount passes. Otherwise payAmount, net of the shop discount but not
        // of the coupon, must be at least 0.10; 0.09 shows the limit toast and returns false.
        if (!MyApplication.debugMode)
        {
            double payAmountDouble = PriceCalculator.parseDouble(payAmount);

            if (payAmountDouble < 0.10)
            {
                ToastUtil.show(context, context.getString(R.string.limit_money_amount_new), false);
            } else
            {
                flag = true;
            }
        } else
        {
            flag = true;
        }

        return flag;
    }

    private void submitPayment()
    {
        if (shop != null)
        {
            // Order money and pay money are both the gross text from tvAmount; discounts travel as
            // the ticket id and the shop fields. Without a shop, only the pay type, dcu number and
            // any ticket id are set.
            payByCode.setOrder_money(tvAmount.getText().toString());
            payByCode.setPay_money(tvAmount.getText().toString());
            payByCode.setShop_id(shop.getShop_id());
            payByCode.setOut_trade_no(shop.getOrder_serial());
            payByCode.setHdl_code(shop.getHdl_code());
            payByCode.setHdl_ip(shop.getHdl_ip());
            payByCode.setIs_hdl(shop.getIs_hdl());
            payByCode.setOrder_id(shop.getOrder_id());
            payByCode.setShop_code(shop.getShop_code());
            payByCode.setPayee_id(shop.getPayee_id());
            payByCode.setPayee_name(shop.getPayee_name());
        }

        selectedPayType = payTypeAdapter.getSelectedPayType();
        if (selectedPayType != null)
        {
            // Pay type 1 maps to request pay_type "9"; every other value, 0 included, maps to
            // "11".
            if (selectedPayType.getPay_type() == 1)
            {
                payByCode.setPay_type("9");
            } else
            {
                payByCode.setPay_type("11");
            }

            payByCode.setDcu_num(selectedPayType.getDcu_num());
        }
        // Sent even when no pay type is selected; the pay type from an earlier submit, if any,
        // then stays in payByCode.
        payByCodePresenter.onList(payByCode);
    }

    /**
     * 请求第三方支付，获取支付信息
     */
    public void requestThirdPay(int payType)
    {
        // handlePayData later reads this: 0 runs Alipay and 1 runs WeChat; any other value is
        // stored but ignored there.
        thirdPayReq.setPay_type(payType);
        thirdPayReq.setAmount(tvAmount.getText().toString());

        if (shop != null)
        {
            thirdPayReq.setOut_trade_no(shop.getOrder_serial());
            thirdPayReq.setShop_id(shop.getShop_id());
        }

        if (coupon != null)
        {
            // coupon is non-null unless setCoupon(null) ran; its id passes through toSafeString
            // before it is sent.
            thirdPayReq.setTicket_id(StringUtils.toSafeString(coupon.getId()));
        }

        if (shop != null)
        {
            thirdPayReq.setOut_trade_no(shop.getOrder_serial());
            thirdPayReq.setHdl_code(shop.getHdl_code());
            thirdPayReq.setHdl_ip(shop.getHdl_ip());
            thirdPayReq.setIs_hdl(shop.getIs_hdl());
            thirdPayReq.setOrder_id(shop.getOrder_id());
            thirdPayReq.setShop_code(shop.getShop_code());
        }

        thirdPayPresenter.onList(thirdPayReq);
    }

    @Override
    public void showError(String error)
    {
        // Ends in finishPayment, the same exit as a completed payment; the error text is not
        // shown.
        finishPayment();
    }

    @Override
    public void showPayTypes(List<PayTypeEntity> payTypes)
    {
        // A null or empty list leaves the adapter untouched. Otherwise the first type is checked
        // and marked selected before the list replaces the adapter's items, so submit has a
        // default.
        if (ListUtils.isNotEmpty(payTypes))
        {
            payTypes.get(0).setChecked(true);
            payTypeAdapter.setSelectedPayType(payTypes.get(0));
            payTypeAdapter.addItemsWithClear(payTypes, true);
        }
    }

    public void handlePayData(String payData)
    {
        // Null pay data goes straight to finishPayment. For WeChat, the string is parsed as JSON
        // into WxPayEntity and used only when the app is installed; otherwise nothing happens.
        if (payData == null)
        {
            finishPayment();
        } else
        {
            switch (thirdPayReq.getPay_type())
            {
                case 0:
                    payByAlipay(payData);
                    break;
                case 1:
                    WxPayEntity wxPayEntity = JSON.parseObject(payData, WxPayEntity.class);
                    if (isWxInstalled())
                    {
                        payByWeChat(wxPayEntity);
                    }
                    break;
            }
        }
    }

    private boolean isWxInstalled()
    {
        // Creates and registers a new API object on each call and keeps it in wxApi for
        // payByWeChat.
        wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        return wxApi.isWXAppInstalled();
    }

    private static final int MSG_PAY_RESULT = 0;

    /**
     * Built with the no-argument Handler constructor, so it handles messages on the looper of the
     * thread that constructed the dialog; the Alipay worker sends its result here so the UI work
     * runs on that thread.
     */
    Handler payHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case MSG_PAY_RESULT:
                    TaskRunner.cancel();

                    @SuppressWarnings("unchecked") AlipayResult alipayResult = new AlipayResult(
                            (Map<String, String>) msg.obj);
                    String resultStatus = alipayResult.getResultStatus();
                    // Status "9000" is handled as success and finishes the payment; "6001" shows
                    // the user-cancelled toast; any other status shows the failure toast and the
                    // dialog stays open.
                    switch (resultStatus)
                    {
                        case "9000":
                            finishPayment();
                            break;
                        case "6001":
                            ToastUtil.show(context, R.string.pay_cancled_by_user, false);
                            break;
                        default:
                            ToastUtil.show(context, R.string.pay_failed, false);
                            break;
                    }
                    // Clears any other callbacks and messages still queued on this handler once
                    // one result is handled.
                    payHandler.removeCallbacksAndMessages(null);
                    break;
            }
        }
    };

    public void payByAlipay(final String orderInfo)
    {
        // payV2 blocks until the Alipay flow returns, so it runs on TaskRunner rather than the UI
        // thread; the result map comes back in a MSG_PAY_RESULT message.
        TaskRunner.execute(new Runnable()
        {
            @Override
            public void run()
            {
                PayTask alipay = new PayTask((Activity) context);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = payHandler.obtainMessage();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        });
    }

    public void payByWeChat(WxPayEntity wxgPaybean)
    {
        // A null entity sends nothing. The PayReq fields come from the parsed pay data except
        // packageValue, which is fixed; wxApi must already be set by isWxInstalled.
        if (wxgPaybean != null)
        {
            PayReq req = new PayReq();
            req.appId = wxgPaybean.getAppid();
            req.partnerId = wxgPaybean.getPartnerid();
            req.prepayId = wxgPaybean.getPrepayid();
            req.packageValue = "Sign=WXPay";
            req.nonceStr = wxgPaybean.getNoncestr();
            req.timeStamp = wxgPaybean.getTimestamp();
            req.sign = wxgPaybean.getSign();

            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            wxApi.sendReq(req);
        }
    }

    public void finishPayment()
    {
        ToastUtil.show(context, context.getString(R.string.pay_success), false);
        // When is_hdl is 1, the success screen gets an OrderDetailEntity holding the order id;
        // otherwise, including when there is no shop, it gets the order serial.
        if (shop != null && shop.getIs_hdl() == 1)
        {
            //互动拿订单进详情页
            OrderDetailEntity order = new OrderDetailEntity();
            order.setId(shop.getOrder_id());
            ActivityNavigator.openPaySuccess(context, order);
        } else
        {
            //非互动拿订单号进列表页
            ActivityNavigator.openPaySuccess(context, StringUtils.toSafeString(orderSerial));
        }

        // The dialog is dismissed before the hosting Activity is finished.
        dialog.dismiss();
        ((Activity) this.context).finish();
    }
}
