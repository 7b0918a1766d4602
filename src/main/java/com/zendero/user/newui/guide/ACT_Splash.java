/*
 * Splash screen that starts a single location request and fades the root layout in over two
 * seconds. When the fade ends, it opens the privacy-policy screen if the isFirstLogin preference
 * is false; otherwise it opens home or login depending on the application's static login flag. A
 * successful location fix is written to the database as the app's Position row. The class also has
 * helpers that build a cached Intent for ACT_Common with DataInt 11 and add a dynamic launcher
 * shortcut carrying the same extras.
 */
package com.zendero.user.newui.guide;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.db.entity.Position;
import com.zendero.user.newui.home.ACT_Home;
import com.zendero.user.newui.home.ACT_PrivacyPolicy;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.ui.mine.ACT_Common;
import com.zendero.user.util.DbQueryUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 初始界面加载导航页
 */
public class ACT_Splash extends BaseActivity {

    private static final String PACKAGE_NAME = "com.example.user";
    @Bind(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Read once in initViewsAndEvents and checked only when the fade animation ends.
     */
    private Boolean isFirstLogin;
    private PreferenceHelper preferences;

    private PackageInfo packageInfo;
    private Intent commonIntent;
    private String titlePaymentCode = "付款码";

    /**
     * Created on the first startLocation call and reused afterwards, so later calls only start the
     * same client again.
     */
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;


    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_splash;
    }

    @Override
    protected void onEventComing(ActivityPayload act) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * 我的付款码
     */
    private Intent getCommonIntent() {
        // The Intent is built on the first call and cached, so every later call returns the same
        // instance with the same extras.
        if (commonIntent == null) {
            commonIntent = new Intent(Intent.ACTION_MAIN);
            commonIntent.addCategory(Intent.CATEGORY_DEFAULT);
            commonIntent.setClass(ACT_Splash.this, ACT_Common.class);
            commonIntent.putExtra("DataInt", 11);
            commonIntent.putExtra("DataTitle", "我的付款码");
        }
        return commonIntent;
    }

    @Override
    protected void initViewsAndEvents() {

        preferences = new PreferenceHelper (MyApplication.getContext());
        // Location starts before the animation, so a fix can arrive and be stored during the
        // two-second fade.
        startLocation();
        isFirstLogin = preferences.getBoolean("isFirstLogin");
        // Alpha goes from 0.3 to 1.0 over 2000 ms, and the navigation below runs in
        // onAnimationEnd.
        final AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
        animation.setDuration(2000);
        rlRoot.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When isFirstLogin is false, the privacy-policy screen opens with the string
                // extra "isFirstLogin" set to "0" instead of going to home or login.
                if (!isFirstLogin) {
                    Bundle bundle = new Bundle();
                    bundle.putString("isFirstLogin", "0");
                    openActivity(ACT_PrivacyPolicy.class, bundle);
                } else {
                    MyApplication myApplication = (MyApplication) getApplication();
                    // The route is chosen from the static MyApplication.isLogin flag: home when it
                    // is true, login otherwise.
                    boolean isLogin = MyApplication.isLogin;
                    if (isLogin) {
                        openActivity(ACT_Home.class);
                    } else {
                        openActivity(ACT_Login.class);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    public void startLocation() {
        // The client and its options are configured only once; a repeat call skips this block and
        // just starts the client again.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(mContext.getApplicationContext());
            //设置定位监听
            locationClient.setLocationListener(locationListener);
            //使用lib包提供的默认定位设置
            locationOption = new AMapLocationClientOption();
            //设置定位精确度
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            //设置是否只定位一次
            locationOption.setOnceLocation(true);
            locationOption.setOnceLocationLatest(true);
            //设置是否返回地址信息
            locationOption.setNeedAddress(true);
            //设置是否强制刷新WIFI
            locationOption.setWifiActiveScan(false);
            //定位请求超时时间，单位毫秒
            locationOption.setHttpTimeOut(20000);
            //关闭缓存机制
            locationOption.setLocationCacheEnable(false);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
        }

        //启动定位
        locationClient.startLocation();

    }

    //定位监听
    public AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            // A fix is kept as the app position (the row AlarmLocationService writes), which the
            // map finder reads.
            if (location != null && location.getErrorCode() == 0) {
                // An existing row is reused; otherwise a new one is created with id 1, so
                // insertOrReplace overwrites that key on later fixes instead of adding a row.
                Position position = DbQueryUtil.findAppPosition();
                if (position == null) {
                    position = new Position();
                    position.setId(1L);
                }
                position.setName(getString(R.string.app_name));
                // Coordinates are stored as strings through String.valueOf, with longitude and
                // latitude kept in separate fields.
                position.setLng(String.valueOf(location.getLongitude()));
                position.setLat(String.valueOf(location.getLatitude()));
                MyApplication.initDataBase().insertOrReplace(Position.class, position);
            }
        }
    };

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback callBack) {

    }

    @Override
    public void showBusinessError(ApiError apiError) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }


    /**
     * 获取包的信息
     */
    private PackageInfo getPackageInfo2() {
        // Returns null when the package lookup throws NameNotFoundException; the version name,
        // code and package name are read only into locals.
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = packageInfo.versionName;
            int code = packageInfo.versionCode;
            String packName = packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * 添加桌面shortCut
     */
    private void addShortcut() {

        // The shortcut API exists from API level 25 (N_MR1), so on older devices this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            List<ShortcutInfo> shortcutInfoList = new ArrayList<>();

            Intent myIntent = new Intent(this, ACT_Common.class);  // 直接跳转到付款码
            myIntent.setAction(Intent.ACTION_VIEW);
            myIntent.putExtra("DataInt", 11);
            myIntent.putExtra("DataTitle", "我的付款码");
            // NEW_TASK is added because the launcher starts this Intent from outside any task of
            // the app.
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // setDynamicShortcuts below replaces the app's whole dynamic shortcut set with this
            // single entry, whose id is "id1".
            ShortcutInfo shortCut = new ShortcutInfo.Builder(this, "id1")
                    .setShortLabel("我的付款码")
                    .setLongLabel("我的付款码")
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_logo))
                    .setIntent(myIntent)
                    .build();

            shortcutInfoList.add(shortCut);
            shortcutManager.setDynamicShortcuts(shortcutInfoList);
        }
    }
}
