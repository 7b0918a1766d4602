package com.zendero.user.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

/**
 * @Title: PermissionHelper2
 * @Description 运行时权限的申请，以及权限被拒绝后引导用户去设置页开启
 */
public class PermissionHelper2 {

    /**
     * Request code of the phone-call permission asked by requestPermission.
     */
    public static final int REQUEST_CODE_CALL_PHONE = 101;

    private static final String DENIED_MESSAGE = "权限被拒绝，部分功能无法使用，请到设置中开启相应权限";

    /**
     * Only requestPermissions reads this context; the other methods use the context or activity
     * passed to them.
     */
    private Context context;

    public PermissionHelper2(Context context) {
        this.context = context;
    }

    /**
     * Asks for the given permissions; the answer arrives in the activity's
     * onRequestPermissionsResult with the request code. The context must be an Activity.
     */
    public void requestPermissions(String[] permissions, int requestCode) {
        // The cast throws ClassCastException when the helper was built with a context that is not
        // an Activity.
        ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
    }

    /**
     * Asks for the phone-call permission.
     */
    public void requestPermission(Activity activity) {
        // Uses the given activity, not the stored context, and always REQUEST_CODE_CALL_PHONE as
        // the request code.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE},
                REQUEST_CODE_CALL_PHONE);
    }

    /**
     * Explains that a permission was denied; the positive button opens the app's settings page.
     */
    public void showPermissionDeniedDialog(final Context context) {
        // The dialog needs a context that can show a window, in practice an Activity; show() on an
        // application context fails.
        new AlertDialog.Builder(context)
                .setMessage(DENIED_MESSAGE)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Uses the same context the dialog was shown with, which is an Activity,
                        // so no new task flag is added.
                        openPermissionSetting(context);
                    }
                })
                .show();
    }

    /**
     * This method and the six after it all show the same dialog as showPermissionDeniedDialog.
     */
    public void showPermissionDialog(Context context) {
        showPermissionDeniedDialog(context);
    }

    public void showSettingDialog(Context context) {
        showPermissionDeniedDialog(context);
    }

    public void showSettingsDialog(Context context) {
        showPermissionDeniedDialog(context);
    }

    public void showDeniedDialog(Context context) {
        showPermissionDeniedDialog(context);
    }

    public void showDenied(Context context) {
        showPermissionDeniedDialog(context);
    }

    public void showPermissionDenied(Context context) {
        showPermissionDeniedDialog(context);
    }

    public void onPermissionDenied(Context context) {
        showPermissionDeniedDialog(context);
    }

    /**
     * Opens this app's details page in the system settings, where permissions are switched on.
     */
    public void openPermissionSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI with this app's name picks this app's page, not the list of all apps.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // startActivity from a non-Activity context throws unless FLAG_ACTIVITY_NEW_TASK is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
