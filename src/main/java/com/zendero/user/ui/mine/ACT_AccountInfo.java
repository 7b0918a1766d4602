/*
 * Shows the logged-in user's name, company, phone and round-cropped avatar, read from the locally
 * stored login user, and handles QR-code navigation, logout and avatar replacement. Changing the
 * avatar moves through the avatar dialog, the permission results (which start picking or capture),
 * onActivityResult (which crops the image and then decodes the crop output), and AvatarPresenter,
 * which receives the saved file path. The NewUserLogoCallback methods forward the returned logo
 * url with the access token, then display it and persist it. A capture Uri survives recreation
 * through saved instance state, and results from the name and organization screens update their
 * text views.
 */
package com.zendero.user.ui.mine;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.NewUserLogoEntity;
import com.zendero.user.presenter.AccountInfoPresenter;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.db.entity.QrCodeEntity;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.dialog.UserLogoDialog;
import com.zendero.user.presenter.impl.AvatarPresenter;
import com.zendero.user.presenter.impl.UserInfoPresenter2;
import com.zendero.user.view.NewUserLogoCallback;
import com.zendero.user.view.UserEntityCallback;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.DbQueryUtil;
import com.zendero.user.util.JPushAliasManager;
import com.zendero.user.util.MediaPickerUtils;
import com.zendero.user.util.PermissionHelper2;
import com.zendero.user.widgets.StickyHeaderListView.GildeImageView.CircleCropTransform;

import de.greenrobot.event.EventBus;

import java.io.FileNotFoundException;
import java.util.HashSet;

public class ACT_AccountInfo extends BaseActivity implements NewUserLogoCallback, UserEntityCallback {
    @Bind(R.id.code_tv_phone)
    TextView mine_tv_phone;
    @Bind(R.id.code_tv_company)
    TextView mine_tv_company;
    @Bind(R.id.mine_iv_avator)
    ImageView mine_iv_avator;
    @Bind(R.id.code_tv_name)
    TextView mine_tv_name;
    @Bind(R.id.account_layout_company)
    View account_layout_company;
    @Bind(R.id.account_im_arraw)
    ImageView accountImArraw;
    @Bind(R.id.iv_organization_arrow_right)
    ImageView ivOrganizationArrowRight;
    private static final String PACKAGE_PREFIX = "package:";
    private static final String DATA_KEY = "data";
    private MyApplication app;
    private AvatarPresenter avatarUploadPresenter;
    private AccountInfoPresenter accountInfoPresenter;
    private PreferenceHelper preferences;
    private String logoUrl;
    /**
     * Set in updateUserLogo and read in showUpdatedLogo, so showUpdatedLogo depends on
     * updateUserLogo having run first.
     */
    private NewUserLogoEntity logoEntity;
    private NewUserEntity currentUser;
    private String avatarUrl;
    /**
     * Holds the fallback camera Uri used by the crop step. It is filled by capturePhoto after a
     * camera grant, or restored from saved state when the activity is recreated.
     */
    Uri avatarUri;
    private UserLogoDialog avatarDialog;
    /**
     * These request codes are matched in onActivityResult to read the edited name or organization
     * from the returned intent.
     */
    private final int REQUEST_NAME = 10101;
    private final int REQUEST_ORGANIZATION = 10102;
    private String photoPath;

    @Override
    protected boolean isTranslucentStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_account_info;
    }

    @Override
    protected void onEventReceived(ActivityPayload payload) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        HashSet<Object> set = new HashSet<>();
        set.hashCode();
        set.equals(new Object());
        avatarDialog = new UserLogoDialog(context);
        // Sets the "is_update_bill" preference to true every time this screen initialises.
        new PreferenceHelper(this).putBoolean("is_update_bill", true);
        app = (MyApplication) getApplication();
        preferences = new PreferenceHelper(context);
        // Snapshot of the stored login user, used only for the initial text. loadAvatar reads
        // ACT_Login.getLocalUserEntity() again on its own.
        currentUser = ACT_Login.getLocalUserEntity();
        setTitleText(getString(R.string.account_information));
        avatarUploadPresenter = new AvatarPresenter(this, this);
        accountInfoPresenter = new UserInfoPresenter2(this, this);

        // Fields are filled only when the application's login flag is set and a local user exists.
        // Otherwise the views keep whatever the layout gives them.
        if (app.isLogin && currentUser != null) {
            mine_tv_name.setText(StringUtils.nullToEmpty(currentUser.getActualName()));
            mine_tv_company.setText(StringUtils.nullToEmpty(currentUser.getCompanyname()));
            mine_tv_phone.setText(StringUtils.nullToEmpty(currentUser.getPhone()));
            loadAvatar();
        }
    }


    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback callback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected boolean isStatusBarTinted() {
        return false;
    }

    @Override
    protected boolean isOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getPendingTransitionMode() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    public void onMessage(String message) {
    }

    /**
     * Every API error shows the same server-exception toast, whatever the contents of the
     * ApiError.
     */
    @Override
    public void onError(ApiError error) {

        ToastUtil.show(context, context.getResources().getString(R.string.server_exception), false);
    }


    @OnClick({R.id.account_layout_code, R.id.tv_account_exit, R.id.account_layout_avator, R.id.account_layout_name, R.id.ll_organization})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_layout_avator:
                showAvatarDialog();
                break;
            case R.id.account_layout_code://我的二维码
                openActivity(ACT_MyCode.class);
                break;
            case R.id.tv_account_exit://退出登陆
                // Logout needs confirmation. The cancel button only dismisses the dialog, so all
                // state is left untouched.
                ConfirmDialog.ConfirmBuilder builder = new ConfirmDialog.ConfirmBuilder(this);
                builder.setTitle(context.getString(R.string.logout_notification));
                builder.setPositiveButton(context.getString(R.string.confirm_common), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The in-memory login flag and access token are cleared first. Then the
                        // "DataBooleanBean" preference is set and the stored QR-code entity is
                        // deleted.
                        app.isLogin = false;
                        AppConstants.ACCESS_TOKEN = "";
                        preferences.putBoolean("DataBooleanBean", true);
                        MyApplication.initDataBase().delete(QrCodeEntity.class, DbQueryUtil.findQrCodeEntity());
                        // Result code 1006 is set before finish() so that it is in place when this
                        // activity closes. The "DataBean" string is posted on the default EventBus
                        // for any subscribers, and push is stopped.
                        setResultCode(1006);
                        EventBus.getDefault().post("DataBean");
                        JPushAliasManager.getInstance().clearAndStopPush();
                        finish();
                    }
                });

                builder.setNegativeButton(context.getString(R.string.cancel_common), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
        }
    }


    private void showAvatarDialog() {
        avatarDialog.getDialog().show();
    }

    /**
     * This is the bundle key for the avatar dialog's image Uri. It is written in
     * onSaveInstanceState and read in onRestoreInstanceState.
     */
    private final String STATE_URI_KEY = "SHOW_URI";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is written only when the dialog exists and holds a Uri. A restore without it
        // leaves avatarUri null.
        if (avatarDialog != null) {
            Uri uri = avatarDialog.getImageUri();
            if (uri != null) {
                outState.putParcelable(STATE_URI_KEY, uri);
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The restored Uri goes into the field, not the dialog, which is why case 161 falls back
        // to this field.
        avatarUri = savedInstanceState.getParcelable(STATE_URI_KEY);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //相册权限
        if (requestCode == 104 && permissions.length > 0 && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                MediaPickerUtils mediaPicker1 = new MediaPickerUtils();
                mediaPicker1.pickImage(context);
            } else {
                new PermissionHelper2(context).showPermissionDeniedDialog(context);
            }
        }
        //相机权限
        if (requestCode == 103 && permissions.length > 0 && permissions[0].equals(Manifest.permission.CAMERA) && permissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (grantResults.length > 0 && grantResults[0] == 0 && grantResults[1] == 0) {
                MediaPickerUtils mediaPicker = new MediaPickerUtils();
                avatarUri = mediaPicker.capturePhoto(context);
            } else {
                new PermissionHelper2(context).showPermissionDeniedDialog(context);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored entirely, and super.onActivityResult is called only for
        // results that were not cancelled.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 160:
                    MediaPickerUtils mediaPicker2 = new MediaPickerUtils();
                    // Crops the Uri carried in the returned intent's data.
                    mediaPicker2.cropImage(data.getData(), this);
                    break;
                case 161:
                    // This local variable hides the field. The dialog's Uri is preferred, with the
                    // field as fallback, and if both are null nothing is cropped.
                    Uri avatarUri = null;
                    if (avatarDialog != null) {
                        avatarUri = avatarDialog.getImageUri();
                    }
                    if (avatarUri == null) {
                        avatarUri = this.avatarUri;
                    }
                    if (avatarUri != null) {
                        MediaPickerUtils mediaPicker3 = new MediaPickerUtils();
                        mediaPicker3.cropImage(avatarUri, this);
                    }
                    break;
                case 162:
                    Bitmap bitmap;
                    try {
                        // The cropped image is read from the static CROP_OUTPUT_URI, decoded, and
                        // saved as a logo file. Upload starts only when saving returned a
                        // non-empty path. A FileNotFoundException is just printed, so the avatar
                        // stays as it was.
                        if (MediaPickerUtils.CROP_OUTPUT_URI != null) {
                            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(MediaPickerUtils.CROP_OUTPUT_URI));
                            MediaPickerUtils mediaPicker = new MediaPickerUtils();
                            photoPath = mediaPicker.saveBitmapAsLogo(bitmap);
                            if (!TextUtils.isEmpty(photoPath)) {
                                avatarUploadPresenter.onAction(photoPath);
                            }
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case REQUEST_NAME:
                    // A missing "userName" extra shows as empty text: null becomes "" through
                    // nullToEmpty. The organization case works the same way with
                    // "organization.name".
                    String userName = data.getStringExtra("userName");
                    mine_tv_name.setText(StringUtils.nullToEmpty(userName));
                    break;
                case REQUEST_ORGANIZATION:
                    String name = data.getStringExtra("organization.name");
                    mine_tv_company.setText(StringUtils.nullToEmpty(name));
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    private void loadAvatar() {
        // The display url is the API base url followed by the stored avatar path. For example,
        // base "B/" and path "a.png" give "B/a.png". The result is kept in avatarUrl, and showUser
        // later compares against it.
        avatarUrl = ApiClient.getDefaultInstance().getBaseUrl() + ACT_Login.getLocalUserEntity().getAvatar();
        if (!TextUtils.isEmpty(avatarUrl)) {
            // The default icon is used both as the placeholder and on error. The result is
            // circle-cropped and set on the avatar view by hand through a SimpleTarget, not loaded
            // straight into the ImageView.
            Glide.with(this).load(avatarUrl).placeholder(R.drawable.ic_user_default)
                    .error(R.drawable.ic_user_default).transform(new CircleCropTransform(context)).dontAnimate().into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    ACT_AccountInfo.this.mine_iv_avator.setImageDrawable(resource);
                }
            });
        }
    }

    @Override
    public void updateUserLogo(NewUserLogoEntity logo) {
        // The entity is kept for showUpdatedLogo, and its url is sent on with the current access
        // token.
        logoEntity = logo;
        avatarUploadPresenter.onActionWithExtra(AppConstants.ACCESS_TOKEN, logo.getUrl());
    }

    @Override
    public void showUpdatedLogo(String message) {
        // The full url is built from logoEntity, which must already be set by updateUserLogo.
        logoUrl = ApiClient.getDefaultInstance().getBaseUrl() + logoEntity.getUrl();
        Glide.with(this).load(logoUrl).placeholder(R.drawable.ic_user_default)
                .error(R.drawable.ic_user_default).transform(new CircleCropTransform(context)).dontAnimate().into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                ACT_AccountInfo.this.mine_iv_avator.setImageDrawable(resource);
            }
        });
        Logger.e(MyApplication.getInstance() == null);
        Logger.e(MyApplication.getInstance().getLoginUser() == null);
        Logger.e(logoUrl == null);
        // The full logo url is saved under the "LogUrl" preference.
        preferences.putString("LogUrl", logoUrl);

        // The stored user keeps the relative path, not the full url, so loadAvatar prefixes the
        // base url again the next time it builds the url.
        NewUserEntity newUserEntity = ACT_Login.getLocalUserEntity();
        newUserEntity.setAvatar(logoEntity.getUrl());
        MyApplication.initDataBase().update(NewUserEntity.class, newUserEntity);
    }



    @Override
    public void showUser(UserEntity userEntity) {

        if (userEntity != null) {
            // head_image is compared with the full url from loadAvatar. Only a different,
            // non-empty value is handled.
            String userUrl = userEntity.head_image;
            if (!TextUtils.equals(userUrl, avatarUrl)) {
                if (!TextUtils.isEmpty(userUrl)) {
                    // The image is loaded only on the main thread, but the database
                    // insert-or-replace below runs either way.
                    if (com.bumptech.glide.util.Util.isOnMainThread()) {
                        // Uses the application context for the Glide request, while the transform
                        // still takes the activity context.
                        Glide.with(MyApplication.getContext()).load(userUrl)
                                .placeholder(R.drawable.ic_user_default)
                                .error(R.drawable.ic_user_default)
                                .transform(new CircleCropTransform(context)).dontAnimate().into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                ACT_AccountInfo.this.mine_iv_avator.setImageDrawable(resource);
                            }
                        });
                    }
                    MyApplication.initDataBase().insertOrReplace(UserEntity.class, userEntity);
                }
            }
        }
    }
}
