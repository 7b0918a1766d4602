/*
 * Hosts the main tabbed screen: one frame swaps between a home fragment, a payment-code fragment
 * and a mine fragment, driven by the tab bar and scan button through switchFragment. initViews
 * reads the locally stored user. With a user, it starts a ten-minute timer that relaunches
 * QrCodeService and a HomeHandler loop that refreshes the token shortly before it expires; without
 * one, it returns to login. Presenters created as fields call back into the view methods at the
 * end, which write results to PreferenceHelper, toggle the tab badge or store the refreshed user.
 * Token state lives in static fields shared by HomeHandler, isTokenExpiring and showNewUser.
 */
package com.zendero.user.newui.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.AppVersionEntity;
import com.zendero.user.bean.FreePaymentInfo;
import com.zendero.user.bean.LimitStandard;
import com.zendero.user.bean.PayTypeEntity;
import com.zendero.user.bean.PaymentQRCodeEntity;
import com.zendero.user.bean.PaymentResultEntity;
import com.zendero.user.bean.SettingParamsEntity;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.dialog.DIA_UpdateVersionNew;
import com.zendero.user.presenter.IAppVersionPresenter;
import com.zendero.user.presenter.IFreePaymentPresenter;
import com.zendero.user.presenter.ILoginGuardPresenter;
import com.zendero.user.presenter.INewUserPresenter;
import com.zendero.user.presenter.IPaymentQRCodePresenter;
import com.zendero.user.presenter.ISettingParamsPresenter;
import com.zendero.user.presenter.impl.AppVersionPresenter;
import com.zendero.user.presenter.impl.FreePaymentPresenter;
import com.zendero.user.presenter.impl.LoginGuardPresenter;
import com.zendero.user.presenter.impl.NewUserPresenter2;
import com.zendero.user.presenter.impl.PaymentQRCodePresenter;
import com.zendero.user.presenter.impl.SettingParamsPresenter;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.service.QrCodeService;
import com.zendero.user.ui.mine.FRA_PaymentCode;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.JpushService;
import com.zendero.user.util.PermissionHelper2;
import com.zendero.user.view.FreePaymentView;
import com.zendero.user.view.NewUserInfoView;
import com.zendero.user.view.PaymentResultView;
import com.zendero.user.view.ReminderView;
import com.zendero.user.view.SettingParamsCallback;
import com.zendero.user.view.VersionView;
import com.zendero.user.widgets.TabBarItem;
import com.zendero.user.zxing.CaptureActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ACT_Home extends BaseActivity implements View.OnClickListener,FreePaymentView,ReminderView,PaymentResultView,NewUserInfoView,VersionView,SettingParamsCallback {

    @Bind(R.id.tab_home)
    TabBarItem tabHome;
    @Bind(R.id.tab_message)
    TabBarItem tabMessage;
    @Bind(R.id.tab_reserve)
    TabBarItem tabReserve;
    @Bind(R.id.tab_set)
    TabBarItem tabSet;
    @Bind(R.id.ll_scan)
    LinearLayout llScan;
    @Bind(R.id.fl_home)
    FrameLayout flHome;

    /**
     * Portion count parsed from the limit-standard JSON in showFreePaymentInfo. It keeps its
     * previous value (0 at start) when that JSON is missing or fails to parse, and it is written
     * to prefs as 'copies' on every call.
     */
    private int copies;
    /**
     * Last unread-message count string from showUnreadMessageCount, handed to the mine fragment as
     * its 'DataBean' argument on each switch to it; null until the first count arrives.
     */
    private String dataBean;
    private boolean initialized = false;
    private PreferenceHelper prefs;
    /**
     * The three fragments are created once in initViews and reused; switchFragment hides and shows
     * them instead of replacing them, so each keeps its own state between visits.
     */
    private FRA_NewHome homeFragment;
    private FRA_PaymentCode paymentCodeFragment;
    private FRA_Mine mineFragment;
    private CaptureActivity captureActivity;

    private NewUserEntity user;
    /**
     * Fragment now shown in fl_home; switchFragment compares against it to skip a switch to the
     * same fragment, and callers pass it as the one to hide.
     */
    private Fragment currentFragment;


    /**
     * Each presenter receives this activity as both context and view callback. The field names do
     * not follow the types: settingPresenter checks the app version, paymentTypePresenter loads
     * setting params, userInfoPresenter loads the payment QR code, and paymentPresenter is the
     * login guard called on resume.
     */
    private INewUserPresenter tokenPresenter = new NewUserPresenter2(this, this);
    private IPaymentQRCodePresenter userInfoPresenter = new PaymentQRCodePresenter(this, this);
    private ILoginGuardPresenter paymentPresenter = new LoginGuardPresenter(this, this);
    private IAppVersionPresenter settingPresenter = new AppVersionPresenter(this, this);
    private ISettingParamsPresenter paymentTypePresenter = new SettingParamsPresenter(this, this);
    private IFreePaymentPresenter freePaymentPresenter = new FreePaymentPresenter(this, this);

    /**
     * Message code used by both uiHandler (start QrCodeService) and HomeHandler (token check);
     * each handler only receives its own messages, so the shared value does not mix them up.
     */
    private static final int MSG_REFRESH_TOKEN = 1;
    /**
     * Static so the static HomeHandler and isTokenExpiring can read them; set in initViews from
     * the stored user and replaced in showNewUser after a refresh. expiresIn holds the token
     * lifetime in seconds, as a string.
     */
    private static String refreshToken, scope, expiresIn;
    /**
     * Wall-clock millis of the last login or token refresh, read from prefs 'login_time' or set in
     * showNewUser; isTokenExpiring measures elapsed time from it.
     */
    private static long loginTime;
    /**
     * Daemon timer, so it does not keep the process alive; cancelled in onDestroy.
     */
    private Timer timer = new Timer(true);
    /**
     * Runs on the timer's own thread, so it only posts a message; startQrCodeService then runs on
     * the main thread through uiHandler.
     */
    private TimerTask heartbeatTask = new TimerTask() {
        public void run() {
            android.os.Message message = new Message();
            message.what = MSG_REFRESH_TOKEN;
            uiHandler.sendMessage(message);
        }
    };
    /**
     * A Handler built without a looper binds to the thread that creates the activity, so
     * handleMessage runs on the main thread.
     */
    private Handler uiHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_REFRESH_TOKEN) {
                startQrCodeService();
            }
        }
    };

    /**
     * Starts QrCodeService only while MyApplication.isLogin is set. From Android O the foreground
     * variant is used; if it throws IllegalStateException, the start is skipped until the next
     * ten-minute tick.
     */
    private void startQrCodeService() {
        if (MyApplication.isLogin) {
            Intent intent = new Intent(mContext, QrCodeService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    startForegroundService(intent);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            } else {
                startService(intent);
            }
        }
    }

    /**
     * Drives the token refresh loop. It holds the activity only weakly, so delayed messages still
     * queued do not keep a destroyed activity alive, and it stops acting once the activity has
     * been collected.
     */
    private static class HomeHandler extends Handler {
        private WeakReference<ACT_Home> activityRef;
        private INewUserPresenter tokenCallback;

        HomeHandler(ACT_Home activity, INewUserPresenter presenter) {
            this.activityRef = new WeakReference(activity);
            this.tokenCallback = presenter;
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            ACT_Home activity = activityRef.get();
            if (activity != null) {
                // Ignores messages until expiresIn is set. When under 100 s of token life remain,
                // it asks the presenter to refresh and posts nothing further; otherwise it checks
                // again in 10 s. showNewUser restarts the loop after a successful refresh.
                if (msg.what == MSG_REFRESH_TOKEN && expiresIn != null) {
                    if (isTokenExpiring()) {
                        tokenCallback.refreshToken(refreshToken, scope, "refresh_token");
                    } else {
                        sendEmptyMessageDelayed(MSG_REFRESH_TOKEN, 10 * 1000L);
                    }
                }
            }
            super.handleMessage(msg);
        }
    }


    @Override
    protected void initViews() {
        // The stored user decides everything below; without one, no timer, handler or click
        // listener is set up and the activity hands over to login.
        user = ACT_Login.getLocalUserEntity();
        prefs = new PreferenceHelper(this);
        if (user != null) {
            refreshToken = user.getRefresh_token();
            scope = user.getScope();
            // Kept as a string so isTokenExpiring can parse it back into seconds on each check.
            expiresIn = String.valueOf(user.getExpires_in());
            int deptId = user.getDept_id();
            // Must exist before the network branch below and before showNewUser, both of which
            // send it messages.
            tokenHandler = new HomeHandler(this, tokenPresenter);
            loginTime = prefs.getLong("login_time");
            // First tick fires at once, then every 10 minutes (600,000 ms).
            timer.schedule(heartbeatTask, 0, 10 * 60 * 1000L);
            tabHome.setOnClickListener(this);
            tabSet.setOnClickListener(this);
            tabMessage.setOnClickListener(this);
            tabReserve.setOnClickListener(this);
            llScan.setOnClickListener(this);

            homeFragment = new FRA_NewHome();
            paymentCodeFragment = FRA_PaymentCode.newInstance(true);
            mineFragment = new FRA_Mine();
            captureActivity = new CaptureActivity();
            // The home fragment was just created and so is not yet added; it becomes the first
            // fragment shown, with the home tab selected.
            if (!homeFragment.isAdded()) {
                currentFragment = homeFragment;
                tabHome.setSelected(true);
                tabSet.setSelected(false);
                FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
                fm.add(R.id.fl_home, homeFragment);
                // commitAllowingStateLoss lets this transaction go through even if the activity
                // state has already been saved.
                fm.commitAllowingStateLoss();
            }
            // All server calls are skipped when offline; in that case the token loop is not
            // started here and only the QrCodeService timer runs.
            if (NetStatusHelper.isNetworkAvailable(mContext)) {
                // Example: expiresIn 7200 with 7,150 s since login leaves 7,200,000 − 7,150,000 =
                // 50,000 ms, under the 100,000 ms margin, so the token is refreshed now; with
                // 7,000 s elapsed, 200,000 ms remain and the check is retried in 10 s.
                if (isTokenExpiring()) {
                    tokenPresenter.refreshToken(refreshToken, scope, "refresh_token");
                } else {
                    tokenHandler.sendEmptyMessageDelayed(MSG_REFRESH_TOKEN, 10 * 1000L);
                }
                settingPresenter.checkVersion("shop_app");
                paymentTypePresenter.loadSettingParams(String.valueOf(deptId));
                freePaymentPresenter.loadFreePaymentInfo();
                userInfoPresenter.loadPaymentQRCode();
            }
        } else {
            // Shows a message that the login info is empty, then calls goThenFinish with the login
            // screen.
            ToastUtil.show(this, "登录信息为空，请重新登录", false);
            goThenFinish(ACT_Login.class);
        }

    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback callback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected boolean usePendingTransition() {
        return true;
    }

    @Override
    protected boolean useStatusBarTint() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return null;
    }

    @Override
    public void showError(ApiError apiError) {
        // Falls back to a generic try-again message when no ApiError is given.
        ToastUtil.show(this, apiError == null ? "数据开小差了，请稍后再试！":apiError.getMsg(),false);
    }

    @Override
    public void onClick(View view) {
        Logger.e("v.getId=" + view.getId());
        switch (view.getId()) {
            // The home tab passes DataBooleanBean false, while switchToHome passes true; the
            // argument is set before switching, so it is in place when refreshFragment runs on a
            // return visit.
            case R.id.tab_home:
                Logger.e("v.getId=" + view.getId());
                tabHome.setSelected(true);
                tabSet.setSelected(false);
                Bundle bundle = new Bundle();
                bundle.putBoolean("DataBooleanBean", false);
                homeFragment.setArguments(bundle);
                switchFragment(currentFragment,homeFragment);
                break;
            // The scan button shows the payment-code fragment, with neither the home tab nor the
            // mine tab left selected.
            case R.id.ll_scan:
                tabHome.setSelected(false);
                tabSet.setSelected(false);
             switchFragment(currentFragment,paymentCodeFragment);
                break;
            // The message and reserve tabs only mark themselves selected; they switch no fragment
            // and clear no other tab.
            case R.id.tab_message:
                tabMessage.setSelected(false);
                tabMessage.setSelected(true);
                break;
            case R.id.tab_reserve:
                tabReserve.setSelected(false);
                tabReserve.setSelected(true);
                break;
            case R.id.tab_set:
                tabHome.setSelected(false);
                tabSet.setSelected(true);
                switchFragment(currentFragment,mineFragment);
                break;
        }
    }

    /**
     * Same as the home tab click, except that DataBooleanBean is true.
     */
    public void switchToHome() {
        tabHome.setSelected(true);
        tabSet.setSelected(false);
        Bundle bundle = new Bundle();
        bundle.putBoolean("DataBooleanBean", true);
        homeFragment.setArguments(bundle);
        switchFragment(currentFragment,homeFragment);
    }
    /**
     * The mine tab is selected and dataBean passed inside switchFragment, so this needs no extra
     * setup.
     */
    public void switchToMine(){
        switchFragment(currentFragment,mineFragment);
    }

    /**
     * Does nothing when to is already current. The first time a fragment is shown it is added and
     * committed; later it is only shown, with commitAllowingStateLoss, and then told to refresh,
     * so a fragment refreshes on every return but not on first display. IllegalArgumentException
     * from the transaction is printed and swallowed.
     */
    public void switchFragment(Fragment from, Fragment to) {
        try {
            if (currentFragment != to) {
                // Updated before the transaction; from still holds the old value because callers
                // pass currentFragment as it was at the call.
                currentFragment = to;
                FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
                // Any switch to the mine fragment selects the mine tab and hands it the latest
                // unread count as 'DataBean', which is null before the first count.
                if(to instanceof FRA_Mine){
                    tabHome.setSelected(false);
                    tabSet.setSelected(true);

                    Bundle bundle = new Bundle();
                    bundle.putString("DataBean", dataBean);
                    to.setArguments(bundle);
                }

                // 先判断是否被add过
                if (!to.isAdded()) {
                    // 隐藏当前的fragment，add下一个到Activity中
                    fm.hide(from).add(R.id.fl_home, to).commit();
                } else {
                    // 隐藏当前的fragment，显示下一个
                    fm.hide(from).show(to).commitAllowingStateLoss();
                    refreshFragment(to);
                }
                applyStatusBarStyle(to);
            }

        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
    }

    /**
     * Refresh hook for a fragment that is shown again; fragments of any other type are left alone.
     */
    private void refreshFragment(Fragment to) {
        if(to instanceof FRA_NewHome){
            ((FRA_NewHome)to).refreshOnArguments();
        }else if(to instanceof FRA_Mine){
            ((FRA_Mine)to).refresh();
        }else if(to instanceof FRA_PaymentCode){
            ((FRA_PaymentCode)to).refreshPaymentCode();
        }
    }

    /**
     * Sets screen brightness and the payment-code refresh for the newly shown fragment: full
     * brightness (255) and refresh on while the payment code is visible; otherwise refresh off and
     * paused, with brightness set to what DisplayUtil.getBrightness reports.
     */
    private void applyStatusBarStyle(Fragment to) {
        if (to instanceof FRA_PaymentCode){
            paymentCodeFragment.setRefreshEnabled(true);
            DisplayUtil.setBrightness(255, mContext);
        } else {
            paymentCodeFragment.setRefreshEnabled(false);
            DisplayUtil.setBrightness(DisplayUtil.getBrightness(mContext), mContext);
            paymentCodeFragment.pauseCodeRefresh();
        }
    }


    @Override
    protected void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);

    }

    /**
     * 拍照权限返回处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 10005 are handled, and only the first permission entry is
        // examined.
        if (requestCode == 10005) {
            if (permissions.length < 1) {
                return;
            }
            //相机
            if (permissions[0].equals("android.permission.CAMERA")) {
                // A grant opens CaptureActivity; anything else, including an empty grant array,
                // shows PermissionHelper2's denied dialog.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    goTo(CaptureActivity.class);
                } else {
                    new PermissionHelper2(mContext).showDeniedDialog(mContext);
                }
            }
        }

    }

    /**
     * Double-back-to-exit flag: while true, the next back press only shows a warning.
     */
    boolean backPressReady = true;
    private Handler mainHandler = new Handler();

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean isTure = false;
        // The first back press shows the exit tip, consumes the key and reopens the window after
        // 2,000 ms. A second back press inside that window, or any other key, schedules the
        // JpushService alarm and goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && backPressReady) {
            ToastUtil.show(mContext, mContext.getResources().getString(R.string.tip_exit), false);
            backPressReady = false;
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressReady = true;
                }
            }, 2000);
            isTure = true;
        } else {

            JpushService.scheduleAlarm(mContext);

            isTure = super.onKeyUp(keyCode, event);
        }
        return isTure;
    }

    /**
     * 释放资源
     */
    @Override
    protected void onDestroy() {
        // Clears every pending message and the timer so no token check or service start runs after
        // destruction, and unregisters the update-dialog receiver if showVersion created one.
        super.onDestroy();
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (tokenHandler != null) {
            tokenHandler.removeCallbacksAndMessages(null);
        }
        timer.cancel();
        uiHandler.removeCallbacksAndMessages(null);
        if (versionReceiver != null) {
            unregisterReceiver(versionReceiver);
        }

    }

    /**
     * From API 23, looks up Context.checkSelfPermission by reflection and treats a result of 0
     * (PERMISSION_GRANTED) as granted; any reflection failure returns false. Older versions ask
     * PackageManager about this package.
     */
    public static boolean hasPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            int res = 0;
            try {
                Class t = Class.forName("android.content.Context");
                Method checkMethod = t.getMethod("checkSelfPermission", new Class[]{String.class});
                res = ((Integer) checkMethod.invoke(context, new String[]{permission})).intValue();
            } catch (Exception e) {
                return false;
            }

            return res == 0;
        } else {
            PackageManager pm = context.getPackageManager();
            return pm.checkPermission(permission, context.getPackageName()) == 0;
        }
    }


    /**
     * Builds a JSON string with 'mac' and 'device_id'. device_id is the telephony id when
     * READ_PHONE_STATE is held, else the MAC, else ANDROID_ID. Any exception makes it return null.
     */
    public static String getDeviceInfo(Context context) {
        try {
            JSONObject json = new JSONObject();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = null;
            boolean hasRPS = hasPermission(context, Manifest.permission.READ_PHONE_STATE);
            if (hasRPS) {

                device_id = tm.getDeviceId();

            }

            String mac = null;
            FileReader fstream = null;
            try {
                // The wlan0 address file is tried first; if it is missing, eth0 is tried, and a
                // second FileNotFoundException ends the method through the outer catch with null.
                fstream = new FileReader("/sys/class/net/wlan0/address");
            } catch (FileNotFoundException e) {
                fstream = new FileReader("/sys/class/net/eth0/address");
            }
            BufferedReader in = null;
            if (fstream != null) {
                try {
                    in = new BufferedReader(fstream, 1024);

                    // Only the first line is read; a read error leaves mac null, and device_id
                    // falls through to the next source.
                    mac = in.readLine();
                } catch (IOException e) {
                    e.printStackTrace();

                } finally {
                    if (fstream != null) {
                        try {
                            fstream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
            // A null mac leaves the key out, since JSONObject.put with a null value removes the
            // name.
            json.put("mac", mac);

            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }

            if (TextUtils.isEmpty(device_id)) {
                device_id = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            }

            json.put("device_id", device_id);

            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, passing an empty string to the login-guard
        // presenter.
        paymentPresenter.request("");
    }

    @Override
    protected boolean useTranslucentStatus() {
        return false;
    }

    @Override
    protected void readExtras(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_new;
    }

    @Override
    protected void onPayload(ActivityPayload activityPayload) {

    }

    @Override
    protected View getLoadingView() {
        return flHome;
    }
    /**
     * Receiver returned by the update dialog, kept so onDestroy can unregister it; null until
     * showVersion runs.
     */
    private BroadcastReceiver versionReceiver;

    @Override
    public void showVersion(AppVersionEntity appVersionEntity) {
        versionReceiver = DIA_UpdateVersionNew.showUpdate(mContext, appVersionEntity, false);

    }

    @Override
    public void saveSettingParams(SettingParamsEntity settingParams) {
        // Only the address from the settings is kept, in prefs under 'address'.
        String address = settingParams.getAddress();
        prefs.put("address", address);
    }
    @Override
    public void showFreePaymentInfo(FreePaymentInfo freePaymentInfo) {//刷选系统自由付控制的功能
        List<String> mealWay = freePaymentInfo.getMealWay();
        String isCanFreeCharge = freePaymentInfo.getIsCanFreeCharge();
        String isCanShowMoneyForFreeCharge = freePaymentInfo.getIsCanShowMoneyForFreeCharge();
        String isCanLimitNumForFreeCharge = freePaymentInfo.getIsCanLimitNumForFreeCharge();
        String limitStandard = freePaymentInfo.getLimitStandard();
        String isCanHidePersonCrcode = freePaymentInfo.getIsCanHidePersonCrcode();
        String isCanHideOrgCrcode = freePaymentInfo.getIsCanHideOrgCrcode();
        Logger.e("limitStandard:" + limitStandard);
        // The limit standard is parsed only when it contains a brace; otherwise, or when parsing
        // fails, copies keeps its last value.
        if (limitStandard != null && limitStandard.contains("{")) {
            try {
                LimitStandard standard = JSON.parseObject(limitStandard, LimitStandard.class);
                copies = standard.getCopies();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The flag strings are stored exactly as received, with no check of their values.
        prefs.put("isCanFreeCharge", isCanFreeCharge);
        prefs.put("isCanShowMoneyForFreeCharge", isCanShowMoneyForFreeCharge);
        prefs.put("isCanLimitNumForFreeCharge", isCanLimitNumForFreeCharge);
        prefs.put("isCanHidePersonCrcode", isCanHidePersonCrcode);
        prefs.put("isCanHideOrgCrcode", isCanHideOrgCrcode);
        prefs.put("copies", copies);
    }

    @Override
    public void showUnreadMessageCount(String dataBean) {
        // Kept for the next switch to the mine fragment, and posted on the default EventBus as a
        // plain String.
        this.dataBean=dataBean;
        EventBus.getDefault().post(dataBean);
        // "0" hides the mine-tab badge and any number of 1 or more shows it; a negative number
        // leaves the badge as it was.
        if("0".equals(dataBean)){
            tabSet.setmUnreadViewVisiable(false);
        }else if(Integer.parseInt(dataBean) >= 1){
            tabSet.setmUnreadViewVisiable(true);
        }
    }

    @Override
    public void showPaymentQrCode(PaymentQRCodeEntity paymentQRCodeEntity) {

    }

    @Override
    public void showPaymentQrCodes(List<PaymentQRCodeEntity> list) {

    }

    @Override
    public void showPayTypes(List<PayTypeEntity> list) {
        // Hides the scan entry when there are no pay types; a later non-empty list does not show
        // it again.
        if(ListUtils.isEmpty(list)){
            llScan.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPaymentResult(PaymentResultEntity paymentResultEntity) {

    }

    /**
     * True when less than 100 s of the token lifetime remain, counting from loginTime. expiresIn
     * must be set because it is parsed on every call; the log line prints lifetime, now, login
     * time, elapsed and remaining, all in millis.
     */
    private static boolean isTokenExpiring() {
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - loginTime;
        Logger.e("重置token时间计算", "token有效时间 = " + Long.parseLong(expiresIn) * 1000, "当前时间 = " + currentTime,
                "登录时间 =" + loginTime, "时间差 = " + timeDiff, "剩余时间 =" + (Long.parseLong(expiresIn) * 1000 - timeDiff));
        return Long.parseLong(expiresIn) * 1000 - timeDiff < (100 * 1000);
    }

    @Override
    public void showNewUser(NewUserEntity user) {
        // Replaces the stored user: all NewUserEntity rows are deleted before the refreshed one is
        // inserted.
        MyApplication.initDataBase().deleteAll(NewUserEntity.class);
        prefs.put("DataBooleanBean",false);
        MyApplication.isLogin = true;
        AppConstants.ACCESS_TOKEN =user.getAccess_token();
        // Phone, access token and user id are stored after StringUtils.encode, and login_time is
        // reset so the next startup measures expiry from this refresh.
        prefs.put("DataBean", StringUtils.encode(user.getPhone()));
        prefs.put("DataTitle", StringUtils.encode(user.getAccess_token()));
        prefs.put("UserId", StringUtils.encode(user.getUser_id()));
        prefs.put("login_time", System.currentTimeMillis());

        MyApplication.initDataBase().insertOrReplace(NewUserEntity.class, user);
        // Resets the expiry clock and refresh token in memory, then restarts the HomeHandler loop
        // at once; with a fresh loginTime, it waits in 10 s steps until the token nears expiry.
        loginTime = System.currentTimeMillis();
        expiresIn = String.valueOf(user.getExpires_in());
        refreshToken = user.getRefresh_token();
        tokenHandler.sendEmptyMessage(MSG_REFRESH_TOKEN);

    }

    /**
     * Created in initViews only when a stored user exists; onDestroy checks it for null.
     */
    private HomeHandler tokenHandler;

    /**
     * Receives String events on the main thread. Other strings, such as the unread count from
     * showUnreadMessageCount, also arrive while subscribed; only "logout" acts, finishing this
     * activity and those below it in the task with the same affinity.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void finishAllActivity(String note) {
        Logger.e("msg:" + note);
        if ("logout".equals(note)) {
            finishAffinity();
        }
    }
}
