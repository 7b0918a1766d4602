/*
 * Starts a WeChat sign-in through the WeChat open SDK, asking for authorization with the user-info
 * scope, or shows a toast when the app is not installed.
 */
package com.zendero.user.util;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatLogin {
    private IWXAPI wxApi;
    private Context context;

    public WeChatLogin(Context context) {
        this.context = context;
        // Creates the API with no app id and registers the id afterwards, and this instance is the
        // one that sends requests.
        wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 发起登录获取授权
     */
    public void sendAuthRequest() {
        if (isWeChatInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "none";
            wxApi.sendReq(req);
        } else {
            ToastUtil.show(context, context.getString(R.string.wechat_not_installed), false);
        }
    }

    /**
     * 检查微信是否安装
     */
    private boolean isWeChatInstalled() {
        // Builds and registers a second API instance on every check instead of reusing wxApi.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        return msgApi.isWXAppInstalled();
    }
}
