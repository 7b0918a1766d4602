package com.zendero.user.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zendero.user.bean.ShareEntity;
import com.zendero.user.bean.ShareInformationEntity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * ShareDialog2 fed with a ShareEntity (title, description, link, picture) or with the share infos a
 * web page hands over; the text built from them is what WeChat, QQ or SMS receive, and WeChat gets
 * the picture too.
 */
public class ShareDialog extends ShareDialog2 {
    private final Activity activity;
    private ShareEntity shareEntity;
    private List<ShareInformationEntity> shareInfos;

    public ShareDialog(Context context) {
        // The context must be an Activity; any other context throws ClassCastException.
        super((Activity) context);
        this.activity = (Activity) context;
    }

    @Override
    public ShareDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    public ShareDialog setShareEntity(ShareEntity shareEntity) {
        this.shareEntity = shareEntity;
        return this;
    }

    /**
     * Same as setShareInfos.
     */
    public ShareDialog setShareEntity(List<ShareInformationEntity> shareInfos) {
        return setShareInfos(shareInfos);
    }

    public ShareDialog setShareInfos(List<ShareInformationEntity> shareInfos) {
        this.shareInfos = shareInfos;
        return this;
    }

    /**
     * The type is ignored. This only keeps call chains working.
     */
    public ShareDialog setShareType(int shareType) {
        return this;
    }

    public ShareDialog show() {
        // the picture of the entity (an invitation card's screenshot) goes with the text
        setImage(shareEntity == null ? null : shareEntity.imageBitmap);
        showWithContent(getShareContent());
        return this;
    }

    public ShareDialog show3() {
        return show();
    }

    /** Shares the current content straight to one platform (used after a permission grant). */
    public void shareTo(SHARE_MEDIA platform) {
        // QQ is shared through shareToQq with the activity; every other platform goes through
        // shareToPlatform.
        if (platform == SHARE_MEDIA.QQ) {
            shareToQq(activity, getShareContent());
        } else {
            shareToPlatform(platform, getShareContent());
        }
    }

    /**
     * Order: entity title, shareDescription (or description when it is empty), webUrl only when
     * isShareWebUrl, then each non-null info's title. Example: title "A", empty shareDescription,
     * description "B", isShareWebUrl false gives "A\nB". With nothing set the result is "".
     */
    private String getShareContent() {
        StringBuilder content = new StringBuilder();
        if (shareEntity != null) {
            append(content, shareEntity.title);
            append(content, TextUtils.isEmpty(shareEntity.shareDescription)
                    ? shareEntity.description : shareEntity.shareDescription);
            if (shareEntity.isShareWebUrl) {
                append(content, shareEntity.webUrl);
            }
        }
        if (shareInfos != null) {
            for (ShareInformationEntity info : shareInfos) {
                if (info != null) {
                    append(content, info.getTitle());
                }
            }
        }
        return content.toString();
    }

    private static void append(StringBuilder content, String text) {
        if (!TextUtils.isEmpty(text)) {
            // The newline goes only between parts, so there is no leading or trailing newline, and
            // empty parts add none.
            if (content.length() > 0) {
                content.append('\n');
            }
            content.append(text);
        }
    }
}
