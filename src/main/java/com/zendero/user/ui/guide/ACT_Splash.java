/*
 * Runs the launch screen, which goes full screen, sends a coarse-location request to
 * PermissionHelper2, starts AlarmLocationService and fades the root layout in over two seconds.
 * When the fade ends, the installed versionName is compared with the one saved in preferences
 * under the package name. A match opens ACT_Home; otherwise the new version is saved and ACT_Guide
 * opens, so the guide appears once per installed version. The class also carries helpers for a
 * one-shot AMap location request, a cached intent for ACT_Common and a launcher shortcut to that
 * same screen.
 */
package com.zendero.user.ui.guide;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.zendero.user.R;
import com.zendero.user.ui.home.ACT_Home;
import com.zendero.user.ui.mine.ACT_Common;
import com.zendero.user.util.AlarmLocationService;
import com.zendero.user.util.PermissionHelper2;

import java.util.ArrayList;
import java.util.List;

public class ACT_Splash extends BaseActivity {
    /**
     * This is set when the fade starts and read when it ends. It stays null when the package
     * lookup fails, and that sends the user to the guide.
     */
    private PackageInfo packageInfo;
    /**
     * Built lazily by getCommonIntent and cached, so every call after the first returns the same
     * Intent object.
     */
    private Intent commonIntent;
    private static final String BUYER_PACKAGE_NAME = "com.yonyou.buyer";

    @Bind(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Created on the first startLocation call and reused by later calls.
     */
    public AMapLocationClient locationClient = null;
    //定位参数
    public AMapLocationClientOption locationOption = null;
    private String title = "付款码";

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_splash;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload payload) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    //去除系统的轮廓和状态栏
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content view is set, so both window changes
        // come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //去除标题，就是上个页面显示在左上角的Activit信息（应用程序与窗口）
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//掌被顶部状体栏
        super.onCreate(savedInstanceState);


    }

    private Intent getCommonIntent() {
        if (commonIntent == null) {
            commonIntent = new Intent(Intent.ACTION_MAIN);
            commonIntent.addCategory(Intent.CATEGORY_DEFAULT);
            commonIntent.setClass(ACT_Splash.this, ACT_Common.class);
            // ACT_Common receives the extras DataInt 11 and DataTitle, and the shortcut built in
            // addDynamicShortcuts passes the same pair.
            commonIntent.putExtra("DataInt", 11);
            commonIntent.putExtra("DataTitle", "我的付款码");
        }
        return commonIntent;
    }


    @Override
    protected void initViewsAndEvents() {
        //动态申请定位权限
        String[] permission = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};
        PermissionHelper2 permissionHelper = new PermissionHelper2(ACT_Splash.this);
        permissionHelper.requestPermissions(permission, 100);
        //启动定位服务
        new AlarmLocationService().startLocationService(context, false, false);
        // Alpha rises from 0.3 to 1.0 over 2000 ms. Navigation happens in onAnimationEnd, so this
        // duration is how long the splash stays on screen.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1.0f);
        alphaAnimation.setDuration(2000);
        rlRoot.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The lookup happens at fade start so its result is ready by the time
                // onAnimationEnd runs.
                packageInfo = getAppPackageInfo();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //同一版本已启动过则进入首页，否则记录版本并显示引导页
                if (packageInfo != null) {
                    // When nothing is stored yet, the empty default is returned and the comparison
                    // fails. For example, a saved 2.1.0 with 2.1.0 installed opens home, while
                    // 2.2.0 installed stores 2.2.0 and shows the guide.
                    if (new PreferenceHelper(ACT_Splash.this).getString(packageInfo.packageName, "").equals(packageInfo.versionName)) {
                        navigateTo(ACT_Home.class);
                    } else {
                        // The version is stored before navigating, so the next launch of the same
                        // version skips the guide.
                        new PreferenceHelper(ACT_Splash.this).putString(packageInfo.packageName, packageInfo.versionName);
                        navigateTo(ACT_Guide.class);
                    }
                } else {
                    // When the lookup fails, nothing is stored, so the guide will show again on
                    // the next launch.
                    navigateTo(ACT_Guide.class);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


    }

    //声明定位回调监听器
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {


        }
    };

    /**
     * The client and its options are built only on the first call. Later calls reuse them and just
     * start another single-shot request, whose result goes to locationListener.
     */
    public void startLocation() {
        if (locationClient == null) {
            //初始化定位
            locationClient = new AMapLocationClient(context.getApplicationContext());
            //设置定位回调监听
            locationClient.setLocationListener(locationListener);
            //初始化AMapLocationClientOption对象
            locationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            //获取一次定位结果：该方法默认为false。
            locationOption.setOnceLocation(true);
            //获取最近3s内精度最高的一次定位结果
            locationOption.setOnceLocationLatest(true);
            //可选，设置是否返回逆地理地址信息。默认是true
            locationOption.setNeedAddress(true);
            //可选，设置是否等待设备wifi刷新，默认为false
            locationOption.setWifiActiveScan(false);
            //可选，设置网络请求超时时间。默认为30秒
            locationOption.setHttpTimeOut(20000);
            //设置是否开启缓存。默认为true
            locationOption.setLocationCacheEnable(false);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
        }
        locationClient.startLocation();
    }


    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netStatusCallback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isTranslucentStatusBar() {
        return false;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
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
    public void onApiError(ApiError apiError) {

    }

    /**
     * Returns this app's own PackageInfo fetched with flags 0, or null if getPackageInfo throws
     * NameNotFoundException.
     */
    private PackageInfo getAppPackageInfo() {
        PackageInfo pi = null;
        try {
            PackageManager pm = getPackageManager();
            pi = pm.getPackageInfo(getPackageName(), 0);
            String versionName = pi.versionName;
            int versionCode = pi.versionCode;
            String packageName = pi.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    private void addDynamicShortcuts() {
        // Dynamic shortcuts require API 25 (N_MR1), so on older versions this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);

            List<ShortcutInfo> shortcutInfoList = new ArrayList<>();

            // a.jump of single click
            Intent intent1 = new Intent(this, ACT_Common.class);
            // Shortcut intents must carry an action, so ACTION_VIEW is set here. The extras match
            // getCommonIntent, so the shortcut opens the same ACT_Common page.
            intent1.setAction(Intent.ACTION_VIEW);
            intent1.putExtra("DataInt", 11);
            intent1.putExtra("DataTitle", "我的付款码");
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // id1 identifies this shortcut.
            ShortcutInfo shortcutInfo1 = new ShortcutInfo.Builder(this, "id1")
                    .setShortLabel("我的付款码")
                    .setLongLabel("我的付款码")
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_logo))
                    .setIntent(intent1)
                    .build();
            shortcutInfoList.add(shortcutInfo1);

            // setDynamicShortcuts replaces all of this app's dynamic shortcuts with this one-entry
            // list.
            shortcutManager.setDynamicShortcuts(shortcutInfoList);
        }
    }
}
