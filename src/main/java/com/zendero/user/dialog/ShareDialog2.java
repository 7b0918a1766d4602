/*
 * Bottom-sheet share dialog that sends a piece of text by SMS, by an explicit QQ text intent, or
 * through a Umeng ShareAction for WEIXIN. The constructor inflates the sheet and wires its cancel
 * button; showWithContent then shows it and binds every child of popLayout to the content. A tap
 * picks the platform by view id, checks the target app is installed, and either shares or toasts.
 * An image set with setImage is read only at tap time and added only on the Umeng path. Umeng
 * outcomes come back through one shared ShareListener that toasts success or failure.
 */
package com.zendero.user.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.R;
import com.zendero.user.bean.ShareEntity;
import com.zendero.user.util.MediaPickerUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.lang.ref.WeakReference;

public class ShareDialog2 {
    private final Dialog dialog;
    private final Activity activity;
    /**
     * Label appended to the not-installed toast; set on each tap along with packageName and
     * platform.
     */
    private String platformNote;
    /**
     * Package checked with MediaPickerUtils.isAppInstalled before any share is attempted.
     */
    private String packageName;
    private UMShareListener shareListener;
    private ShareEntity shareEntity;
    /**
     * Chooses the branch: SHARE_MEDIA.QQ goes through shareToQq, any other value through
     * shareToPlatform.
     */
    private SHARE_MEDIA platform;
    /**
     * Read only inside shareToPlatform, so calling setImage after showWithContent still affects
     * the next tap.
     */
    private Bitmap image;

    private final View contentView;
    /**
     * Each child of this layout becomes a share option; its view id decides what a tap does.
     */
    private LinearLayout popLayout;
    private TextView titleView;
    private TextView cancelButton;

    public ShareDialog2(Activity activity) {
        this.activity = activity;
        // The window animation, gravity and size are applied later in getDialog, not here.
        this.dialog = new Dialog(activity, R.style.style_bottom_in_dialog);
        // Inflated with a null parent, so the root's layout params from XML are not applied.
        this.contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_share_text, null);
        this.popLayout = (LinearLayout) contentView.findViewById(R.id.ll_pop);
        this.titleView = (TextView) contentView.findViewById(R.id.tv_share_title);
        this.cancelButton = (TextView) contentView.findViewById(R.id.btn_alter_exit);
        this.dialog.setContentView(contentView);
        // Created once and reused as the Umeng callback for every share from this dialog.
        this.shareListener = new ShareListener(activity);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through getDialog, which re-applies the window settings before dismissing.
                getDialog().dismiss();
            }
        });
    }

    /**
     * Updates the title view at once, even while the dialog is showing; returns this for chaining.
     */
    public ShareDialog2 setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /** A picture that goes with the text to WeChat (null: text only). */
    public ShareDialog2 setImage(Bitmap image) {
        this.image = image;
        return this;
    }


    /**
     * Shows first, then binds listeners; a second call replaces each child's listener with one
     * bound to the new content.
     */
    public ShareDialog2 showWithContent(final String shareContent) {
        getDialog().show();
        // Every child gets its own listener instance, all closing over the same shareContent.
        for (int i = 0; i < popLayout.getChildCount(); i++) {
            popLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.ll_weixin_friends:
                            packageName = "com.tencent.mm";
                            platform = SHARE_MEDIA.WEIXIN;
                            platformNote = activity.getResources().getString(R.string.note_weixin);
                            break;

                        case R.id.ll_qq_friends:
                            packageName = "com.tencent.mobileqq";
                            platform = SHARE_MEDIA.QQ;
                            platformNote = activity.getResources().getString(R.string.note_qq);
                            break;

                        // The early return skips the install check and the dismiss below, so the
                        // dialog stays open after SMS.
                        case R.id.ll_sms:
                            sendSms(shareContent);
                            return;
                    }
                    // When the app is missing, the toast text is the no_install_platform string
                    // followed by platformNote.
                    if (MediaPickerUtils.isAppInstalled(packageName)) {
                        // QQ is shared with an explicit Android intent instead of Umeng, so
                        // shareListener never reports for it.
                        if (platform == SHARE_MEDIA.QQ) {
                            shareToQq(activity, shareContent);
                        } else {
                            shareToPlatform(platform, shareContent);
                        }
                    } else {
                        ToastUtil.showToast(activity, activity.getResources().getString(R.string.no_install_platform) + platformNote, false);
                    }
                    // Reached in both the share and the not-installed branches, closing the sheet
                    // either way.
                    dialog.dismiss();
                }
            });
        }
        return this;
    }

    /**
     * Returns the same dialog every time but re-applies all window settings on each call.
     */
    public Dialog getDialog() {
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.style_bottom_in_anim);
        dialog.getWindow().setGravity(80);
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        // dimAmount runs from 0 to 1; 0.2 darkens the content behind the sheet lightly.
        attr.dimAmount = 0.2f;
        // Window width equals the full screen width reported by DisplayUtil, so the sheet spans
        // edge to edge.
        attr.width = DisplayUtil.getScreenWidth(activity);
        // Assigning flags replaces every flag the attributes already held, leaving only this one.
        attr.flags = 2;
        dialog.getWindow().addFlags(2);
        return dialog;
    }


    public void sendSms(String content) {
        // An empty smsto: URI leaves the recipient to the user; the text travels in the sms_body
        // extra.
        Intent sms = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:"));
        sms.putExtra("sms_body", content);
        // If no app handles this intent, startActivity throws ActivityNotFoundException back to
        // the caller.
        activity.startActivity(sms);
    }

    public void shareToQq(Context context, String content) {
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        shareIntent.putExtra("android.intent.extra.TEXT", content);
        shareIntent.setType("text/plain");
        try {
            // Pins the intent to one named activity inside the QQ package; the chooser then offers
            // only that match.
            shareIntent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            Intent chooser = Intent.createChooser(shareIntent, "选择分享途径");
            if (chooser != null) {
                context.startActivity(chooser);
            }
        } catch (Exception e) {
            // Fallback starts the explicit intent directly; an exception thrown by this call
            // reaches the caller.
            context.startActivity(shareIntent);
        }
    }


    public void shareToPlatform(SHARE_MEDIA platform, String shareContent) {
        // Text is always attached; media is added only when an image was set.
        ShareAction action = new ShareAction(activity).withText(shareContent);
        if (image != null) {
            action.withMedia(new UMImage(activity, image));
        }
        // share() starts the Umeng flow; its results arrive later through shareListener.
        action.setPlatform(platform).setCallback(shareListener).share();
    }

    /**
     * Holds the activity through a WeakReference for the toast context; onStart and onCancel do
     * nothing, so a cancelled share shows no toast.
     */
    private class ShareListener implements UMShareListener {
        private WeakReference<Activity> activityRef;

        private ShareListener(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA media) {
        }

        @Override
        public void onResult(SHARE_MEDIA media) {
            ToastUtil.showToast(activityRef.get(), activity.getResources().getString(R.string.share_successful), false);
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable t) {
            ToastUtil.showToast(activityRef.get(), activity.getResources().getString(R.string.share_failed), false);
            // The null check guards the message lookup; the error is logged through Umeng's Log
            // with tag "throw".
            if (t != null) {
                com.umeng.socialize.utils.Log.e("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
        }
    }
}
