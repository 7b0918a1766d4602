/*
 * Lets the user top up a personal account balance by Alipay or WeChat. initContent wires the click
 * listeners, starts UserAccountPresenter with this page as its callback, links the preset radio
 * buttons to the amount box and fills the pay-type list with Alipay preselected. Tapping the
 * recharge row builds a request for the selected channel and hands it to the matching presenter,
 * with rechargeView as the callback. That view either runs the Alipay task on a worker and posts
 * the outcome back, or sends a WeChat PayReq. Refusals, errors and each finished Alipay task end
 * by opening the success page or the failure page.
 */
package com.zendero.user.newui.set;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.TaskRunner;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zendero.user.alipay.AlipayResult;
import com.zendero.user.bean.AliRechargeEntity;
import com.zendero.user.bean.WxPayEntity;
import com.zendero.user.bean.WxRechargeEntity;
import com.zendero.user.presenter.impl.AliRechargePresenter;
import com.zendero.user.presenter.impl.WxRechargePresenter;
import com.zendero.user.view.GenericItemCallback;
import com.zendero.user.view.GenericValueCallback;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_ScanPayList;
import com.zendero.user.bean.PayTypeEntity;
import com.zendero.user.bean.UserAccountBean;
import com.zendero.user.callback2.VoidCallbackE;
import com.zendero.user.presenter.impl.UserAccountPresenter;
import com.zendero.user.view.UserAccountCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ACT_PersonAccountRecharge extends BaseActivity implements View.OnClickListener, UserAccountCallback {
    @Bind(R.id.lv_pay_type)
    ListView lvPayType;
    @Bind(R.id.tv_consume_detail)
    TextView tvConsumeDetail;
    @Bind(R.id.tv_meal_money)
    TextView tvMealMoney;
    @Bind(R.id.et_amount)
    EditText etAmount;
    @Bind(R.id.ll_recharge)
    LinearLayout llRecharge;
    @Bind(R.id.rg_rechage_amount)
    RadioGroup rgRechargeAmount;
    @Bind(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    @Bind(R.id.rb_30)
    RadioButton rb30;
    @Bind(R.id.rb_50)
    RadioButton rb50;
    @Bind(R.id.rb_100)
    RadioButton rb100;
    @Bind(R.id.rb_200)
    RadioButton rb200;
    /**
     * Channels offered in the list. initContent fills it once, with Alipay first and WeChat
     * second.
     */
    private List<PayTypeEntity> payTypes;
    /**
     * Channel the recharge row pays with. It is set to the first entry in initContent and replaced
     * whenever the adapter reports a tap.
     */
    private PayTypeEntity selectedPayType;
    private ADA_ScanPayList payTypeAdapter;
    /**
     * Built with this page as its UserAccountCallback, so the account it loads can come back
     * through showUserAccount.
     */
    private VoidCallbackE presenter;

    /**
     * API errors reported to the page itself are dropped here. Errors from the recharge presenters
     * reach RechargeView instead.
     */
    @Override
    public void onError(ApiError error) {

    }

    @Override
    protected boolean isStatusBarHidden() {
        return false;
    }

    @Override
    protected void onParseExtras(Bundle extras) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_person_account_recharge;
    }

    @Override
    protected View getSwipeLayout() {
        return null;
    }

    @Override
    protected void initContent() {
        // All three clickable views share onClick, which tells them apart by view id.
        tvConsumeDetail.setOnClickListener(this);
        llRecharge.setOnClickListener(this);
        ivArrowLeft.setOnClickListener(this);
        presenter = new UserAccountPresenter(this, this);
        // Starts the presenter. The balance is printed later, in showUserAccount.
        presenter.onSuccess();

        // Checking a preset writes its amount into etAmount; for example, rb_50 sets "50". The
        // amount sent when paying is always read from etAmount, so the presets only fill that box.
        rgRechargeAmount.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rb_30) {
                    etAmount.setText("30");
                } else if (checkedId == R.id.rb_50) {
                    etAmount.setText("50");
                } else if (checkedId == R.id.rb_100) {
                    if (rb100.isChecked()) {
                        etAmount.setText("100");
                    }
                } else if (checkedId == R.id.rb_200) {
                    etAmount.setText("200");
                }

            }
        });
        // Keeps the typed amount in money form. Each correction calls setText, which fires this
        // watcher again with the corrected text.
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // keep at most two decimal places
                if(s.toString().contains(".")) {
                    // The count of digits after the dot is length minus 1 minus the dot's index.
                    // For "12.345" that is 6 - 1 - 2 = 3, which is more than 2. The text is
                    // therefore cut at index 2 + 3 = 5, giving "12.34", and the cursor moves to
                    // the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etAmount.setText(s);
                        etAmount.setSelection(s.length());
                    }
                }
                // a lone "." becomes "0."
                if(s.toString().trim().substring(0).equals(".")){
                    s = "0" + s;
                    etAmount.setText(s);
                    etAmount.setSelection(2);
                }


                // a leading zero may only be followed by "."
                if (s.toString().startsWith("0")&&s.toString().trim().length()>1) {
                    if(!s.toString().substring(1, 2).equals(".")){
                        etAmount.setText(s.subSequence(0, 1));
                        etAmount.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box unchecks all four presets, so no preset stays marked beside an
                // empty amount.
                if(s.toString().equals("")){
                    rb30.setChecked(false);
                    rb50.setChecked(false);
                    rb100.setChecked(false);
                    rb200.setChecked(false);
                }
            }
        });
        // 支付方式
        payTypeAdapter = new ADA_ScanPayList(context, new ADA_ScanPayList.OnPayTypeSelectedListener() {
            @Override
            public void onPayTypeSelected(PayTypeEntity selectedEntity) {
                selectedPayType = selectedEntity;
            }
        });
        lvPayType.setAdapter(payTypeAdapter);
        payTypes = new ArrayList<>();
        payTypes.add(new PayTypeEntity(4, "支付宝", false));
        payTypes.add(new PayTypeEntity(3, "微信", false));

        // The first channel, Alipay, is marked checked both on its entity and in the adapter
        // before the items are handed to the list.
        if (!payTypes.isEmpty()) {
            selectedPayType = payTypes.get(0);
            selectedPayType.setChecked(true);
            payTypeAdapter.setSelectedPayType(selectedPayType);
            payTypeAdapter.addItemsWithClear(payTypes, true);
        } else {
            ToastUtil.show(this, "当前支付方式为空", false);
        }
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
        // Dispatches on the view id for the three listeners set in initContent.
        switch (view.getId()) {
            case R.id.iv_arrow_left:
                finish();
                break;
            case R.id.tv_consume_detail:
                openActivity(ACT_PersonAccount.class);
                break;
            case R.id.ll_recharge:
                // 去支付: the amount goes to the recharge call of the chosen channel (4 Alipay, 3 WeChat)
                if (selectedPayType.getPay_type() == PayTypeEntity.PAY_TYPE_ALI) {
                    AliRechargeEntity ali = new AliRechargeEntity();
                    // The amount is sent as the trimmed text of etAmount exactly as typed; for
                    // example, "30" after tapping rb_30.
                    ali.setAmount(etAmount.getText().toString().trim());
                    ali.setRecharge_type("0");
                    ali.setOrder_name(getString(R.string.app_recharge_description));
                    ali.setOut_trade_no("");
                    // rechargeView is the callback here. Its showValue casts the result to a
                    // String Alipay order, and its showItem casts to WxPayEntity, so the
                    // presenters must deliver those types.
                    new AliRechargePresenter(this, rechargeView).onValue(ali);
                } else {
                    // Any channel other than Alipay, not only WeChat's code, takes this branch.
                    WxRechargeEntity wx = new WxRechargeEntity();
                    wx.setAmount(etAmount.getText().toString().trim());
                    wx.setCustomer_ip("127.0.0.1");
                    wx.setDescribe(getString(R.string.app_recharge_description));
                    wx.setRecharge_type("0");
                    // Shares the rechargeView callback with the Alipay branch; the WeChat order is
                    // expected through showItem.
                    new WxRechargePresenter(this, rechargeView).onList(wx);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void showUserAccount(UserAccountBean userAccountInfo) {
        // The current amount is turned into a string and passed through formatMoney before it is
        // displayed.
        tvMealMoney.setText(StringUtils.formatMoney(String.valueOf(userAccountInfo.getCurrentAmount())));
    }

    /** Opens the page of the recharge's outcome. */
    private void showRechargeResult(boolean paid) {
        // No extras are passed, so neither result page receives the amount or the channel.
        openActivity(paid ? ACT_PersonAccountRechargeSuccess.class : ACT_PersonAccountRechargeFailure.class);
    }

    /** The recharge presenters' view: the payment parameters go to Alipay or WeChat; a refusal ends unpaid. */
    private final RechargeView rechargeView = new RechargeView();

    /**
     * Takes the callbacks of both recharge presenters. Loading calls are forwarded to the
     * activity, and every error callback opens the failure page.
     */
    private class RechargeView implements GenericValueCallback, GenericItemCallback {
        @Override
        public void showValue(Object orderInfo) {
            // payV2 waits on the Alipay app, so it is handed to TaskRunner.execute. Its result is
            // brought back with runOnUiThread before any page is opened.
            final String order = (String) orderInfo;
            TaskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    final Map<String, String> result = new PayTask(ACT_PersonAccountRecharge.this).payV2(order, true);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Paired with the execute call above, and called before the result
                            // page opens.
                            TaskRunner.complete();
                            // Counts as paid only when resultStatus is exactly "9000". Any other
                            // status, null included, opens the failure page.
                            showRechargeResult("9000".equals(new AlipayResult(result).getResultStatus()));
                        }
                    });
                }
            });
        }

        @Override
        public void showItem(Object item) {
            // The item must be a WxPayEntity. Each PayReq field is copied from it unchanged, apart
            // from the fixed packageValue.
            WxPayEntity wxPay = (WxPayEntity) item;
            PayReq req = new PayReq();
            req.appId = wxPay.getAppid();
            req.partnerId = wxPay.getPartnerid();
            req.prepayId = wxPay.getPrepayid();
            req.packageValue = "Sign=WXPay";
            req.nonceStr = wxPay.getNoncestr();
            req.timeStamp = wxPay.getTimestamp();
            req.sign = wxPay.getSign();
            IWXAPI wxApi = MyApplication.getInstance().getApi();
            // A false return from sendReq opens the failure page at once. A true return opens no
            // page here.
            if (!wxApi.sendReq(req)) {
                showRechargeResult(false);
            }
        }

        @Override
        public void showLoading(String msg) {
            // Qualified with the outer class so the call reaches the activity's own showLoading
            // rather than this method again.
            ACT_PersonAccountRecharge.this.showLoading(msg);
        }

        @Override
        public void hideLoading() {
            ACT_PersonAccountRecharge.this.hideLoading();
        }

        @Override
        public void showFailure(String message) {
            // The message is shown as a toast before the failure page opens.
            ToastUtil.show(context, message, false);
            showRechargeResult(false);
        }

        @Override
        public void showError(ApiError error) {
            // This and showApiError go straight to the failure page without showing any message.
            showRechargeResult(false);
        }

        @Override
        public void showApiError(ApiError error) {
            showRechargeResult(false);
        }
    }
}
