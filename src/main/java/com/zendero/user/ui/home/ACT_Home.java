/*
 * Hosts the main screen, where a one-row list of module tabs switches the fl_home container
 * between fragments for home, map, order, category, mine, payment code and web pages. The tab list
 * comes from the app-data presenter; showAppData, or any error callback falling back to default
 * tabs, feeds buildHomeItems. buildHomeItems hands each module its data, puts a payment-code item
 * in the middle when the user has meal-pay privilege, and routes adapter clicks to openAppItem and
 * switchFragment. Other presenters report back through the implemented view interfaces to drive
 * the red-envelope icon and dialog, the automatic switch to the payment code, version updates and
 * receipt-authorization dialogs. A daemon timer restarts the QR-code service every ten minutes
 * while logged in, and onDestroy stops it and the handlers.
 */
package com.zendero.user.ui.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.AppUtils;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.netstatus.NetStateReceiver;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_HomeList;
import com.zendero.user.bean.AppDataBean;
import com.zendero.user.bean.AppPaymentCodeBean;
import com.zendero.user.bean.AppVersionEntity;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.NotifyEntity;
import com.zendero.user.bean.OrderReceiptEntity;
import com.zendero.user.bean.RedEnvelopeEntity;
import com.zendero.user.bean.UserCouponEntity;
import com.zendero.user.request.OrderPayRequest;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.dialog.DIA_Confirm;
import com.zendero.user.dialog.DIA_RedEnvelopes;
import com.zendero.user.dialog.DIA_UpdateVersionNew;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.presenter.IAppVersionPresenter;
import com.zendero.user.presenter.ILoginGuardPresenter;
import com.zendero.user.presenter.IUserInfoPresenter;
import com.zendero.user.callback2.IntCallback;
import com.zendero.user.callback2.RequestCallback;
import com.zendero.user.presenter.impl.LoginGuardPresenter;
import com.zendero.user.presenter.impl.OrderReceiptPresenter;
import com.zendero.user.presenter.impl.RedEnvelopePresenter;
import com.zendero.user.presenter.impl.AppDataPresenter;
import com.zendero.user.presenter.impl.AppVersionPresenter;
import com.zendero.user.presenter.impl.UserInfoPresenter2;
import com.zendero.user.view.ReminderView;
import com.zendero.user.view.AppDataView;
import com.zendero.user.view.UserCouponView;
import com.zendero.user.view.VersionView;
import com.zendero.user.view.UserEntityCallback;
import com.zendero.user.view.GenericDataCallback;
import com.zendero.user.service.QrCodeService;
import com.zendero.user.ui.login.ACT_Login;
import com.zendero.user.ui.mine.FRA_PaymentCode;
import com.zendero.user.ui.restaurant.FRA_MapRestaurant;
import com.zendero.user.util.RapidClickChecker;
import com.zendero.user.util.IndexedCallback;
import com.zendero.user.util.PermissionHelper;
import com.zendero.user.util.PermissionHelper2;
import com.zendero.user.util.UserPrivilege;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.zxing.CaptureActivity;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;

public class ACT_Home extends BaseActivity implements View.OnClickListener, ReminderView,
        AppDataView, UserCouponView, VersionView,
        UserEntityCallback, GenericDataCallback<ArrayList<OrderReceiptEntity>> {

    public static final String GO_TO_PAY = "go_to_pay";

    /**
     * The fragment now visible in fl_home; switchFragment hides it and replaces it, so it must
     * always point at an added fragment.
     */
    private Fragment currentFragment;
    private FRA_HomeMy homeFragment;
    private FRA_Order orderFragment;
    private FRA_Category categoryFragment;
    private FRA_MineList mineFragment;
    private FRA_MapRestaurant mapFragment;
    private FRA_PaymentCode paymentCodeFragment;
    private FRA_CommonWebView webFragment;

    /**
     * Latest notice text from the red-envelope presenter, handed to each new red-envelope dialog.
     */
    private String redEnvelopeCode;
    private ADA_HomeList homeAdapter;
    private UserCouponEntity userCoupon;
    private DIA_RedEnvelopes redEnvelopesDialog;
    private PreferenceHelper loadingDialog;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.rl_home_layout)
    RelativeLayout rlHomeLyout;
    @Bind(R.id.im_redEnvelope)
    ImageView imRedEnvelope;

    /**
     * Set by title mode 1014 so that the next query result opens the red-envelope dialog once.
     */
    private boolean pendingRedEnvelope;
    private RedEnvelopePresenter redEnvelopePresenter = new RedEnvelopePresenter(this, this);
    private IAppVersionPresenter appListPresenter = new AppVersionPresenter(this, this);
    private IntCallback homeDataPresenter = new AppDataPresenter(mContext, this);
    private RequestCallback userPresenter = new OrderReceiptPresenter(this, this);
    private IUserInfoPresenter dataPresenter = new UserInfoPresenter2(this, this);
    /**
     * Shared by the query (request type 0) and the grab (type 1); its request type tells
     * showUserCoupon and showNotice which request they are answering.
     */
    private RedEnvelopeEntity redEnvelopeRequest = new RedEnvelopeEntity();

    @Bind(R.id.v_payment_code)
    View vPaymentCode;
    private BroadcastReceiver receiver;
    /**
     * A daemon timer, so its thread does not keep the process alive.
     */
    private Timer refreshTimer = new Timer(true);
    /**
     * Runs on the timer thread and only posts message 1, leaving the service start to the
     * main-thread handler.
     */
    private TimerTask refreshTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            refreshHandler.sendMessage(message);
        }
    };

    private void startQrCodeService() {
        if (MyApplication.isLogin) {
            startService(new Intent(mContext, QrCodeService.class));
        }
    }

    /**
     * Created with the constructing thread's looper, the main thread, so startQrCodeService runs
     * there.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                startQrCodeService();
            }
        }
    };

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Delivered on the main thread by the event bus; only category 11 triggers a red-envelope
     * refresh, and null or other categories are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveOrder(NotifyEntity entity) {
        if (entity != null) {
            switch (entity.getCategory()) {
                case 11:
                    refreshRedEnvelopeState();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return rlHomeLyout;
    }

    @Override
    protected void handleExtras(Bundle extras) {

    }

    @Override
    protected void onPayloadReceived(ActivityPayload activityPayload) {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.act_home;
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected boolean isTranslucentStatusBar() {
        return true;
    }

    @Override
    protected boolean isOverrideTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return null;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initViews() {
        // Drops the window background so only the layout draws.
        getWindow().setBackgroundDrawable(null);
        loadingDialog = new PreferenceHelper(mContext);
        homeFragment = new FRA_HomeMy();
        new FRA_Order();
        orderFragment = FRA_Order.newInstance(!MyApplication.isLogin);
        categoryFragment = new FRA_Category();
        mineFragment = new FRA_MineList();
        mapFragment = FRA_MapRestaurant.newInstance(true);
        new FRA_PaymentCode();
        paymentCodeFragment = FRA_PaymentCode.newInstance(true);
        // Add default tab
        if (!homeFragment.isAdded()) {
            currentFragment = homeFragment;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_home, homeFragment);
            transaction.commitAllowingStateLoss();
        }
        // The mine fragment reports an unread count, which is copied onto the tab adapter.
        mineFragment.setCallback(new IndexedCallback<String>() {
            @Override
            public void onItemClick(int pos, String item) {
                homeAdapter.setUnreadCount(item);
            }
        });
        // Default request app list
        homeAdapter = new ADA_HomeList(mContext);
        // With a connection the app data, version and receipt requests start; without one the
        // default tabs are built at once.
        if (NetStatusHelper.isNetworkAvailable(mContext)) {
            homeDataPresenter.onIndex(AppUtils.getAppInfo(mContext));
            appListPresenter.onTextReady("company_app");
            userPresenter.onRequest(null);
            if (MyApplication.isLogin) {
                dataPresenter.onTextChosen(AppConstants.DEFAULT_TYPE);
            }
        } else {
            applyAppList(null);
        }
        // QrCode periodical refresh
        refreshTimer.schedule(refreshTask, 0L, 600000L);
        NetStateReceiver.register(mContext);
        // Select the middle item and open it
        vPaymentCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) ((homeAdapter.getItems().size() - 1) * 0.5);
                homeAdapter.selectByPosition(position);
                AppDataBean bean = homeAdapter.getSelectedBean();
                openAppItem(bean);
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback callback) {
        super.onNetworkConnected(callback);
        startQrCodeService();
    }

    /**
     * Falls back to the default tabs when the list is empty
     */
    private void applyAppList(List<AppDataBean> beans) {
        // Null or empty input yields four default tabs (home, map, order, mine), so the bar is
        // never built from nothing.
        if (ListUtils.isEmpty(beans)) {
            String homeName = mContext.getString(R.string.home);
            String mapName = mContext.getString(R.string.map);
            String orderName = mContext.getString(R.string.order);
            String mineName = mContext.getString(R.string.mine);
            beans = new ArrayList<>();
            beans.add(new AppDataBean("indexHome", 1, homeName));
            beans.add(new AppDataBean("indexMap", 1, mapName));
            beans.add(new AppDataBean("indexOrder", 1, orderName, 1));
            beans.add(new AppDataBean("indexMine", 1, mineName));
        }
        buildHomeItems(beans);
    }

    private void refreshRedEnvelopeState() {
        // Logged in: query coupons with request type 0 when online, and always ask whether to show
        // the payment code. Logged out: hide the red-envelope icon.
        if (MyApplication.isLogin) {
            if (NetStatusHelper.isNetworkAvailable(mContext)) {
                redEnvelopeRequest.setRequestType(0);
                redEnvelopePresenter.onRedEnvelope(redEnvelopeRequest);
            }
            paymentCodePresenter.onTextAvailable(AppConstants.DEFAULT_TYPE);
        } else {
            imRedEnvelope.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick(R.id.im_redEnvelope)
    public void onClick(View view) {
        // The red-envelope image opens the dialog with this activity as its listener, so the
        // dialog's grab button (iv_grab) comes back here and sends a type 1 request, but only once
        // a coupon is known.
        switch (view.getId()) {
            case R.id.im_redEnvelope:
                redEnvelopesDialog = new DIA_RedEnvelopes(mContext, redEnvelopeCode);
                redEnvelopesDialog.setOpenListener(this);
                redEnvelopesDialog.prepareDialog().show();
                break;
            case R.id.iv_grab:
                if(userCoupon != null){
                    redEnvelopeRequest.setCoupon_id(userCoupon.getCoupon_id());
                    redEnvelopeRequest.setUser_id(userCoupon.getUser_id());
                    redEnvelopeRequest.setRequestType(1);
                    redEnvelopePresenter.onRedEnvelope(redEnvelopeRequest);
                }
                break;
        }
    }

    private ILoginGuardPresenter paymentCodePresenter = new LoginGuardPresenter(this, this);

    @Override
    protected void onResume() {
        // Refreshed on each resume so the icon follows login and coupon changes made elsewhere.
        super.onResume();
        refreshRedEnvelopeState();
    }

    @Override
    public void onError(ApiError ex) {
        if (ex != null) {
            switch (ex.getCode()) {
                case "1001":
                case "1002":
                    imRedEnvelope.setVisibility(View.GONE);
                    break;
                case "app_data_error":
                    applyAppList(null);
                    break;
                default:
                    applyAppList(null);
                    break;
            }
        }
    }

    @Override
    public void showError(String msg) {
        // Both branches rebuild the default tabs; msg must not be null, since switching on a null
        // String throws NullPointerException.
        switch (msg) {
            case "app_data_error":
                applyAppList(null);
                break;
            default:
                applyAppList(null);
                break;
        }
    }

    @Override
    public void showFailure(String info) {
        // Same fallback as showError; info must not be null for the switch.
        switch (info) {
            case "app_data_error":
                applyAppList(null);
                break;
            default:
                applyAppList(null);
                break;
        }
    }

    /**
     * Switch different fragment
     */
    public void switchFragment(Fragment from, Fragment to) {
        // Does nothing when the target is already current. A first visit adds the fragment, while
        // a later visit shows it again and reloads its data. commitAllowingStateLoss allows the
        // switch after state has been saved.
        if (currentFragment != to) {
            currentFragment = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.fl_home, to).commitAllowingStateLoss();
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss();
                // For reloading data
                refreshFragment(to);
            }
            applyBrightness(to);
        }
    }

    /**
     * Reloads the data of a fragment that is shown again
     */
    private void refreshFragment(Fragment fragment) {
        if (fragment instanceof FRA_HomeMy) {
            refreshRedEnvelopeState();
        } else if (fragment instanceof FRA_Category) {
            ((FRA_Category) fragment).reloadData();
        } else if (fragment instanceof FRA_Order) {
            ((FRA_Order) fragment).refreshOrders();
        } else if (fragment instanceof FRA_MineList) {
            ((FRA_MineList) fragment).refreshData();
        } else if (fragment instanceof FRA_PaymentCode) {
            ((FRA_PaymentCode) fragment).refreshPaymentCode();
        }
    }

    /**
     * The payment-code page gets full brightness (255) and code refresh; any other page restores
     * system brightness and pauses the code refresh.
     */
    private void applyBrightness(Fragment fragment) {
        if (fragment instanceof FRA_PaymentCode) {
            paymentCodeFragment.setRefreshEnabled(true);
            DisplayUtil.setBrightness(255, mContext);
        } else {
            paymentCodeFragment.setRefreshEnabled(false);
            DisplayUtil.setBrightness(DisplayUtil.getSystemBrightness(mContext), mContext);
            paymentCodeFragment.pauseCodeRefresh();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 10005 only checks the first permission, camera: granted opens the scanner, denied opens
        // the permission settings. 10004 tells the home fragment that location was granted.
        if (requestCode == 10005) {
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.CAMERA)) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission is allowed, go to scan
                    launch(CaptureActivity.class);
                } else {
                    new PermissionHelper2(mContext).openPermissionSetting(mContext);
                }
            }
        } else if (requestCode == 10004) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                homeFragment.setLocationGranted(true);
            }
        }
    }

    /**
     * Called by PermissionGen when request 102 is granted.
     */
    @PermissionSuccess(requestCode = 102)
    public void openScanner() {
        launch(CaptureActivity.class);
    }

    /**
     * On refusal of request 102, an alert offers to open the app settings.
     */
    @PermissionFail(requestCode = 102)
    public void onScanPermissionDenied() {
        DIA_Alert.show(mContext, getString(R.string.sd_permission_refused), getString(R.string.go_setting),
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        dialog.dismiss();
                        PermissionHelper.getInstance(ACT_Home.this).openAppSettings(mContext, getString(R.string.sdcard_refused), false);
                    }
                });
    }

    /**
     * On location refusal, asks again with the same code 10004, whose result is handled in
     * onRequestPermissionsResult.
     */
    @PermissionFail(requestCode = 10004)
    public void requestLocationPermission() {
        String title = mContext.getString(R.string.location_failed_msg);
        String tips = mContext.getString(R.string.location_failed_msg);
        PermissionHelper.getInstance(activity).requestPermission(-1, activity, Manifest.permission.ACCESS_COARSE_LOCATION, 10004, title, tips);
    }

    /**
     * False for 2000 ms after a first back press; a second press in that window reaches
     * super.onKeyUp.
     */
    boolean canExit = true;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // First back press shows the exit tip and is consumed; the posted runnable re-arms it
        // after 2000 ms.
        if (keyCode == KeyEvent.KEYCODE_BACK && canExit) {
            ToastUtil.show(mContext, mContext.getResources().getString(R.string.tip_exit), false);
            canExit = false;
            exitHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    canExit = true;
                }
            }, 2000);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private Handler exitHandler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending exit and refresh messages are removed and the timer cancelled, so nothing runs
        // against the destroyed activity; the update receiver exists only if showVersion ran.
        exitHandler.removeCallbacksAndMessages(null);
        refreshTimer.cancel();
        refreshHandler.removeCallbacksAndMessages(null);
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        NetStateReceiver.unregister(mContext);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Opens the module in extra DataBean; for the order tab, extra DataInt picks the sub-tab.
        // The adapter selection is updated to match.
        AppDataBean bean = (AppDataBean) intent.getSerializableExtra("DataBean");
        Integer tab = (Integer) intent.getSerializableExtra("DataInt");
        openAppItem(bean);
        if (bean != null && bean.getKey().equals("indexOrder")) {
            orderFragment.selectTab(tab);
        }
        if (homeAdapter != null) {
            homeAdapter.setSelectedBean(bean);
        }
    }

    /**
     * Skipping super keeps the fragment manager's state out of the bundle, so a recreated activity
     * does not restore old fragments next to those initViews adds.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Don't reserve any fragment state
    }

    @Override
    public void showVersion(AppVersionEntity entity) {
        // The returned receiver is kept so onDestroy can unregister it.
        receiver = DIA_UpdateVersionNew.showUpdate(mContext, entity, false);
    }

    @Override
    public void showUnreadMessageCount(String count) {
        if (homeAdapter != null) {
            homeAdapter.setUnreadCount(count);
        }
    }

    @Override
    public void showAppData(List<AppDataBean> beans) {
        // Builds the tabs from server data, then tells the presenter it may clear its state.
        applyAppList(beans);
        homeDataPresenter.onCleared();
    }

    private void buildHomeItems(List<AppDataBean> beans) {
        List<AppDataBean> adds = new ArrayList<>();
        // Only items with show == 1 are kept. Known keys pass non-empty data to their fragment and
        // stay, and indexMap stays with no data. Any other key stays only with a non-empty open
        // URL and non-zero open type; otherwise continue skips it.
        for (AppDataBean bean : beans) {
            if (bean.getShow() == 1) {
                switch (bean.getKey()) {
                    case "indexHome":
                        if (bean.getDataList() != null && bean.getDataList().size() > 0) {
                            homeFragment.applyAppData(bean.getDataList());
                        }
                        break;
                    case "indexCategory":
                        if (bean.getDataList() != null && bean.getDataList().size() > 0) {
                            categoryFragment.handleAppData(bean.getDataList());
                        }
                        break;
                    case "indexOrder":
                        if (bean.getDataList() != null && bean.getDataList().size() > 0) {
                            orderFragment.applyAppData(bean.getDataList());
                        }
                        break;
                    case "indexMine":
                        if (bean.getMineDataList() != null && bean.getMineDataList().size() > 0) {
                            mineFragment.buildMineItems(bean.getMineDataList());
                        }
                        break;
                    case "indexMap":
                        break;
                    default:
                        if (!TextUtils.isEmpty(bean.getOpenUrl()) && bean.getOpenType() != 0) {
                            break;
                        }
                        continue;
                }
                adds.add(bean);
            }
        }
        // Insert the payment code item in the middle
        new ArrayList<>();
        // Without meal-pay privilege there is no payment item and the payment shortcut view is
        // hidden.
        if (UserPrivilege.hasMealPay()) {
            adds = insertPaymentCodeItem(adds);
            vPaymentCode.setVisibility(View.VISIBLE);
        } else {
            vPaymentCode.setVisibility(View.GONE);
        }
        // The column count must not be 0, so an empty visible list with no payment privilege
        // gets one column.
        GridLayoutManager manager = new GridLayoutManager(mContext, Math.max(1, adds.size()));
        recyclerView.setLayoutManager(manager);

        if (homeAdapter == null) {
            homeAdapter = new ADA_HomeList(mContext);
        }
        if (homeAdapter != null) {
            homeAdapter.setItems(adds);
            recyclerView.setAdapter(homeAdapter);
            // Items with needLogin == 1 send a logged-out user to login instead of opening.
            homeAdapter.setItemListener(new IndexedCallback<AppDataBean>() {
                @Override
                public void onItemClick(int position, AppDataBean bean) {
                    if (bean.getNeedLogin() == 1 && !MyApplication.isLogin) {
                        ActivityNavigator.openLogin(mContext);
                    } else {
                        openAppItem(bean);
                    }
                }
            });
        }
    }

    @Override
    public void showPaymentCode(AppPaymentCodeBean bean) {
        // Switches only when is_show is "1" and the user has meal-pay privilege, then highlights
        // the middle item, where the payment code sits.
        if (bean == null || TextUtils.isEmpty(bean.getIs_show()))
            return;
        if (bean.getIs_show().equals("1") && UserPrivilege.hasMealPay()) {
            switchFragment(currentFragment, paymentCodeFragment);
            int position = (int) ((homeAdapter.getItems().size() - 1) * 0.5);
            homeAdapter.selectByPosition(position);
        }
    }

    /**
     * Opens the tab or web page of an application module
     */
    private void openAppItem(AppDataBean bean) {
        if (bean != null) {
            // Fixed keys map to the fragments built in initViews; any other key creates a new web
            // fragment from the item's name and URL on each call, which switchFragment then adds.
            switch (bean.getKey()) {
                case "indexHome":
                    switchFragment(currentFragment, homeFragment);
                    break;
                case "indexCategory":
                    switchFragment(currentFragment, categoryFragment);
                    break;
                case "indexOrder":
                    switchFragment(currentFragment, orderFragment);
                    break;
                case "indexMine":
                    switchFragment(currentFragment, mineFragment);
                    break;
                case "indexMap":
                    switchFragment(currentFragment, mapFragment);
                    break;
                case "indexPaymentCode":
                    switchFragment(currentFragment, paymentCodeFragment);
                    break;
                default:
                    webFragment = FRA_CommonWebView.newInstance(bean.getName(), bean.getOpenUrl(), null);
                    switchFragment(currentFragment, webFragment);
                    break;
            }
        }
    }

    /**
     * Insert the paymentCode into index at 0.5
     */
    private List<AppDataBean> insertPaymentCodeItem(List<AppDataBean> beans) {
        List<AppDataBean> adds = new ArrayList<>();
        // The payment item goes before index size * 0.5: with 4 items, middle = 2 and it lands at
        // index 2 of 5. With 1 item it lands at index 0. An empty list gets no payment item, since
        // the loop never runs.
        int middle = (int) (beans.size() * 0.5);
        for (int j = 0; j < beans.size(); j++) {
            if (j == middle) {
                AppDataBean vipPaymentCode = new AppDataBean();
                vipPaymentCode.setKey("indexPaymentCode");
                vipPaymentCode.setShow(1);
                adds.add(vipPaymentCode);
            }
            adds.add(beans.get(j));
        }
        return adds;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.e("onStop");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.e("onStart");
    }

    @Override
    public void showData(ArrayList<OrderReceiptEntity> data) {
        // One confirm dialog per receipt. Its right button, guarded against rapid clicks, sends
        // the order id with status "1", and the request's callback shows a toast for success or
        // failure.
        if (ListUtils.isNotEmpty(data)) {
            for (OrderReceiptEntity i : data) {
                NotifyEntity entity = new NotifyEntity();
                entity.setContent(i.getContent());
                entity.setOrderId(i.getOrder_id());
                entity.setCategory(21);
                final NotifyEntity notifyEntity = entity;
                DIA_Confirm dialog = new DIA_Confirm(this.mContext);
                final CommonRequestBean requestBean = new CommonRequestBean();
                final OrderPayRequest orderPayRequest = new OrderPayRequest(new ResultCallback<String>() {
                    @Override
                    public void onSuccess(int statusCode, String resultText) {
                        ToastUtil.show(mContext, "授权成功", false);
                    }

                    @Override
                    public void onSuccessMessage(String successMessage) {

                    }


                    @Override
                    public void onFailure(String fail) {
                        ToastUtil.show(mContext, "授权失败", false);
                    }

                    @Override
                    public void onError(ApiError error) {
                        ToastUtil.show(mContext, "授权失败", false);
                    }
                });
                dialog.setTitle(notifyEntity.getContent());
                dialog.setLeftButton(mContext.getString(R.string.cancel), new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int i) {
                        dialog.dismiss();

                    }
                });
                dialog.setRightButton("允许餐厅收款", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int i) {
                        if (!RapidClickChecker.isRapidClick()) {
                            requestBean.setId(notifyEntity.getOrderId());
                            requestBean.setStatus("1");
                            ToastUtil.show(mContext, "正在加载中...,请稍后", false);
                            orderPayRequest.onRequest(requestBean);
                            dialog.dismiss();
                        }
                    }
                });
                dialog.prepareDialog().show();
            }

        }
    }

    @Override
    protected void onTitleModeChanged(int mode, Bundle bundle) {
        // 1003 reloads app data when online. 1006 sets meal_pay to -1 on the stored user and
        // rebuilds the default tabs. 1013 and 1015 return to home and mark its tab. 1014 arms the
        // pending red-envelope dialog.
        switch (mode) {
            case 1003:
                if (NetStatusHelper.isNetworkAvailable(mContext)) {
                    homeDataPresenter.onIndex(AppUtils.getAppInfo(mContext));
                }
                break;
            case 1006:
                UserEntity entity = ACT_Login.loadCurrentUser();
                entity.setMeal_pay(-1);
                MyApplication.initDataBase().insertOrReplace(UserEntity.class, entity);
                applyAppList(null);
                break;
            case 1013:
            case 1015:
                switchFragment(currentFragment, homeFragment);
                if (homeAdapter != null) {
                    AppDataBean bean = new AppDataBean("indexHome", 1);
                    homeAdapter.setSelectedBean(bean);
                }
                break;
            case 1014:
                pendingRedEnvelope = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void showUserCoupon(UserCouponEntity entity) {
        userCoupon = entity;
        // After a grab (type 1) the presenter is told to continue; after a query the icon shows
        // only when a coupon id is present.
        if(redEnvelopeRequest.getRequestType() == 1){
            redEnvelopePresenter.onRedEnvelopeEmpty();
        }else {
            if (entity == null || entity.getCoupon_id() == null) {
                imRedEnvelope.setVisibility(View.GONE);
            } else {
                imRedEnvelope.setVisibility(View.VISIBLE);
                redEnvelopePresenter.onRedEnvelopeEmpty();
            }
        }
    }

    @Override
    public void showNotice(String notice) {
        redEnvelopeCode = notice;
        
        // After a grab, waits 2000 ms, shows the opened amount, then refreshes, which sets the
        // request type back to 0. After a query, the dialog opens only if 1014 armed it.
        if(redEnvelopeRequest.getRequestType() == 1){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    redEnvelopesDialog.showOpenedResult(userCoupon.getAmount(), redEnvelopeCode);
                    refreshRedEnvelopeState();
                }
            }, 2000);

        }else {
            if (pendingRedEnvelope) {
                // The flag is true here, so this clears it and the dialog opens once per arming.
                pendingRedEnvelope = pendingRedEnvelope ? false : true;
                redEnvelopesDialog = new DIA_RedEnvelopes(mContext, notice);
                redEnvelopesDialog.setOpenListener(this);
                redEnvelopesDialog.prepareDialog().show();
            }
        }
    }

    @Override
    public void showUser(UserEntity entity) {
        // A non-null user is written to the local database, replacing any stored copy.
        if (entity != null) {
            MyApplication.initDataBase().insertOrReplace(UserEntity.class, entity);
        }
    }
}
