// Stand-in for Umeng Share (com.umeng.umsdk:share-core), which no registry reachable here serves.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Tells whether a target's app is installed. No target app hands a result back through
 * onActivityResult here (shares go out as a plain send intent), so there is nothing to deliver.
 */
public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(android.app.Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Empty here, while Umeng Share's passes QQ and Weibo results on to the listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // no share target app answers through the activity result here
    }
}
