/*
 * Shows the about screen: app name and installed version, a newer-version label and update dialog,
 * a contact toast, a web page link, and a hidden gesture that turns on debug mode.
 * initViewsAndEvents reads the installed PackageInfo, sets up the gesture listeners, and requests
 * version data. showVersion, the VersionView callback, stores the result in versionEntity.
 * showVersion and the update row both compare the parsed build number with the installed
 * versionCode, so the label and the dialog follow the same rule. The permission callback opens the
 * image picker once storage access is granted.
 */
package com.zendero.user.ui.mine;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.AppVersionEntity;
import com.zendero.user.callback2.TextCallbackJ;
import com.zendero.user.dialog.DIA_UpdateVersionNew;
import com.zendero.user.presenter.impl.AppVersionPresenter;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.MediaPickerUtils;
import com.zendero.user.util.PermissionHelper2;
import com.zendero.user.view.VersionView;

public class ACT_AboutUs extends BaseActivity implements VersionView {

    @Bind(R.id.about_tv_version)
    TextView aboutTvVersion;

    @Bind(R.id.about_im_logo)
    ImageView aboutImLogo;

    @Bind(R.id.rl_version_update)
    RelativeLayout rl_version_update;

    @Bind(R.id.ll_about_us)
    View llboutAUs;

    @Bind(R.id.tv_version_code)
    TextView tvVersionCode;

    /**
     * Latest version data. It stays null until showVersion runs, and until then the update row
     * treats the app as current.
     */
    AppVersionEntity versionEntity;
    /**
     * Created during field initialization with this activity for both arguments, so it exists
     * before initViewsAndEvents uses it.
     */
    private TextCallbackJ versionPresenter = new AppVersionPresenter(this, this);

    /**
     * Only ever set to true, so once the logo has been long-pressed every later version tap counts
     * up.
     */
    private boolean longPressed;
    /**
     * Taps on the version text. It rises after the long press and falls before it, so it can go
     * below zero.
     */
    private int clickCount = 0;
    private final int debugTapCount = 8;


    @Override
    protected boolean isTranslucentStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_about_us;
    }

    @Override
    protected void onEventReceived(ActivityPayload activityPayload) {

    }

    @Override
    protected View getLoadingTargetView() {
        return llboutAUs;
    }

    @Override
    protected void initViewsAndEvents() {
        setToolbarTitle(getString(R.string.about_us));
        // packageInfo may be null; the version text then keeps whatever the layout gives it.
        packageInfo = new ActivityNavigator().getPackageInfo(context);
        clickCount = 0;
        if (packageInfo != null) {
            aboutTvVersion.setText(getResources().getString(R.string.app_name) + "v" + packageInfo.versionName);
        }

        // Long-press the logo, then tap the version text to turn on debug mode
        aboutImLogo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longPressed = true;
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });

        aboutTvVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (longPressed) {
                    clickCount += 1;

                    // The equality check fires debug mode once, at exactly the eighth counted tap.
                    // Two taps made before the long press leave clickCount at -2, so ten taps are
                    // then needed.
                    if (clickCount == debugTapCount) {
                        ToastUtil.show(context, context.getString(R.string.debug_mode_hint), true);
                        MyApplication.debugMode = true;
                        Logger.setDebug(true);
                    }
                } else {
                    clickCount -= 1;
                }
            }
        });

        versionPresenter.onTextReady("company_app");
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netStatusCallback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isCustomToolbarPosition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    public void onApiError(ApiError error) {

    }

    @Override
    public void showVersion(AppVersionEntity appVersionEntity) {
        this.versionEntity = appVersionEntity;
        if (appVersionEntity != null) {
            String version = appVersionEntity.getBuild();
            // A build string that fails to parse leaves buildNumber at 0. The label is set only
            // when the parsed build is above versionCode, e.g. build "105" against versionCode 100
            // shows "v" plus the version name.
            int buildNumber = 0;
            try {
                buildNumber = Integer.parseInt(version);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (buildNumber > packageInfo.versionCode) {
                tvVersionCode.setText("v" + StringUtils.nullToEmpty(appVersionEntity.getVersion()));
            }
        }

    }

    /**
     * Installed package info, filled in initViewsAndEvents and read by both version comparisons.
     */
    PackageInfo packageInfo;

    @OnClick({
            R.id.rl_version_update,
            R.id.rl_contacts_us,
            R.id.tv_weixin})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_version_update:

                // Uses the same rule as showVersion. A newer build opens the update dialog. An
                // equal or lower build, an unparsable one (counted as 0), or data that has not
                // loaded yet shows the latest-version toast.
                if (versionEntity != null) {
                    String version = versionEntity.getBuild();
                    int buildNumber = 0;
                    try {
                        buildNumber = Integer.parseInt(version);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (buildNumber > packageInfo.versionCode) {
                        DIA_UpdateVersionNew.showUpdate(context, versionEntity, true);
                    } else {
                        ToastUtil.show(context, getString(R.string.latest_version), false);
                    }
                } else {
                    ToastUtil.show(context, getString(R.string.latest_version), false);
                }
                break;
            case R.id.rl_contacts_us:

                // Only shows the contact number string as a toast.
                ToastUtil.show(context, getResources().getString(R.string.our_contact_number));
                break;
            case R.id.tv_weixin:

                // Opens the in-app web view with a fixed title and address.
                ActivityNavigator.openWebView(context, "示例公众号", "http://event.example/?a=public#/app/public");

                break;
        }
    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The superclass runs first for every request; this override then acts on one case only.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Acts only on request 102 when its first permission is storage write. A grant opens the
        // image picker, and a denial is passed to PermissionHelper2.
        if (requestCode == 102 && permissions.length > 0
                && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                MediaPickerUtils mediaPickerUtils = new MediaPickerUtils();
                mediaPickerUtils.pickImage(context);
            } else {
                new PermissionHelper2(context).onPermissionDenied(context);
            }
        }
    }

}
