// Stand-in for Umeng Share (com.umeng.umsdk:share-core), which no registry reachable here serves.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Shares text (and a picture, withMedia) to one platform. When the platform's app is not installed (as here, with no QQ, WeChat
 * or Weibo app) the callback gets onError with a "not installed" Throwable, as the SDK answers on such
 * a phone; when it is installed, the text goes to that app as a plain send intent and the callback
 * gets onResult; a picture goes with it as the send intent's stream (image/png).
 */
public class ShareAction {

    private final Activity activity;
    private String text;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private UMImage image;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        if (!UMShareAPI.get(activity).isInstall(activity, platform)) {
            if (callback != null) {
                callback.onError(platform, new Throwable("错误码：2008 错误信息：没有安装应用 "
                        + platform + " app not installed"));
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (image != null) {
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image.asFileImage()));
        }
        intent.setPackage(platform.getAppPackage());
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
            return;
        }
        // onResult comes as soon as the intent starts, not when the target app reports the share
        // done, as in Umeng Share.
        if (callback != null) {
            callback.onResult(platform);
        }
    }
}
