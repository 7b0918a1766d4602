/*
 * Hosts an H5 page in a WebView, with the title, page URL and order id supplied as fragment
 * arguments through newInstance. initViews reads those arguments and loads the page. It keeps
 * same-host http(s) links inside the WebView and sends other links to the system. It also exposes
 * JsBridge to the page's JavaScript as "Android". The page calls the bridge to open share dialogs,
 * read the token, user id, order id and contacts, jump to other screens, or close the activity.
 * The share dialog for invitations is kept in a field, so a later storage-permission grant can
 * finish a QQ share.
 */
package com.zendero.user.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.H5CallBackEntity;
import com.zendero.user.bean.InviteFriendShareEntity;
import com.zendero.user.bean.ShareInformationEntity;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.dialog.ShareDialog;
import com.zendero.user.dialog.ShareDialog2;
import com.zendero.user.ui.login.ACT_Login;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.MediaPickerUtils;
import com.zendero.user.util.PermissionHelper2;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * 内嵌WEBView显示H5的界面
 */
public class FRA_CommonWebView extends BaseFragment {


    /**
     * Filled from the arguments in initViews, with null turned into an empty string; url is also
     * the reference host for link handling.
     */
    private String url, orderId;


    private String titleText;
    @Bind(R.id.layout_content)
    View layoutContent;
    @Bind(R.id.iv_arrow_left)
    View ivLeft;
    @Bind(R.id.web_common)
    WebView webCommon;
    @Bind(R.id.rl_bar)
    View rlBar;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.rl_common_title)
    RelativeLayout rlCommonTitle;
    @Bind(R.id.pb_loading)
    ProgressBar pbLoading;


    /**
     * Set only by the invite-friends bridge call, so onRequestPermissionsResult can resume that
     * dialog's QQ share.
     */
    private ShareDialog shareDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.act_common_webview;
    }

    @Override
    public void onLoadError(ApiError error) {

    }

    @Override
    protected void onFirstVisible() {

    }

    @Override
    protected void onVisible() {
        MyApplication.getInstance().setTopActivity(getActivity());
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return layoutContent;
    }

    @Override
    protected void onEventReceived(ActivityPayload payload) {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * The bundle keys here must match the keys initViews reads back.
     */
    public static FRA_CommonWebView newInstance(String title, String url, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("order_id", orderId);
        FRA_CommonWebView common = new FRA_CommonWebView();
        common.setArguments(bundle);
        return common;
    }

    @Override
    protected void initViews() {
        ivLeft.setVisibility(View.GONE);
        ActivityNavigator.showStatusBarPlaceholder(context, rlBar);
        // Each argument falls back to an empty string, so later code and getOrderId never see
        // null.
        titleText = getArguments().getString("title") == null ? "" : getArguments().getString("title");
        url = getArguments().getString("url") == null ? "" : getArguments().getString("url");
        orderId = getArguments().getString("order_id") == null ? "" : getArguments().getString("order_id");
        // An empty title hides the whole title bar instead of showing an empty one.
        if (TextUtils.isEmpty(titleText)) rlCommonTitle.setVisibility(View.GONE);
        else {
            rlCommonTitle.setVisibility(View.VISIBLE);
            tv_title.setText(titleText);
        }
        //加载webView
        webCommon.loadUrl(url);
        // Same-host http or https links stay in this WebView. Any other link, such as a different
        // host or a tel: or mail scheme, goes to an ACTION_VIEW intent. If startActivity or
        // parsing throws, the method returns false and the WebView handles the link itself.
        webCommon.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) {
                    return false;
                }
                try {
                    if ((url.startsWith("http:") || url.startsWith("https:"))
                            && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(FRA_CommonWebView.this.url).getHost())) {
                        view.loadUrl(url);
                        return true;
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
            }
        });
        WebSettings webSettings = webCommon.getSettings();
        // JavaScript must be on for the page to reach the JsBridge methods.
        webSettings.setJavaScriptEnabled(true);
        //将该方法代表的java脚本注册为Android
        //该方法是内部js通过Android调用外部java的方法
        webCommon.addJavascriptInterface(new JsBridge(), "Android");
        //设置缓存
        webCommon.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置HTML5缓存
        webCommon.getSettings().setDomStorageEnabled(true);
        webCommon.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden only at 100; every lower value shows it with that progress.
                if (newProgress == 100) {
                    pbLoading.setVisibility(View.GONE);
                } else {
                    pbLoading.setVisibility(View.VISIBLE);
                    pbLoading.setProgress(newProgress);
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the UMeng share SDK so it can finish share or login flows
        // started from the share dialogs.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 105 is acted on here, and only when its first permission is
        // write-external-storage. A grant retries the QQ share on the stored dialog; a denial
        // shows the permission-denied prompt.
        if (requestCode == 105 && permissions.length > 0) {
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    if (shareDialog != null) {
                        shareDialog.shareTo(SHARE_MEDIA.QQ);
                    }
                } else {
                    // Permission Denied
                    PermissionHelper2 permissionHelper = new PermissionHelper2((Activity) context);
                    permissionHelper.showPermissionDenied((Activity) context);
                }
            }

        }

    }

    /**
     * 将java的方法注册为Android
     */
    class JsBridge {

        /**
         * Exposed to page JavaScript. The type selects the format of shareInfo: 0 is one JSON
         * object whose data holds the share list, 1 is a JSON array of share items, and 3 is plain
         * text shown as-is. Any other type does nothing.
         */
        @JavascriptInterface
        public void share(String shareInfo, int type) {
            switch (type) {
                case 0://分享
                    InviteFriendShareEntity shareEntity = JSON.parseObject(shareInfo, InviteFriendShareEntity.class);
                    if (shareEntity != null) {
                        new ShareDialog(((Activity) context)).setTitle(getResources().getString(R.string.share))
                                .setShareInfos(shareEntity.getData().getList())
                                .setShareType(type).show3();
                    }
                    break;
                case 1://邀请好友
                    List<ShareInformationEntity> shareInformationEntities = JSON.parseArray(shareInfo, ShareInformationEntity.class);
                    if (shareInformationEntities != null) {
                        // Stored in the field, unlike the other cases, so the storage-permission
                        // result can call shareTo on it later.
                        shareDialog = new ShareDialog(((Activity) context))
                                .setTitle(getResources().getString(R.string.send_invitation_note))
                                .setShareInfos(shareInformationEntities)
                                .setShareType(type).show3();
                    }
                    break;
                case 3:
                    if (!TextUtils.isEmpty(shareInfo)) {
                        ShareDialog2 shareDialog = new ShareDialog2(((Activity) context));
                        shareDialog.setTitle(getResources().getString(R.string.title_invite_friends)).showWithContent(shareInfo);
                    }
                    break;
            }

        }

        @JavascriptInterface
        public void back() {
            // Lets the page close the host activity.
            getActivity().finish();
        }

        @JavascriptInterface
        public String getUserToken() {
            // Returns the token held in AppConstants at the moment of the call.
            return AppConstants.ACCESS_TOKEN;
        }

        @JavascriptInterface
        public String getUserId() {
            // Returns an empty string when no user is logged in.
            UserEntity entity = ACT_Login.loadCurrentUser();
            return entity == null ? "" : entity.getUser_id();
        }

        @JavascriptInterface
        public String getOrderId() {
            return orderId;
        }

        @JavascriptInterface
        public void requestContactPermission() {
            // Asks for contacts only when not yet granted; the request uses code 106, which
            // onRequestPermissionsResult does not act on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    //权限没有获取到，去申请
                    ActivityCompat.requestPermissions(((Activity) context),
                            new String[]{Manifest.permission.READ_CONTACTS},
                            106);
                }
            }
        }


        @JavascriptInterface
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        public String getUserContact() {
            // Returns the device contacts as a JSON string built by MediaPickerUtils.
            return MediaPickerUtils.getContactsAsJson(getActivity());
        }


        @JavascriptInterface
        public void intentToRecharge() {
            ActivityNavigator.openReCharge(context, 1);
        }


        @JavascriptInterface
        public void intentToBalance() {
            ActivityNavigator.openPersonalWallet(context);
        }


        @JavascriptInterface
        public void callPhone(String phone) {
            ToastUtil.callPhone(context, phone);
        }


        @JavascriptInterface
        public void hideLoading() {
            // Lets the page close the native loading dialog when it is ready.
            dismissLoadingDialog();
        }

        @JavascriptInterface
        public void getShareDataAndSetTitle(String h5CallBack) {
            Logger.e("DEV", "h5CallBack ------------------> " + h5CallBack);
            // Parses the payload and only logs it. getData() must hold at least two entries, or
            // the get(1) call throws.
            H5CallBackEntity callBackEntity = new Gson().fromJson(h5CallBack, H5CallBackEntity.class);
            Logger.e("DEV", "callBackEntity ------------------> " + callBackEntity.toString());
            Logger.e("DEV", "callBackEntity ------------------> " + callBackEntity.getTitle());
            Logger.e("DEV", "callBackEntity ------------------> " + callBackEntity.getData().get(0).getTitle());
            Logger.e("DEV", "callBackEntity ------------------> " + callBackEntity.getData().get(1).getShare_channel());
        }

    }


}
