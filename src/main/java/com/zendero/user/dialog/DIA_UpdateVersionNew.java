/*
 * Compares a server-provided build number with the installed version code and, when the server
 * build is newer, shows a non-cancelable dialog with release notes, an update button and, unless
 * the update is forced, a skip button. Pressing update either requests permission to write
 * external storage or starts an ApkUpdater download. Download progress rewrites the update
 * button's label until it reaches 100, when the button becomes an install button. For optional
 * updates from automatic checks, a counter in preferences holds the dialog back for a number of
 * checks after each skip. The updater's receiver is returned to the caller.
 */
package com.zendero.user.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.manager.ActivityStack;
import com.zendero.user.R;
import com.zendero.user.bean.AppVersionEntity;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.ApkUpdater;
import com.zendero.user.util.PermissionHelper;

public class DIA_UpdateVersionNew extends BaseDialog implements DialogInterface.OnKeyListener {


    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    @Bind(R.id.btn_update)
    RadioButton confirm_btn;

    @Bind(R.id.btn_temporarily_not_update)
    TextView cancel_btn;

    @Bind(R.id.et_update_guidelines)
    TextView updateGuide;
    private boolean forceUpdate;
    /**
     * init runs before any setter, so it writes null here, which a TextView shows as empty.
     */
    private volatile String confirmText;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update_version;
    }

    public void setConfirmButton(String confirmText, View.OnClickListener listener) {
        confirm_btn.setText(confirmText);
        confirm_btn.invalidate();
        Logger.e(confirmText);
        confirm_btn.setOnClickListener(listener);
    }

    public void setConfirmText(String text) {
        this.confirmText = text;

        confirm_btn.setText(confirmText);
        Logger.e(text);
    }

    public void setProgressVisible(boolean visible) {
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void setCancelButton(String cancelText, View.OnClickListener listener) {
        cancel_btn.setText(cancelText);
        cancel_btn.setOnClickListener(listener);

    }

    /**
     * The update button is a RadioButton, and its checked state stands for enabled. Clickable is
     * cleared along with it, so taps do nothing while the button is disabled.
     */
    public void setConfirmEnabled(boolean enable) {
        confirm_btn.setChecked(enable);
        confirm_btn.setClickable(enable);
    }

    public DIA_UpdateVersionNew(Context context) {
        super(context);
        init();
    }

    /**
     * Only hides the skip button, and passing false later does not show it again. The flag also
     * decides what BACK does in onKey.
     */
    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        if (forceUpdate) {
            cancel_btn.setVisibility(View.GONE);
        }
    }

    public void setUpdateGuide(String guide) {
        updateGuide.setText(guide);
    }

    /**
     * Registers this dialog as the key listener. Because prepareDialog makes the dialog
     * non-cancelable, BACK reaches only onKey's handling.
     */
    private void init() {
        confirm_btn.setText(confirmText);
        prepareDialog().setOnKeyListener(this);
    }

    @Override
    public Dialog prepareDialog() {
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The width is nine tenths of the screen, with the integer division done first: 1080 / 10
        // * 9 = 972, and 1085 / 10 * 9 is also 972. The context must be an Activity.
        params.width = DisplayUtil.getScreenWidth((Activity) context) / 10 * 9;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    /**
     * On the first BACK press, a forced update finishes every activity on the stack and exits the
     * process, while an optional one only closes the dialog.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (forceUpdate) {
                ActivityStack.getInstance().finishAll();
                System.exit(0);
            } else {
                dialog.dismiss();
            }
        }
        return false;
    }

    /**
     * Returns the updater's receiver even when the entity is null or no newer build exists. The
     * context must be an Activity.
     */
    public static BroadcastReceiver showUpdate(final Context context, AppVersionEntity mAppVersionEntity, boolean isUserClick) {
        final ApkUpdater updater = new ApkUpdater((Activity) context);
        final DIA_UpdateVersionNew dialog = new DIA_UpdateVersionNew(context);
        final PreferenceHelper help = new PreferenceHelper(context);
        PackageInfo info = new ActivityNavigator().getPackageInfo(context);

        if (mAppVersionEntity != null) {
            String new_version = mAppVersionEntity.getBuild();
            boolean forceUpdate;
            int force;
            force = mAppVersionEntity.getCoerce();
            // A coerce value of 0 marks the update as forced, and any other value makes it
            // optional.
            if (force == 0) {
                forceUpdate = true;
            } else {
                forceUpdate = false;
            }
            final String updateGuide = StringUtils.nullToEmpty(mAppVersionEntity.getContent_cn());
            final String apkUrl = StringUtils.nullToEmpty(mAppVersionEntity.getUrl());
            int newVersion = 0;
            // A non-numeric build leaves newVersion at 0, so the dialog is skipped for any
            // positive installed versionCode.
            try {
                newVersion = Integer.parseInt(new_version);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Counts the automatic checks still to skip before the optional dialog shows again.
            // The skip button sets this counter to 5.
            int alertCount = help.getInt("alert_user_update");

            if (newVersion > info.versionCode) {
                // Turns literal "/n" sequences in the release notes into real line breaks.
                String newGuide = updateGuide.replaceAll("/n", "\n");
                dialog.setForceUpdate(forceUpdate);
                dialog.setUpdateGuide(newGuide);

                final int finalNewVersion = newVersion;
                final boolean finalForceUpdate = forceUpdate;
                dialog.setConfirmButton(context.getString(R.string.update_at_once), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //添加6.0权限
                        int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        // Without the permission, the code only requests it (request code 10002),
                        // so the user must press update again after granting it.
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            String keepRefuse = context.getString(R.string.sd_permission_refused);
                            String content = context.getString(R.string.sdcard_refused);
                            PermissionHelper.getInstance((Activity) context).requestPermission(permission, (Activity) context,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    10002, keepRefuse, content);
                        } else {
                            // Shows progress, starts the download and locks the button. An
                            // optional update closes the dialog at once, while a forced one stays
                            // open so its progress stays visible.
                            dialog.setProgressVisible(true);
                            updater.download(apkUrl, finalNewVersion);
                            ToastUtil.show(context, context.getString(R.string.updating_now), false);
                            dialog.setConfirmEnabled(false);
                            if (!finalForceUpdate)
                                dialog.prepareDialog().dismiss();
                        }
                    }
                });
                dialog.setCancelButton(context.getString(R.string.temporarily_not_update), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.prepareDialog().dismiss();
                        // After a skip, the next automatic checks see the counter at 5, 4, 3, 2
                        // and 1 and only decrement it. The sixth check sees 0 and shows the
                        // dialog.
                        help.putInt("alert_user_update", 5);
                    }
                });
                // A user-initiated check always shows the dialog. An automatic check shows it when
                // the update is forced or the counter has reached 0.
                if (isUserClick) {
                    dialog.prepareDialog().show();
                } else {
                    if (!forceUpdate && alertCount != 0) {
                        help.putInt("alert_user_update", (alertCount - 1));
                    } else {
                        dialog.prepareDialog().show();
                    }
                }
            }

            // Attached whether or not a newer build was found. Percent is capped at 100, and a
            // value of 42 shows the updating label plus "42%", with clicks disabled and a null
            // click listener.
            updater.setListener(new ApkUpdater.ProgressListener() {
                @Override
                public void onProgress(int percent) {
                    if (percent > 100)
                        percent = 100;
                    dialog.setConfirmButton(context.getString(R.string.updating) + percent + "%", null);
                    dialog.setConfirmEnabled(false);
                    // At 100 the progress bar hides, and the button is re-enabled as an install
                    // action for the path the updater reports for the downloaded file.
                    if (percent == 100) {

                        dialog.setProgressVisible(false);
                        dialog.setConfirmEnabled(true);
                        dialog.setConfirmButton(context.getString(R.string.installation), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                updater.install((Activity) context, updater.getApkPath());
                            }
                        });
                    }
                }
            });


        }
        return updater.getReceiver();
    }

}
