/*
 * Shows a web page whose address arrives in the extras under "DataBean", in a WebView with
 * JavaScript and DOM storage on and caching off. Links on the same host as the start address stay
 * in the view, and other links are handed to another app through ACTION_VIEW. The page calls back
 * through a JsBridge registered as "Android": it can read the token and user id, close the screen,
 * or post JSON. The bridge parses that JSON and passes it to a main-thread handler, which sets the
 * title and wires the share icon. Back navigation, from the arrow or the back key, steps through
 * the WebView history before finishing.
 */
package com.zendero.user.ui.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity.ToolbarPosition;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.user.R;
import com.zendero.user.bean.H5CallBackEntity;
import com.zendero.user.bean.ShareEntity;
import com.zendero.user.device.Base64Codec;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.dialog.ShareDialog;
import com.zendero.user.ui.login.ACT_Login;
import com.zendero.user.util.AppConstants;
import com.umeng.socialize.UMShareAPI;

import java.io.ByteArrayInputStream;

public class ACT_BannerWeb extends BaseActivity {
    @Bind(R.id.banner_web)
    WebView bannerWeb;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.iv_arrow_left)
    ImageView ivLeft;
    /**
     * Start address read in readExtras, and later the reference host for the same-host link check;
     * empty when the extra is absent.
     */
    private String url;

    @Override
    protected boolean bindsEventBus() {
        return false;
    }

    @Override
    protected void readExtras( Bundle bundle) {
        // The empty default keeps url a non-null string for loadUrl and for the host comparison.
        url = bundle.getString("DataBean", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_banner_web;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        // The title stays blank until the page reports one through the bridge.
        tvTitle.setText("");
        ivRight.setBackgroundResource(R.drawable.ic_restaurant_share_white);
        bannerWeb.loadUrl(url);
        bannerWeb.setWebViewClient(new WebViewClient() {
            /**
             * Give the host application a chance to take over the control when a new
             * url is about to be loaded in the current WebView.
             *
             * @param view The WebView that is initiating the callback.
             * @param url  The url to be loaded.
             * @return True if the host application wants to leave the current WebView
             * and handle the url itself, otherwise return false.
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Example: with a start page on host A, an http or https link on host A is loaded
                // here. A link on host B, or a non-http scheme such as tel:, goes to the else
                // branch. A null url leaves ret false, so the WebView loads it itself.
                boolean ret = false;
                if (url != null) {
                    try {
                        if ((url.startsWith("http:") || url.startsWith("https:"))
                                && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(ACT_BannerWeb.this.url).getHost())) {
                            // Load the url as part of the current WebView
                            view.loadUrl(url);
                            // Returning true tells the WebView the load was already handled here.
                            ret = true;
                        } else {
                            // Other hosts and schemes leave the app; the system picks the handler
                            // for the parsed Uri.
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(i);
                            ret = true;
                        }
                    } catch (Exception e) {
                    }
                }
                // If parsing, loadUrl or startActivity throws, ret is still false, so the WebView
                // then attempts the load itself.
                return ret;
            }
        });
        bannerWeb.getSettings().setJavaScriptEnabled(true);
        // Page script reaches this object as window.Android, and only its methods marked
        // @JavascriptInterface are callable.
        bannerWeb.addJavascriptInterface(new JsBridge(), "Android");
        // LOAD_NO_CACHE sends each load to the network instead of the cache.
        bannerWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        bannerWeb.getSettings().setDomStorageEnabled(true);
        bannerWeb.setWebChromeClient(new WebChromeClient());
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow shares the back logic with the back key: history first, then finish.
                goBackOrFinish();
            }
        });
    }

    @Override
    public void onApiError(ApiError error) {

    }

    @Override
    protected boolean isTranslucentStatusBar() {
        return false;
    }

    @Override
    protected boolean isTransitionEnabled() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected ToolbarPosition getToolbarPosition() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result also goes to UMShareAPI, besides the base class.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Steps back one page when the WebView has history, and otherwise closes the activity; the
     * null check covers a WebView that is not bound.
     */
    private void goBackOrFinish() {
        if (bannerWeb != null) {
            if (bannerWeb.canGoBack()) {
                bannerWeb.goBack();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Only the back key with history is handled here, and returning true stops the key from
        // also reaching the base class. Any other key, or an empty history, goes to super and
        // returns its result.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && bannerWeb.canGoBack()) { //表示按返回键 时的操作
            bannerWeb.goBack(); //后退
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onLoadingFinished() {
        // Hides the loading indicator through the base class's dismissLoading.
        dismissLoading();
    }

    /**
     * Built when the activity is constructed, so it uses the main looper and its messages may
     * touch views. A what of 100 comes from shareQRcode; any other what, including the default 0
     * from getShareDataAndSetTitle, takes the default branch.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // shareQRcode hands the page's H5CallBackEntity: its title, and the code as base64 in img
                    final H5CallBackEntity qrEntity = (H5CallBackEntity) msg.obj;
                    // The base64 image is decoded only when the icon is tapped, and again on each
                    // tap.
                    final String imageData = qrEntity.getImg();
                    tvTitle.setText(qrEntity.getTitle());
                    ivRight.setVisibility(View.VISIBLE);
                    ivRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bitmap bitmap = null;
                            try {
                                byte[] qrCode = Base64Codec.decode(imageData);
                                bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(qrCode));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A bad base64 string or bytes BitmapFactory cannot decode leave
                            // bitmap null, and then no dialog opens.
                            if (bitmap != null) {
                                ShareEntity shareEntity = new ShareEntity();
                                shareEntity.imageBitmap = bitmap;
                                shareEntity.isLocalImage = true;
                                shareEntity.isShareWebUrl = false;
                                new ShareDialog(context).setTitle(getResources().getString(R.string.send_invitation_note))
                                        .setShareEntity(shareEntity)
                                        .show3();
                            }
                        }
                    });
                    break;
                default:
                    final H5CallBackEntity callBackEntity = (H5CallBackEntity) msg.obj;
                    tvTitle.setText(callBackEntity.getTitle());
                    // Only a showShare of exactly 1 shows the icon; 0 or any other value hides it,
                    // but the click listener is set in both cases.
                    if (callBackEntity.getShowShare() == 1)
                        ivRight.setVisibility(View.VISIBLE);
                    else
                        ivRight.setVisibility(View.GONE);
                    ivRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Shares the ShareEntity that Gson parsed from the page's data.
                            new ShareDialog(context).setTitle(getResources().getString(R.string.share))
                                    .setShareEntity(callBackEntity.getData())
                                    .show3();
                        }
                    });
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops bridge messages still queued, so none reach the views after teardown.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Page script calls these methods on a WebView background thread, not the main thread, so any
     * view change is posted through handler.
     */
    class JsBridge {

        /**
         * 获取用户token
         *
         * @return
         */
        @JavascriptInterface
        public String getUserToken() {
            // Returns the token held in AppConstants at the moment of the call.
            return AppConstants.ACCESS_TOKEN;
        }

        /**
         * 获取用户id
         *
         * @return
         */
        @JavascriptInterface
        public String getUserId() {
            // Returns an empty string when no user is loaded.
            UserEntity userEntity = ACT_Login.loadCurrentUser();
            if (null == userEntity) {
                return "";
            } else {
                return userEntity.getUser_id();
            }
        }

        /**
         * 后退
         */
        @JavascriptInterface
        public void back() {
            // Closes the activity directly, without stepping back through the WebView history.
            finish();
        }

        /**
         * 隐藏loading框
         */
        @JavascriptInterface
        public void hideLoading() {
            //TODO 暂时没有使用
        }

        /**
         * 分享H5内容
         *
         * @param callbackJson
         */
        @JavascriptInterface
        public void getShareDataAndSetTitle(String callbackJson) {
            Logger.e("BannerWeb", "getShareDataAndSetTitle --> " + callbackJson);
            Gson gson = new Gson();
            // The JSON is read back through getTitle, getShowShare and getData in the handler's
            // default branch.
            H5CallBackEntity dataEntity = gson.fromJson(callbackJson, H5CallBackEntity.class);
            Message msg = Message.obtain();
            msg.obj = dataEntity;
            // what is left at 0, so the handler takes its default branch.
            handler.sendMessage(msg);
        }

        /**
         * 分享二维码
         */
        @JavascriptInterface
        public void shareQRcode(String url) {
            Logger.e("BannerWeb"+url);
            Gson gson = new Gson();
            // The argument is JSON of the same H5CallBackEntity shape, read for its title and its
            // base64 img.
            H5CallBackEntity dataEntity = gson.fromJson(url, H5CallBackEntity.class);
            Message msg = Message.obtain();
            // 100 routes the message to the QR-code branch of the handler.
            msg.what = 100;
            msg.obj = dataEntity;
            handler.sendMessage(msg);

        }
    }
}
