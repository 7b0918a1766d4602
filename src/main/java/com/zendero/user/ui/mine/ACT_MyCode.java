/*
 * Shows the logged-in user's name, company and a QR code image. All the work happens once, in
 * initViews. When the app reports a login and a local user record loads, the two text views are
 * filled from that record and a QR bitmap is set on the image view. Otherwise the views keep their
 * layout content.
 */
package com.zendero.user.ui.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.QrCodeUtil;

public class ACT_MyCode extends BaseActivity {

    @Bind(R.id.code_im)
    ImageView code_im;


    @Bind(R.id.code_tv_name)
    TextView mine_tv_name;
    @Bind(R.id.code_tv_company)
    TextView mine_tv_company;

    private MyApplication app;

    @Override
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_my_code;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload activityPayload) {

    }

    /**
     * Returns null, so this screen gives the base class no view for its loading state.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        app = (MyApplication) getApplication();
        setPageTitle(getString(R.string.my_code));
        // Both checks must pass: the static login flag and a non-null entity from
        // ACT_Login.getLocalUserEntity. If either fails, the name, company and image are all left
        // unset.
        if (MyApplication.isLogin) {
            NewUserEntity loginUser = ACT_Login.getLocalUserEntity();
            if (loginUser != null) {
                mine_tv_name.setText(StringUtils.getSafeString(loginUser.getActualName()));
                mine_tv_company.setText(StringUtils.getSafeString(loginUser.getCompanyname()));
                // The QR content is the access token, not anything taken from the user record.
                Bitmap myQrBitmap = QrCodeUtil.createQrCode(AppConstants.ACCESS_TOKEN);
                // The bitmap is returned directly by createQrCode, so it is built during initViews
                // on the UI thread.
                code_im.setImageBitmap(myQrBitmap);
            }
        }
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netStatusCallback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isKitKatTranslucent() {
        return false;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected boolean isOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getPendingTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }

    @Override
    public void onApiError(ApiError apiError) {

    }

    @OnClick({ })
    public void onClick(View view) {
        switch (view.getId()) {

            default:
                break;
        }
    }
}
