// Stand-in for the factory of the WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android-without-mta 6.6.4):
// the served AAR's classes carry no stack map frames (class file 51), so a JVM refuses to load its API
// implementation; this class, compiled over the AAR's copy, takes its place. IWXAPI and the other SDK types
// stay the AAR's.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.utils.ILog;

/**
 * The API answers as the SDK does on a phone without the WeChat app (package com.tencent.mm), which is the
 * case here: registerApp, openWXApp, sendReq and sendResp answer false, so no login, payment or share is
 * handed on; getWXAppSupportAPI answers 0; handleIntent answers false (no intent comes from WeChat).
 */
public class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    /**
     * appId and checkSignature are ignored here, while the SDK's API keeps the appId for
     * registerApp and for the requests it sends.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new NoWeChatApi(context.getApplicationContext());
    }

    private static final class NoWeChatApi implements IWXAPI {
        private final Context context;

        NoWeChatApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean registerApp(String appId) {
            return false;
        }

        @Override
        public boolean registerApp(String appId, long flags) {
            return false;
        }

        @Override
        public void unregisterApp() {
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            return false;
        }

        @Override
        public int getWXAppSupportAPI() {
            return 0;
        }

        @Override
        public boolean openWXApp() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return false;
        }

        @Override
        public boolean sendResp(BaseResp resp) {
            return false;
        }

        @Override
        public void detach() {
        }

        @Override
        public void setLogImpl(ILog log) {
        }
    }
}
