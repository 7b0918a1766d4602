package com.zendero.user.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.TaskRunner;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.AppUtils;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.alipay.AlipayResult;
import com.zendero.user.bean.H5CallBackEntity;
import com.zendero.user.bean.InviteFriendShareEntity;
import com.zendero.user.bean.ShareEntity;
import com.zendero.user.bean.ShareInformationEntity;
import com.zendero.user.bean.WxPayEntity;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.device.Base64Codec;
import com.zendero.user.dialog.ShareDialog;
import com.zendero.user.dialog.ShareDialog2;
import com.zendero.user.dialog.UserLogoDialog;
import com.zendero.user.ui.login.ACT_Login;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.LocationStarter;
import com.zendero.user.util.MediaPickerUtils;
import com.zendero.user.util.PermissionHelper2;
import com.zendero.user.util.UserPrivilege;
import com.zendero.user.web.CancelCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;

/**
 * 通用H5页面
 */
public class ACT_CommonWebView extends BaseActivity implements CancelCallback {

    public static final String KEY_ORDER_ID = "order_id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_BACK_FINISH = "back.finish";
    public static final String KEY_URL = "url";
    public static final int DEFAULT_VALUE = 1;
    private static final String WEB_CACHE_PATH = "/webcache";
    private static final int EMPTY_CODE = 0;
    @Bind(R.id.web_common)
    WebView webCommon;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.iv_arrow_left)
    ImageView ivLeft;
    @Bind(R.id.rl_common_title)
    RelativeLayout rlCommonTitle;
    @Bind(R.id.pb_loading)
    ProgressBar pbLoading;


    private String title;
    private String url;
    private String orderId;//订单id
    private boolean finishOnBack;
    private ShareDialog shareDialog;
    private UserLogoDialog chooserDialog;
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageAboveL;

    @Override
    protected void readExtras(Bundle args) {
        title = args.getString(KEY_TITLE) == null ? "" : args.getString(KEY_TITLE);
        url = args.getString(KEY_URL) == null ? "" : args.getString(KEY_URL);
        orderId = args.getString(KEY_ORDER_ID) == null ? "" : args.getString(KEY_ORDER_ID);
        finishOnBack = args.getBoolean(KEY_BACK_FINISH);
    }


    @Override
    protected boolean useTranslucentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_common_webview;
    }

    @Override
    protected void onPayload(ActivityPayload activityPayload) {
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void initViews() {
        tvTitle.setText("");
        //默认右边显示的图片
        ivRight.setBackgroundResource(R.drawable.ic_restaurant_share_white);
        if (TextUtils.isEmpty(title)) {
            rlCommonTitle.setVisibility(View.GONE);
        } else {
            rlCommonTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        chooserDialog = new UserLogoDialog(activity, null, this);
        webCommon.loadUrl(url);
        webCommon.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webCommon.getSettings().setJavaScriptEnabled(true);
        webCommon.addJavascriptInterface(new JsBridge(), "Android");
        //允许url形式访问sdcard目录下的资源
        webCommon.getSettings().setAllowFileAccessFromFileURLs(true);
        webCommon.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webCommon.getSettings().setDomStorageEnabled(true);
        webCommon.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    pbLoading.setVisibility(View.GONE);
                } else {
                    pbLoading.setVisibility(View.VISIBLE);
                    pbLoading.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String str) {
                super.onReceivedTitle(view, str);
                if (!TextUtils.isEmpty(str)) {
                    tvTitle.setText(str);
                }
            }

            //文件选择回调
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                showFileChooser();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                showFileChooser();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                showFileChooser();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                showFileChooser();
                return true;
            }
        });
        webCommon.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean ret = false;
                try {
                    if (null != url) {
                        if ((url.startsWith("http:") || url.startsWith("https:"))
                                && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(ACT_CommonWebView.this.url).getHost())) {
                            view.loadUrl(url);
                            ret = true;
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            ret = true;
                        }
                    }
                } catch (Exception e) {
                }

                return ret;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });
        prefsHelper = new PreferenceHelper(activity);
    }

    private void showFileChooser() {
        chooserDialog.getDialog().show();
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netCallback) {
    }

    @Override
    protected void onNetworkDisconnected() {
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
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
    public void onApiError(ApiError error) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        final String wxPayResult = prefsHelper.getString("wxPay", "3"); //初始值为3，-2,-1,0
        if (!wxPayResult.equals("3")) {
            webCommon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webCommon.loadUrl("javascript:AndroidPay('" + getPayResultCode(wxPayResult) + "')");
                }
            }, 500);
            prefsHelper.putString("wxPay", "3");
        }
    }

    private String getPayResultCode(String value) {
        String result = "";
        if (!TextUtils.isEmpty(value)) {
            if (value.equals("0")) {
                result = "9000";
            } else if (value.equals("-2")) {
                result = "6001";
            } else if (value.equals("-1")) {
                result = "4000";
            }
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) {
            onCancel();
        } else {
            switch (requestCode) {
                case 160:
                    deliverFileResult(data.getData());
                    break;
                case 161:
                    deliverFileResult(chooserDialog.getImageUri());
                    break;

            }
        }
    }

    private void deliverFileResult(Uri result) {
        if (uploadMessage != null) {
            if (result != null) {
                uploadMessage.onReceiveValue(result);
            } else {
                uploadMessage.onReceiveValue(null);
            }
        }
        if (uploadMessageAboveL != null) {
            if (result != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{result});
            } else {
                uploadMessageAboveL.onReceiveValue(null);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 105:
                if (permissions.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        //进行需要申请权限之后的操作
                        if (shareDialog != null) {
                            shareDialog.shareTo(SHARE_MEDIA.QQ);
                        }
                    } else {
                        new PermissionHelper2(activity).showSettingsDialog(activity);
                    }
                }
                break;
        }
    }

    /* 返回键 */
    private void handleBack() {
        if (finishOnBack) {
            finish();
        } else {
            if (webCommon != null) {
                if (webCommon.canGoBack()) {
                    webCommon.goBack();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (finishOnBack) {
                finish();
                return true;
            } else {
                if (webCommon.canGoBack()) {
                    webCommon.goBack(); //goBack()表示返回WebView的上一页面
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCancel() {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
        }
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
        }
    }


    class JsBridge {

        @JavascriptInterface
        public void share(String sharedData, int shareType) {
            switch (shareType) {
                case 0: {
                    InviteFriendShareEntity entity = JSON.parseObject(sharedData, InviteFriendShareEntity.class);
                    if (entity != null) {
                        new ShareDialog(ACT_CommonWebView.this).setTitle(getResources().getString(R.string.share)).setShareInfos(entity.getData().getList()).setShareType(shareType).show3();
                    }
                    break;
                }
                case 1:
                    List<ShareInformationEntity> entities = JSON.parseArray(sharedData, ShareInformationEntity.class);
                    if (entities != null) {
                        shareDialog = new ShareDialog(ACT_CommonWebView.this)
                                .setTitle(getResources().getString(R.string.send_invitation_note))
                                .setShareInfos(entities).setShareType(shareType).show3();
                    }
                    break;
                case 3:
                    if (!TextUtils.isEmpty(sharedData)) {
                        new ShareDialog2(ACT_CommonWebView.this).setTitle(getResources().getString(R.string.title_invite_friends)).showWithContent(sharedData);
                    }
                    break;
            }
        }

        @JavascriptInterface
        public void openCardSuc() {
            UserPrivilege.refreshUserInfo();
            postEvent(1012);
        }

        @JavascriptInterface
        public void wxPay(final String wxData) {
            if (!MyApplication.getInstance().getApi().isWXAppInstalled()) {
                ToastUtil.showToast(activity, getString(R.string.wechat_not_installed), false);
            } else {
                if (TextUtils.isEmpty(wxData)) {
                    webCommon.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            webCommon.loadUrl("javascript:AndroidPay('4000')");
                        }
                    }, 500);
                } else {
                    WxPayEntity wxpayEntity = JSON.parseObject(wxData, WxPayEntity.class);
                    PayReq req = new PayReq();
                    req.appId = wxpayEntity.getAppid();
                    req.partnerId = wxpayEntity.getPartnerid();
                    req.prepayId = wxpayEntity.getPrepayid();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = wxpayEntity.getNoncestr();
                    req.timeStamp = wxpayEntity.getTimestamp();
                    req.sign = wxpayEntity.getSign();
                    IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    api.sendReq(req);
                }
            }
        }

        @JavascriptInterface
        public void aliPay(final String aliPayInfo) {
            if (TextUtils.isEmpty(aliPayInfo)) {
                webCommon.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webCommon.loadUrl("javascript:AndroidPay('4000')");
                    }
                }, 500);
            } else {
                Logger.e(aliPayInfo);
                TaskRunner.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(ACT_CommonWebView.this);
                        Map<String, String> result = alipay.payV2(aliPayInfo, true);
                        Message msg = payHandler.obtainMessage();
                        msg.what = EMPTY_CODE;
                        msg.obj = result;
                        payHandler.sendMessage(msg);
                    }
                });
            }
        }

        @JavascriptInterface
        public void locatePosition() {
            LocationStarter.locate(activity, new AMapLocationListener() {
                @Override
                public void onLocationChanged(final AMapLocation location) {
                    if (location != null) {
                        switch (location.getErrorCode()) {
                            case AMapLocation.LOCATION_SUCCESS: {
                                webCommon.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        webCommon.loadUrl("javascript:getLocatePosition('" + formatLocation(location) + "')");
                                    }
                                }, 500);
                                break;
                            }
                            default: {
                                webCommon.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        webCommon.loadUrl("javascript:getLocatePosition(',')");
                                    }
                                }, 500);
                            }
                        }
                    }
                }
            });
        }

        @JavascriptInterface
        public String getAppVersion() {
            return AppUtils.getVersionName(activity);
        }

        @JavascriptInterface
        public void back() {
            finish();
        }

        @JavascriptInterface
        public void paySuccess() {
            finish();
            postEvent(1013);
        }

        @JavascriptInterface
        public String getUserToken() {
            return AppConstants.ACCESS_TOKEN;
        }

        /**
         * 设置token
         */
        @JavascriptInterface
        public void setUserToken(String token) {
            if (!TextUtils.isEmpty(token)) {

                MyApplication.isLogin = true;
                AppConstants.ACCESS_TOKEN = token;
                UserPrivilege.refreshUserInfo();
            }
        }


        @JavascriptInterface
        public String getUserId() {
            UserEntity entity = ACT_Login.loadCurrentUser();
            return entity == null ? "" : entity.getUser_id();
        }

        @JavascriptInterface
        public String getOrderId() {
            return orderId;
        }

        /**
         * 注册获取通讯录权限
         */
        @JavascriptInterface
        public void requestContactPermission() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, 106);
                }
            }
        }

        /**
         * 获取用户通讯录
         *
         * @return 用户通讯录
         */
        @JavascriptInterface
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        public String getUserContact() {
            return MediaPickerUtils.getContactsAsJson(ACT_CommonWebView.this);
        }

        @JavascriptInterface
        public void intentToBussinessDetail(String restaurantId) {
            ActivityNavigator.openRestaurant(activity, restaurantId, new boolean[]{false});
        }

        @JavascriptInterface
        public void intentToScheduled(String restaurantId) {
            if (MyApplication.isLogin) {
                ActivityNavigator.openBusinessById(activity, restaurantId);
            } else {
                ActivityNavigator.openLogin(activity);
            }
        }

        @JavascriptInterface
        public void intentToRecharge() {
            ActivityNavigator.openReCharge(activity, 1);
        }

        @JavascriptInterface
        public void intentToBalance() {
            ActivityNavigator.openPersonalWallet(activity);
        }

        @JavascriptInterface
        public void callPhone(String phoneNo) {
            ToastUtil.showToast(activity, phoneNo);
        }

        //隐藏loading效果
        @JavascriptInterface
        public void hideLoading() {
            ACT_CommonWebView.this.hideLoading();
        }

        //获取分享的数据，并且设置title
        @JavascriptInterface
        public void getShareDataAndSetTitle(String sharedData) {
            Logger.e("JsBridge", "getShareDataAndSetTitle --> " + sharedData);
            H5CallBackEntity entity = new Gson().fromJson(sharedData, H5CallBackEntity.class);
            Message msg = Message.obtain();
            msg.obj = entity;
            shareHandler.sendMessage(msg);
        }

        /**
         * 分享二维码
         *
         * @param imgData base64的二维码字符串信息
         */
        @JavascriptInterface
        public void shareQRcode(String sharedData, String imgData) {
            H5CallBackEntity entity = new Gson().fromJson(sharedData, H5CallBackEntity.class);
            if (entity != null) {
                entity.setImg(imgData);
            }
            Bitmap bitmap = null;
            try {
                ByteArrayInputStream stream = new ByteArrayInputStream(Base64Codec.decode(entity.getImg()));
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (null != bitmap) {
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.imageBitmap = bitmap;
                shareEntity.isLocalImage = true;
                shareEntity.isShareWebUrl = false;
                new ShareDialog(activity).setTitle(getResources().getString(R.string.share)).setShareEntity(shareEntity).show3();
            } else {
                ToastUtil.showToast(activity, "没有获取到分享的信息，请稍后重试", false);
            }
        }

        //充值到个人
        @JavascriptInterface
        public void personalRecharge(String accountNumber) {
            if (!TextUtils.isEmpty(accountNumber)) {
                ActivityNavigator.openReCharge(activity, 0, accountNumber);
            } else {
                ToastUtil.showToast(activity, "未知参数错误", true);
            }
        }

    }

    private String formatLocation(AMapLocation location) {
        StringBuffer sb = new StringBuffer();
        sb.append(location.getLongitude()).append(",").append(location.getLatitude());
        return sb.toString();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        shareHandler.removeCallbacksAndMessages(null);
        LocationStarter.locationClient = null;
        LocationStarter.locationOption = null;
    }

    private PreferenceHelper prefsHelper;
    Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == EMPTY_CODE) {
                TaskRunner.dismissLoading();
                final AlipayResult alipayResult = new AlipayResult((Map<String, String>) msg.obj);
                webCommon.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webCommon.loadUrl("javascript:AndroidPay('" + alipayResult.getResult() + "')");
                    }
                }, 500);
                payHandler.removeCallbacksAndMessages(null);
            }
        }
    };

    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final H5CallBackEntity callBackEntity = (H5CallBackEntity) msg.obj;
            if (callBackEntity != null) {
                tvTitle.setText(StringUtils.nullToEmpty(callBackEntity.getTitle()));
                if (callBackEntity.getShowShare() == 1) {
                    ivRight.setVisibility(View.VISIBLE);
                } else {
                    ivRight.setVisibility(View.GONE);
                }
                ivRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShareDialog(activity).setTitle(getResources().getString(R.string.share)).setShareInfos(callBackEntity.getData()).show3();
                    }
                });
            }
        }
    };

    private Uri photoUri;//图片URI


    @Override
    protected void onEventMessage(int messageId, Bundle args) {
        switch (messageId) {
            case 1016:
                if (!TextUtils.isEmpty(url)) {
                    webCommon.loadUrl(url);
                }
                break;
            default:
                break;
        }
    }

}
