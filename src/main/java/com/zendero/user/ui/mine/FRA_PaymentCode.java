/*
 * Shows a payment QR code for the logged-in user and polls it once per second for a completed
 * payment. Each resume first draws the first cached offline code, then asks the online presenter
 * for pay types or falls back to the cached type list; showPayTypes picks the first type and
 * requests a code, and showPaymentQrCode draws it and starts a Timer task whose ticks hop to a
 * main-thread Handler that queries the presenter with currentCodeNo. A paid result stops polling
 * and passes its pay number to the order-info presenter, while showOrderInfo and showOrderDetail
 * open success screens. Pay types and offline codes are cached under "payTypeEntityList" and
 * "paymentCodeList", so a matching code can still be drawn without network. The paymentHandled and
 * orderHandled flags, both reset by refreshPaymentCode, stop a single payment from being acted on
 * twice.
 */
package com.zendero.user.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.OrderDetailEntity;
import com.zendero.user.bean.OrderInfoBean;
import com.zendero.user.bean.PayTypeEntity;
import com.zendero.user.bean.PaymentQRCodeEntity;
import com.zendero.user.bean.PaymentResultEntity;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.dialog.DIA_PayTypeSelectView;
import com.zendero.user.presenter.IOrderDetailPresenter;
import com.zendero.user.presenter.IPaymentQRCodePresenter;
import com.zendero.user.presenter.impl.OrderDetailPresenter;
import com.zendero.user.presenter.impl.OrderInfoPresenter;
import com.zendero.user.presenter.impl.PaymentQRCodePresenter;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.newui.scan.ACT_ScanPaySuccess;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.DecimalFormatUtil;
import com.zendero.user.util.PermissionHelper;
import com.zendero.user.util.QrCodeUtil;
import com.zendero.user.view.OrderDetailView;
import com.zendero.user.view.OrderInfoView;
import com.zendero.user.view.PaymentResultView;
import com.zendero.user.zxing.CaptureActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description :支付码
 */
public class FRA_PaymentCode extends BaseFragment implements OrderInfoView, OrderDetailView, PaymentResultView {
    /**
     * Argument key written by newInstance and read in initViews. A true value hides the back
     * arrow, sets the my-payment-code title, and keeps the activity open after payment.
     */
    public static final String KEY_IS_HOME_PAYMENT = "is.home_payment";

    private boolean isHomePayment;

    @Bind(R.id.ll_qr_code)
    AutoLinearLayout mBgLayout;
    @Bind(R.id.tv_payment_title)
    TextView mTitleTxt;
    @Bind(R.id.tv_scan_balance)
    TextView mScanBalanceTxt;
    @Bind(R.id.iv_square_code)
    ImageView mSquareCodeIv;
    @Bind(R.id.rb_change_to_scan)
    TextView mChangeCodeTv;
    @Bind(R.id.tv_pay_code)
    TextView tvPayCode;

    @Bind(R.id.tv_code_invalid)
    TextView mCodeInvalid;

    @Bind(R.id.v_loading)
    View mLoadingView;

    /**
     * Pay type whose code is shown and polled. It is null until showPayTypes or the selector sets
     * it; while it is null, no card style is applied and the handler skips polling.
     */
    private PayTypeEntity selectedPayType;
    /**
     * Read by every RefreshTask tick; false makes the running task cancel itself.
     */
    private boolean codeRefreshEnabled;

    private String lastPayNo;

    private String userId;
    private String userScope;
    private DIA_PayTypeSelectView payTypeDialog;
    private RefreshTask refreshTask;

    private List<PayTypeEntity> payTypeList;
    @Bind(R.id.ll_payment_title)
    LinearLayout llPaymentTitle;
    @Bind(R.id.iv_arrow_left)
    ImageView arrowLeft;
    @Bind(R.id.rl_bar)
    View rlBar;

    private OrderInfoPresenter paymentResultPresenter
            = new OrderInfoPresenter(getActivity(), this);

    private IPaymentQRCodePresenter onlinePresenter;
    private IOrderDetailPresenter offlinePresenter;
    private List<PaymentQRCodeEntity> offlineCodeList;

    /**
     * The flag is stored in the arguments Bundle, so it survives the system recreating the
     * fragment.
     */
    public static FRA_PaymentCode newInstance(boolean isHome) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_HOME_PAYMENT, isHome);
        FRA_PaymentCode fragment = new FRA_PaymentCode();
        fragment.setArguments(args);
        return fragment;
    }

    private PreferenceHelper dataCache;

    /**
     * Set by the first showOrderDetail, so the pay-success screen opens only once per
     * refreshPaymentCode cycle.
     */
    private boolean orderHandled;

    /**
     * Set when a paid result starts the order lookup, so later paid replies start no other one;
     * refreshPaymentCode resets it.
     */
    private boolean paymentHandled;

    private NewUserEntity currentUser;

    @Override
    protected void onStartLoad() {

    }

    @Override
    protected void onStopLoad() {

    }

    @Override
    protected void onReload() {

    }

    @Override
    protected View getLoadingView() {
        return mLoadingView;
    }

    @Override
    protected void initViews() {
        // Copies the title bar's current layout params and adds a top margin equal to the
        // status-bar height, so the title clears the status bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(llPaymentTitle.getLayoutParams());
        params.setMargins(0, DisplayUtil.getStatusBarHeight(getActivity()), 0, 0);
        llPaymentTitle.setLayoutParams(params);
        // With no arguments, isHomePayment stays false and the non-home setup is kept.
        if (getArguments() != null) {
            isHomePayment = getArguments().getBoolean(KEY_IS_HOME_PAYMENT);
        }
        if (isHomePayment) {
            arrowLeft.setVisibility(View.GONE);
            mTitleTxt.setText(context.getString(R.string.my_payment_code));
            setImmersiveMode(true);
            ActivityNavigator.showStatusBarPlaceholder(context, rlBar);
        }
        // If no local user is stored, userId and userScope stay null and are passed that way to
        // later presenter calls.
        currentUser = ACT_Login.getLocalUserEntity();
        if (currentUser != null) {
            userId = String.valueOf(currentUser.getUser_id());
            userScope = currentUser.getScope();
        }

        DisplayUtil.setStatusBarAlpha(255, getActivity());
        dataCache = new PreferenceHelper(context);
        // Reads the codes last saved by showPaymentQrCodes, so a code can be drawn before any
        // network reply arrives.
        offlineCodeList = dataCache.getList("paymentCodeList", PaymentQRCodeEntity.class);
        Logger.e("paymentCodeList = " + offlineCodeList.size());
        offlinePresenter = new OrderDetailPresenter(context, this);
        onlinePresenter = new PaymentQRCodePresenter(context, this);

        codeRefreshEnabled = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both branches call refreshPaymentCode, so every resume restarts the load whatever
        // codeRefreshEnabled holds.
        if (codeRefreshEnabled) {
            refreshPaymentCode();
        } else {
            refreshPaymentCode();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling while the fragment is paused; the Timer thread itself lives on until
        // onDestroy.
        cancelRefreshTask();
    }

    /**
     * 加载在线支付类型列表
     */
    private void loadPayTypes() {
        // The cached code is drawn first, so the screen is not blank while the request runs or
        // when there is no network.
        loadOfflineCode();

        if (NetStatusHelper.isNetworkAvailable(context)) {
            onlinePresenter.onPlayerReady();
        } else {
            // When offline, the list cached by showPayTypes is reused, no code is requested, and
            // selectedPayType keeps its current value.
            payTypeList = dataCache.getList("payTypeEntityList", PayTypeEntity.class);
        }
    }

    private void showPayTypeSelector() {
        payTypeDialog = new DIA_PayTypeSelectView(context, payTypeList);
        payTypeDialog.setListener(new DIA_PayTypeSelectView.PayTypeSelectListener() {
            @Override
            public void onPayTypeSelected(final PayTypeEntity payTypeEntity) {
                selectedPayType = payTypeEntity;

                //有网络就去取二维码 没网络就直接显示当前的二维码
                if (NetStatusHelper.isNetworkConnected(getActivity())) {
                    // When online, a fresh code for the chosen pay type and DCU number is
                    // requested instead of reading the cache.
                    onlinePresenter.onPlayerUpdate(userId, userScope, selectedPayType.getPay_type(), 1,
                            selectedPayType.getDcu_num(), false);
                } else {

                    // When offline, a cached code is used only if both dcuNum and payType match.
                    // With no match the previous code stays on screen; if several entries match,
                    // each is drawn in turn and the last one wins.
                    for (int i = 0; i < offlineCodeList.size(); i++) {
                        if (offlineCodeList.get(i).getDcuNum().equals(selectedPayType.getDcu_num())) {
                            if (offlineCodeList.get(i).getPayType() == selectedPayType.getPay_type()) {
                                currentCodeNo = offlineCodeList.get(i).getCodeNo();

                                if (selectedPayType != null) {
                                    applyPayTypeStyle(selectedPayType);
                                }

                                showCurrentCode();
                            }
                        }

                    }
                }

                // Only entries matching both dcu_num and pay_type are left checked, so the dialog
                // marks the new choice the next time it opens.
                for (PayTypeEntity entity : payTypeList) {
                    entity.setChecked(entity.getDcu_num().equals(selectedPayType.getDcu_num())
                            && entity.getPay_type() == selectedPayType.getPay_type());
                }
                payTypeDialog.prepareDialog().dismiss();
            }
        });
        payTypeDialog.prepareDialog().show();
    }

    /**
     * Skins the card by pay type. Pay types 1 and 6 always get the meal-supply look, whatever
     * their card type. Other pay types choose by card_type, and any card_type outside 0–2 falls
     * back to the meal-supply look. For example, pay_type 3 with card_type 1 gets the activity
     * background and the yellow header.
     */
    private void applyPayTypeStyle(PayTypeEntity payTypeEntity) {
        if (payTypeEntity.getPay_type() == 1 ||
                payTypeEntity.getPay_type() ==6) {
            mBgLayout.setBackgroundResource(R.drawable.bg_card_meal_supply);
            tvPayCode.setBackgroundResource(R.drawable.img_payment_code_head);
        } else {
            switch (payTypeEntity.getCard_type()) {
                case 0:// 外勤卡
                    mBgLayout.setBackgroundResource(R.drawable.bg_card_extra_work);
                    tvPayCode.setBackgroundResource(R.drawable.img_payment_code_head_yellow);
                    break;
                case 1:// 活动卡
                    mBgLayout.setBackgroundResource(R.drawable.bg_card_activity);
                    tvPayCode.setBackgroundResource(R.drawable.img_payment_code_head_yellow);
                    break;
                case 2:// 临时卡
                    mBgLayout.setBackgroundResource(R.drawable.bg_card_temporary);
                    tvPayCode.setBackgroundResource(R.drawable.img_payment_code_head_yellow);
                    break;
                default:// 餐补
                    mBgLayout.setBackgroundResource(R.drawable.bg_card_meal_supply);
                    tvPayCode.setBackgroundResource(R.drawable.img_payment_code_head);
                    break;
            }
        }

        // The title and the balance label both show the pay name, replacing the defaults set in
        // initViews or onTitleModeChanged.
        mTitleTxt.setText(payTypeEntity.getPay_name());
        mScanBalanceTxt.setText(payTypeEntity.getPay_name());
    }

    /**
     * 暂停二维码刷新
     */
    public void pauseCodeRefresh() {
        // onResume still calls refreshPaymentCode. A task that a later showPaymentQrCode schedules
        // will poll once and then cancel itself on its first tick while this flag is false.
        codeRefreshEnabled = false;
        cancelRefreshTask();
    }

    /**
     * Only changes the flag; a task cancelled earlier does not restart until showPaymentQrCode
     * schedules a new one.
     */
    public void setRefreshEnabled(boolean enabled) {
        codeRefreshEnabled = enabled;
    }

    private void cancelRefreshTask() {
        if (refreshTask != null) {
            // The field keeps its value after cancel. Cancelling again is harmless, and because a
            // cancelled TimerTask cannot be rescheduled, a new task is built every time.
            refreshTask.cancel();
        }
    }

    public void refreshPaymentCode() {
        // Clears both guards so the next paid result and order detail are acted on again, and
        // resets the code counter.
        orderHandled = false;
        paymentHandled = false;
        refreshCount = 0;
        loadPayTypes();
        mCodeInvalid.setVisibility(View.GONE);
        // Removes any tap handler from the QR image and also hides the invalid-code notice.
        mSquareCodeIv.setOnClickListener(null);
    }

    private void openScanner() {
        if (MyApplication.isLogin) {
            int permissionFlag = 0;
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // checkOp exists from API 19. On older devices, or when the call throws,
            // permissionFlag stays 0 (MODE_ALLOWED) and the runtime permission check decides.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !TextUtils.isEmpty(AppOpsManager.OPSTR_CAMERA)) {
                try {
                    permissionFlag = appOpsManager.checkOp(AppOpsManager.OPSTR_CAMERA, android.os.Process.myUid(), context.getPackageName());
                } catch (Throwable e) {
                    e.printStackTrace();
                    ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
                    permissionFlag = 0;
                }
            }

            // 系统权限管理中相机被禁止时视为未授权
            if (permissionFlag == AppOpsManager.MODE_IGNORED) {
                permissionFlag = PackageManager.PERMISSION_DENIED;
            } else {
                // Every mode other than MODE_IGNORED, including MODE_ERRORED, is settled by
                // checkSelfPermission.
                permissionFlag = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            }
            Logger.e("permissionFlag=" + permissionFlag);
            if (permissionFlag != PackageManager.PERMISSION_GRANTED) {
                String title = context.getString(R.string.no_camera_permission);
                String description = context.getString(R.string.no_camera_permission);
                // context must be an Activity here, since it is cast; 10005 is the request code
                // passed to PermissionHelper.
                PermissionHelper.getInstance((Activity) context).requestPermission(permissionFlag, (Activity) context, Manifest.permission.CAMERA, 10005, title, description);
            } else {
                launchActivity(CaptureActivity.class);
            }
        } else {
            // A user who is not logged in is sent to the login screen instead of the scanner.
            launchActivity(ACT_Login.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_payment_code;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload payload) {

    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void onFragmentEvent(ApiError event) {
        // Any API error stops polling, which starts again only when showPaymentQrCode schedules a
        // new task.
        if (refreshTask != null) {
            refreshTask.cancel();
        }
    }

    /**
     * Shows the message in an alert whose only button dismisses it.
     */
    private void showErrorDialog(String message) {
        DIA_Alert.show(context, StringUtils.safeText(message), getString(R.string.i_know),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Incremented on every showPaymentQrCode call and reset to 0 by refreshPaymentCode.
     */
    private int refreshCount = 0;
    /**
     * The code currently shown and polled; while it is empty, the handler sends no query.
     */
    private String currentCodeNo = "";

    @Override
    public void showPaymentQrCode(PaymentQRCodeEntity codeEntity) {
        // The count rises even when codeEntity is null; in that case nothing else changes and
        // polling is not restarted.
        refreshCount++;
        if (codeEntity != null) {
            // Assigned before the emptiness check, so an empty code leaves the old image on screen
            // but stops the handler from querying.
            currentCodeNo = codeEntity.getCodeNo();
            Logger.e("当前在线二维码为：" + currentCodeNo);
            if (selectedPayType != null) {
                applyPayTypeStyle(selectedPayType);
            }
            String code = codeEntity.getCodeNo();
            if (!TextUtils.isEmpty(code)) {
                Bitmap mBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_logo);
                // The QR side is 80% of the screen width, for example 864 px on a 1080 px wide
                // screen, and ic_logo is passed in as the logo.
                Bitmap codemap = QrCodeUtil.createQrCodeWithLogo(code, (int) (DisplayUtil.getScreenWidth(getActivity()) * 0.8),
                        mBitmap);
                // mSquareCodeIv is null once unbind has run, so a reply that arrives late draws
                // nothing.
                if (codemap != null && mSquareCodeIv != null) {
                    mSquareCodeIv.setVisibility(View.VISIBLE);
                    mSquareCodeIv.setImageBitmap(codemap);
                }
            }
            if (refreshTask != null) {
                refreshTask.cancel();
            }
            refreshTask = new RefreshTask();
            // Polls at once and then every 1000 ms; schedule throws if refreshTimer was already
            // cancelled in onDestroy.
            refreshTimer.schedule(refreshTask, 0, 1000);
            setLoadingState(false);
        }
    }

    @Override
    public void showPaymentQrCodes(List<PaymentQRCodeEntity> paymentQRCodeEntities) {
        Logger.e("离线二维码获取成功" + paymentQRCodeEntities.toString());
        // The offline list and its cache are replaced only by a non-empty reply, so an empty reply
        // keeps the earlier codes.
        if (ListUtils.isNotEmpty(paymentQRCodeEntities)) {
            offlineCodeList = paymentQRCodeEntities;
            dataCache.putList("paymentCodeList", paymentQRCodeEntities);

            Logger.e("离线图片保存个数：=" + dataCache.getList("paymentCodeList", PaymentQRCodeEntity.class).size());
        }
        // Always ends by requesting the online code for selectedPayType, with scope "server" and 1
        // as the fourth argument, so selectedPayType must already be set when this callback runs.
        onlinePresenter.onPlayerUpdate(userId, "server", selectedPayType.getPay_type(),
                1, selectedPayType.getDcu_num(), false);
    }

    @Override
    public void showPayTypes(List<PayTypeEntity> payTypeEntities) {
        // A null or empty list changes nothing, leaving the previous list and choice in place.
        if (ListUtils.isNotEmpty(payTypeEntities)) {

            // The first pay type becomes the default and is checked for the selector. The list is
            // cached for offline use by loadPayTypes. Unlike the other code requests, this one
            // passes 2 as the fourth argument.
            payTypeEntities.get(0).setChecked(true);
            payTypeList = payTypeEntities;
            dataCache.putList("payTypeEntityList", payTypeEntities);

            selectedPayType = payTypeEntities.get(0);
            onlinePresenter.onPlayerUpdate(userId, userScope, selectedPayType.getPay_type(),
                    2, selectedPayType.getDcu_num(), false);
        }
    }

    @Override
    public void showPaymentResult(PaymentResultEntity paymentResultEntity) {

        // Only an is_pay value of "1" counts as paid; any other value, or a null entity, leaves
        // polling running.
        if (paymentResultEntity != null && !TextUtils.isEmpty(paymentResultEntity.getIs_pay())) {
            if (paymentResultEntity.getIs_pay().equals("1") && !paymentHandled) {
                // The guard is set first, so replies already queued by the one-second polling
                // repeat neither the toast nor the presenter call.
                paymentHandled = true;
                if (refreshTask != null) {
                    refreshTask.cancel();
                }
                ToastUtil.show(getContext(), "支付成功！", true);
                // Hands the pay number to the order-info presenter, whose view here is this
                // fragment.
                paymentResultPresenter.onTextChanged(paymentResultEntity.getPay_no());
            }

        }

    }

    @Override
    public void showOrderInfo(OrderInfoBean orderInfo) {
        if (orderInfo != null) {
            Bundle bundle = new Bundle();
            // Each amount is turned into a string and formatted by DecimalFormatUtil. The key
            // names, including "acount", are the extras that the success screen receives.
            bundle.putString("acount", DecimalFormatUtil.formatAmount(String.valueOf(orderInfo.getPayMoney())));
            bundle.putString("payType", orderInfo.getPayName());
            bundle.putString("discountMoney", DecimalFormatUtil.formatAmount(String.valueOf(orderInfo.getDiscountMoney())));
            bundle.putString("orderMoney", DecimalFormatUtil.formatAmount(String.valueOf(orderInfo.getOrderMoney())));
            bundle.putString("shopWindowName", orderInfo.getShopWindowName());
            bundle.putString("shopName", orderInfo.getShopName());
            launchActivity(ACT_ScanPaySuccess.class, bundle);
        }
    }

    @Override
    public void showOrderDetail(OrderDetailEntity entity) {
        // Only the first detail in each refresh cycle opens the pay-success screen.
        if (!orderHandled) {
            orderHandled = true;
            ActivityNavigator.openPaySuccess(context, entity);
            // In home mode the host activity stays open; otherwise it is finished after the
            // success screen is launched.
            if (!isHomePayment) {
                getActivity().finish();
            }
        }
    }


    /**
     * Runs on refreshTimer's background thread, so it only posts a message and leaves the
     * presenter call to refreshHandler.
     */
    class RefreshTask extends TimerTask {
        @Override
        public void run() {
            // When refresh is disabled the task cancels itself, but this run still posts one last
            // message because there is no return.
            if (!codeRefreshEnabled) {
                cancelRefreshTask();
            }

            Message message = new Message();
            message.what = REFRESH_QR_CODE;
            refreshHandler.sendMessage(message);
        }
    }

    /**
     * Daemon timer shared by every RefreshTask. It is cancelled in onDestroy, after which it
     * accepts no new task.
     */
    private Timer refreshTimer = new Timer(true);
    private static final int REFRESH_QR_CODE = 1;
    /**
     * The Handler is created on the thread that builds the fragment, normally the main thread, so
     * handleMessage runs there.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == REFRESH_QR_CODE) {
                // Without a pay type or a code there is nothing to query; ticks are also skipped
                // while offline.
                if (selectedPayType == null) {
                    return;
                }

                if (TextUtils.isEmpty(currentCodeNo)) {
                    return;
                }

                if (NetStatusHelper.isNetworkConnected(getActivity())) {
                    // Asks the online presenter about the code on screen, once per tick.
                    onlinePresenter.onPlayerText(currentCodeNo);
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops polling once the view is gone; the timer thread remains until onDestroy.
        if (refreshTask != null) {
            refreshTask.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    /**
     * Draws the first cached code whatever pay type it belongs to. The card style is applied only
     * after a pay type has been selected, so a first load keeps the layout's own look.
     */
    private void loadOfflineCode() {
        if (offlineCodeList != null && offlineCodeList.size() != 0) {
            PaymentQRCodeEntity codeEntity = offlineCodeList.get(0);

            if (codeEntity != null) {
                currentCodeNo = codeEntity.getCodeNo();
                Logger.e("当前离线二维码为：" + currentCodeNo);
                if (selectedPayType != null) {
                    applyPayTypeStyle(selectedPayType);
                }

                showCurrentCode();
            }
        } else {
            Logger.e("当前没有离线二维码");
        }
    }

    /**
     * 显示二维码
     */
    private void showCurrentCode() {
        // Draws the code the same way showPaymentQrCode does, but from currentCodeNo; an empty
        // code leaves the current image unchanged.
        if (!TextUtils.isEmpty(currentCodeNo)) {
            Bitmap mBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_logo);
            Bitmap codemap = QrCodeUtil.createQrCodeWithLogo(currentCodeNo, (int) (DisplayUtil.getScreenWidth(getActivity()) * 0.8),
                    mBitmap);
            if (codemap != null && mSquareCodeIv != null) {
                mSquareCodeIv.setVisibility(View.VISIBLE);
                mSquareCodeIv.setImageBitmap(codemap);
            }
        }
    }

    private void setLoadingState(boolean isLoading) {

    }

    @Override
    protected void onTitleModeChanged(int newMode, Bundle extra) {
        switch (newMode) {
            // Mode 1003 restores the default title and balance label; every other mode is ignored.
            case 1003:
                mTitleTxt.setText(context.getString(R.string.my_payment_code));
                mScanBalanceTxt.setText(context.getString(R.string.scan_meal_balance));
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.rb_change_to_scan, R.id.iv_arrow_left, R.id.ll_meal_balance})
    public void onClick(View view) {
        // A single handler serves the three views bound with listeners. iv_arrow_left finishes the
        // activity, rb_change_to_scan opens the scanner, and ll_meal_balance opens the pay-type
        // selector.
        switch (view.getId()) {
            case R.id.iv_arrow_left:
                getActivity().finish();
                break;
            case R.id.rb_change_to_scan:
                openScanner();
                break;
            case R.id.ll_meal_balance:
                showPayTypeSelector();
                break;
            default:
                break;
        }
    }
}
