/*
 * Runs a balance top-up: the user picks an amount from a three-column grid and a pay method from a
 * list, and tapping the payment area starts an Alipay or a WeChat payment for that amount. For
 * Alipay, the recharge presenter is asked for an order string; showValue takes that string and
 * payWithAli runs the SDK through TaskRunner, posting the result map to payHandler. For WeChat,
 * showItem takes the prepay data and sends it through wxApi, and the outcome is read from a stored
 * preference each time the screen resumes. Both paths call onPaySuccess on success.
 */
package com.zendero.user.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.TaskRunner;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_ReChargeList;
import com.zendero.user.adapter.PayTypeNormalAdapter;
import com.zendero.user.alipay.AlipayResult;
import com.zendero.user.bean.AliRechargeEntity;
import com.zendero.user.bean.PayTypeEntity;
import com.zendero.user.bean.ReChargeEntity;
import com.zendero.user.bean.WxPayEntity;
import com.zendero.user.bean.WxRechargeEntity;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.presenter.impl.AliRechargePresenter;
import com.zendero.user.presenter.impl.WxRechargePresenter;
import com.zendero.user.ui.wallet.ACT_EnterpriseBalance;
import com.zendero.user.view.GenericItemCallback;
import com.zendero.user.view.GenericValueCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

public class ACT_ReCharge extends BaseActivity implements ADA_ReChargeList.OnRechargeSelectedListener,
        GenericItemCallback, GenericValueCallback {

    @Bind(R.id.ll_payment)
    LinearLayout llRecharge;
    @Bind(R.id.recycle_recharge)
    RecyclerView mRecyclerView;
    @Bind(R.id.list_pay_type)
    ListView payTypeListView;
    private ADA_ReChargeList rechargeAdapter;
    private PayTypeNormalAdapter payTypeAdapter;
    /**
     * Set only through onSelected. While it is null, either payment request goes out without an
     * amount.
     */
    private ReChargeEntity selectedRecharge;
    /**
     * Refreshed from the pay-type adapter on each payment click.
     */
    private PayTypeEntity selectedPayType;

    /**
     * Created in isWxInstalled. sendWxPayRequest depends on it, so the install check that
     * payByType runs first must have happened.
     */
    private IWXAPI wxApi;
    private ListCallback<WxRechargeEntity> wxRechargePresenter = new WxRechargePresenter(this, this);
    private AliRechargePresenter aliRechargePresenter = new AliRechargePresenter(this, this);
    private PreferenceHelper preferenceHelper;
    /**
     * The recharge-type extra as text; with no extra it comes from DEFAULT_CODE, 0. Both payment
     * requests send it unchanged.
     */
    private String rechargeType;

    public static final int RESULT_CODE_SUCCESS = 0;
    public static final int RESULT_CODE_FAILED = 1;
    /**
     * Intent extra keys read in initViews: an int recharge type, a flag that sends a successful
     * payment to the enterprise balance screen, and a fixed amount that replaces the amount grid.
     */
    public static final String EXTRA_RECHARGE_TYPE = "recharge_type";
    public static final String EXTRA_FROM_ORG_CREATE = "from.org.create";
    public static final String EXTRA_RECHARGE_MONEY = "recharge.money";

    private static final int DEFAULT_CODE = 0;

    private boolean fromOrgCreate;

    private String rechargeMoney;

    @Override
    public void showValue(Object value) {
            // Expects the Alipay order string; the value is cast to String and handed on to the
            // SDK unchanged.
            handleAliOrder((String) value);
    }

    @Override
    public void showItem(Object item) {
            // Expects the WeChat prepay data; a value of another type throws ClassCastException on
            // the cast.
            sendWxPayRequest((WxPayEntity) item);
    }

    @Override
    public void showError(ApiError err) {
        com.zendero.framework.library.common.ToastUtil.show(context, err.getMessage(), false);
    }

    @Override
    public void showMessage(String message) {
        com.zendero.framework.library.common.ToastUtil.show(context, message, false);
    }

    public void setSelectedRecharge(ReChargeEntity rce) {
        this.selectedRecharge = rce;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Extras are read from getIntent in initViews instead.
     */
    @Override
    protected void readExtras(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_recharge;
    }

    @Override
    protected void onEventReceived(ActivityPayload message) {

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.recharge_right_now));
        preferenceHelper = new PreferenceHelper(context);
        // The extras must be read before the adapter is built, because getRechargeList uses
        // rechargeMoney to decide which amounts to offer.
        Intent intent = getIntent();
        if (intent != null) {
            rechargeType = StringUtils.valueOf(intent.getIntExtra(EXTRA_RECHARGE_TYPE, DEFAULT_CODE));
            fromOrgCreate = intent.getBooleanExtra(EXTRA_FROM_ORG_CREATE, false);
            rechargeMoney = intent.getStringExtra(EXTRA_RECHARGE_MONEY);
        }
        mRecyclerView.setHasFixedSize(true);
        rechargeAdapter = new ADA_ReChargeList(context, getRechargeList(), this);
        mRecyclerView.setAdapter(rechargeAdapter);
        // Three columns: the five default amounts fill one row of three and a second row of two.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, 3);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        payTypeAdapter = new PayTypeNormalAdapter(context);
        payTypeListView.setAdapter(payTypeAdapter);
        ArrayList<PayTypeEntity> payTypes = new ArrayList<>();
        // Alipay (4) and WeChat (3), as the personal recharge lists them; the id is what a pay click
        // reads, and the first one starts checked.
        payTypes.add(new PayTypeEntity("4", null, 0, null, null, "支付宝", null, 4, null, true));
        payTypes.add(new PayTypeEntity("3", null, 0, null, null, "微信", null, 3, null, false));
        payTypeAdapter.setData(payTypes);
    }

    /**
     * Example: with no recharge.money extra the grid offers the five fixed amounts; an extra of
     * "250" gives a single entry of 250.
     */
    private ArrayList<ReChargeEntity> getRechargeList() {
        if (TextUtils.isEmpty(rechargeMoney)) {
            return buildDefaultRechargeList();
        } else {
            return buildSingleRechargeList();
        }
    }

    private ArrayList<ReChargeEntity> buildSingleRechargeList() {
        ArrayList<ReChargeEntity> rechargeList = new ArrayList<>();
        ReChargeEntity item = new ReChargeEntity(rechargeMoney, "1", true);
        // When MyApplication.debugMode is set, the amount becomes 0.01 whatever the extra said.
        if (MyApplication.debugMode) {
            item.setAmount("0.01");
        }
        rechargeList.add(item);
        return rechargeList;
    }

    private ArrayList<ReChargeEntity> buildDefaultRechargeList() {
        ArrayList<ReChargeEntity> rechargeList = new ArrayList<>();
        ReChargeEntity mReChargeEntity = new ReChargeEntity("100", "1", true);
        ReChargeEntity mReChargeEntity1 = new ReChargeEntity("300", "2", false);
        ReChargeEntity mReChargeEntity2 = new ReChargeEntity("500", "3", false);
        ReChargeEntity mReChargeEntity3 = new ReChargeEntity("1000", "4", false);
        ReChargeEntity mReChargeEntity4 = new ReChargeEntity("2000", "5", false);
        // Debug mode changes only the first entry, from 100 to 0.1; the other four keep their
        // values.
        if (MyApplication.debugMode) {
            mReChargeEntity.setAmount("0.1");
        }
        rechargeList.add(mReChargeEntity);
        rechargeList.add(mReChargeEntity1);
        rechargeList.add(mReChargeEntity2);
        rechargeList.add(mReChargeEntity3);
        rechargeList.add(mReChargeEntity4);
        return rechargeList;
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netStatusCallback) {

    }

    @Override
    protected void onNetworkDisconnected() {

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

    @Override
    public void onSelected(ReChargeEntity being) {
        setSelectedRecharge(being);
    }

    @OnClick({R.id.ll_payment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_payment:
                // The pay type is read at click time, so the method checked at that moment is
                // used; with none checked, nothing happens. Its id text becomes the number
                // payByType switches on, for example "4" to 4 to Alipay.
                selectedPayType = payTypeAdapter.getSelectedEntity();
                if (selectedPayType != null) {
                    payByType(Integer.valueOf(selectedPayType.id));
                }
                break;
        }
    }

    private void payByType(int i) {
        // Without a network only a toast is shown. Ids other than 3 and 4 match no case and do
        // nothing.
        if (NetStatusHelper.isNetworkAvailable(context)) {
            switch (i) {
                case 3:
                    // The install check comes first and also creates and registers wxApi for the
                    // later send.
                    if (isWxInstalled()) {
                        startWxPay();
                    } else {
                        com.zendero.framework.library.common.ToastUtil.show(context, getString(R.string.wx_not_installed), false);
                    }
                    break;
                case 4:
                    startAliPay();
                    break;
            }
        } else {
            com.zendero.framework.library.common.ToastUtil.show(context, getString(R.string.network_error_button), false);
        }
    }

    private void startAliPay() {
        // The amount is copied only when an entry was selected, and out_trade_no is sent empty.
        AliRechargeEntity ap = new AliRechargeEntity();
        if (selectedRecharge != null) {
            ap.setAmount(selectedRecharge.getAmount());
        }
        ap.setRecharge_type(rechargeType);
        ap.setOrder_name(getString(R.string.app_recharge_description));
        ap.setOut_trade_no("");
        aliRechargePresenter.onValue(ap);
    }

    private boolean isWxInstalled() {
        // A new IWXAPI is created and registered on every check, replacing the previous one.
        wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp("YOUR_WX_APP_ID");
        return wxApi.isWXAppInstalled();
    }

    private void startWxPay() {
        WxRechargeEntity entity = new WxRechargeEntity();
        if (selectedRecharge != null) {
            entity.setAmount(selectedRecharge.getAmount());
        }
        entity.setCustomer_ip("127.0.0.1");
        entity.setDescribe(getString(R.string.app_recharge_description));
        entity.setRecharge_type(rechargeType);
        wxRechargePresenter.request(entity);
    }

    @Override
    public void onResume() {
        super.onResume();
        handleWxPayResult();
    }

    private void handleWxPayResult() {
        // The stored code decides the message: -2 shows the cancelled toast, -1 the failure toast,
        // and 0 runs onPaySuccess. The default "3", or any other number, matches no case and does
        // nothing. A non-numeric value would make parseInt throw.
        String code = preferenceHelper.getString("wxPay", "3");
        switch (Integer.parseInt(code)) {
            case -2:
                com.zendero.framework.library.common.ToastUtil.show(context, getString(R.string.pay_cancled_by_user), false);
                break;

            case -1:
                com.zendero.framework.library.common.ToastUtil.show(context, getString(R.string.pay_failed), false);
                break;
            case 0:
                onPaySuccess();
                break;
        }
        // Resetting to 3 afterwards means each stored result is acted on once. Without the reset,
        // every later resume would repeat the toast or the success handling.
        preferenceHelper.putString("wxPay", "3");
    }

    public void handleAliOrder(String orderInfo) {
        payWithAli(orderInfo);
    }

    public void payWithAli(final String orderInfo) {
        // payV2 blocks until the Alipay flow finishes, so the call goes through TaskRunner. Its
        // result is handed to payHandler instead of touching the views directly.
        TaskRunner.execute(new Runnable() {
                   @Override
                   public void run() {
                       // 构造PayTask 对象
                       PayTask alipay = new PayTask(ACT_ReCharge.this);
                       // 调用支付接口，获取支付结果
                       Map<String, String> result = alipay.payV2(orderInfo, true);
                       Message msg = payHandler.obtainMessage();
                       msg.what = 0;
                       msg.obj = result;
                       payHandler.sendMessage(msg);
                   }
               }
        );
    }

    /**
     * With fromOrgCreate set, success opens the enterprise balance screen and this one stays open.
     * Otherwise event 1016 is posted only when a fixed amount came in, and the screen closes.
     */
    private void onPaySuccess() {
        com.zendero.framework.library.common.ToastUtil.show(context, getString(R.string.pay_success), false);
        if (fromOrgCreate) {
            openActivity(ACT_EnterpriseBalance.class);
        } else {
            if (!TextUtils.isEmpty(rechargeMoney)) {
                postEventCode(1016);
            }
            finish();
        }
    }

    /**
     * Created with no Looper argument while the activity is constructed, so it is bound to the
     * main thread's Looper; handleMessage can therefore show toasts and call finish.
     */
    Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    TaskRunner.complete();
                    // msg.obj is the map that payV2 returned; only messages with what 0 carry it.
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    switch (resultStatus) {
                        case "9000":// 支付成功。
                            onPaySuccess();
                            break;
                        case "6001":
                            // 用户中途取消支付
                            com.zendero.framework.library.common.ToastUtil.showRes(context, R.string.pay_cancled_by_user, false);
                            break;
                        default:
                            // 支付失败
                            com.zendero.framework.library.common.ToastUtil.showRes(context, R.string.pay_failed, false);
                            break;
                    }
                    // Once a result has been handled, any other pending messages and callbacks on
                    // this handler are dropped.
                    payHandler.removeCallbacksAndMessages(null);
                    break;
            }
        }
    };

    /**
     * A null entity is ignored. packageValue is always the fixed Sign=WXPay text, and every other
     * request field comes from the entity.
     */
    public void sendWxPayRequest(WxPayEntity wxPay) {
        if (wxPay != null) {
            PayReq req = new PayReq();
            req.appId = wxPay.getAppid();
            req.partnerId = wxPay.getPartnerid();
            req.prepayId = wxPay.getPrepayid();
            req.packageValue = "Sign=WXPay";
            req.nonceStr = wxPay.getNoncestr();
            req.timeStamp = wxPay.getTimestamp();
            req.sign = wxPay.getSign();
            // Registers again on the wxApi from isWxInstalled before sending the request to the
            // WeChat app.
            wxApi.registerApp("YOUR_WX_APP_ID");
            wxApi.sendReq(req);
        }
    }
}
