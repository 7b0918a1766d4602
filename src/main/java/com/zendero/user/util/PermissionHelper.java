/*
 * Shared helper for Android runtime permissions, app-op checks, camera detection and the route to
 * the app's system settings page. One instance is kept in a static field, and each getInstance
 * call replaces its stored activity. Requests use the activity passed in, while the settings
 * fallback reads the stored one. requestPermission either asks again through PermissionGen or
 * shows a dialog whose button opens settings through openAppSettings.
 */
package com.zendero.user.util;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.dialog.DIA_Alert;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * @Title: PermissionHelper
 */
public class PermissionHelper {
    /**
     * Shared singleton: each call to getInstance replaces the stored activity with the one
     * passed.
     */
    private static PermissionHelper instance;
    /**
     * Read by getContext, isPermissionDenied and createAppSettingsIntent, so they act on whichever
     * activity last went through getInstance.
     */
    private Activity activity;

    //权限常量
    private final String permWriteStorage = Manifest.permission.WRITE_EXTERNAL_STORAGE;//写外部存储
    private final String permReadStorage = Manifest.permission.READ_EXTERNAL_STORAGE;//读外部存储
    private final String permCamera = Manifest.permission.CAMERA;//照相机
    private final String permCallPhone = Manifest.permission.CALL_PHONE;//手机通话
    private final String permFineLocation = Manifest.permission.ACCESS_FINE_LOCATION; //定位
    private final String permReadContacts = Manifest.permission.READ_CONTACTS; //读取联系人
    private final String permReceiveSms = Manifest.permission.RECEIVE_SMS;//创建短信权限
    private final String permWriteContacts = Manifest.permission.WRITE_CONTACTS; //写联系人权限
    private final String permWriteSettings = Manifest.permission.WRITE_SETTINGS; // 修改设置权限
    private final String permChangeNetworkState = Manifest.permission.CHANGE_NETWORK_STATE;//改变网络状态的权限

    /**
     * Requested together under request code 100; basicPermissions is a subset of this list without
     * location, camera, phone calls or network state.
     */
    private final String[] allPermissions=new String[]{
            permFineLocation,
            permWriteStorage,
            permReadStorage,
            permCamera,
            permReadContacts,
            permReceiveSms,
            permWriteContacts,
            permCallPhone,
            permChangeNetworkState
    };

    private final String[] basicPermissions = new String[]{
            permWriteStorage,
            permReadStorage,
            permReadContacts,
            permReceiveSms,
            permWriteContacts
    };


    public Context getContext() {
        return activity;
    }

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The double-checked creation is followed by an unconditional reassignment, so any caller's
     * activity is kept only until the next call.
     */
    public static PermissionHelper getInstance(Activity activity) {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper(activity);
                }
            }
        }
        instance.activity = activity;
        return instance;
    }

    //通过库进行申请权限
    public void requestAllPermissions(Activity activity) {
        // Uses the activity argument, not the stored one, with the same request code 100 that the
        // basic group uses.
        PermissionGen.needPermission(activity, 100, allPermissions);
    }

    public void requestBasicPermissions(Activity activity) {
        PermissionGen.needPermission(activity, 100, basicPermissions);
    }

    /**
     * denyTag is a permission check result supplied by the caller, and on API 23 and up nothing
     * happens when it equals PERMISSION_GRANTED; Tag is the request code for the single-permission
     * request.
     */
    public void requestPermission(int denyTag, Activity activity, String permission, int Tag, final String permissionsWarring, final String permissionsToast) {
        // shouldShowRequestPermissionRationale is false both before the first request and after
        // the user has chosen not to be asked again, so both cases lead to the settings dialog
        // rather than a new request.
        boolean rationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);//如果申请权限被拒绝
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (denyTag != PackageManager.PERMISSION_GRANTED) {
                //如果没有禁止请求并且权限没有被授予
                if (rationale) {
                    Logger.e("PermissionGen.needPermission");
                    PermissionGen.needPermission(activity, Tag, permission);
                } else {
                    showSettingsDialog(activity, permissionsWarring, permissionsToast);
                    Logger.e(" Build.VERSION.SDK_INT >= 23 showPerDialog");
                }
            }
        } else {
            // Below API 23 the dialog is shown whatever denyTag holds.
            Logger.e(" Build.VERSION.SDK_INT < 23 showPerDialog");
            showSettingsDialog(activity, permissionsWarring, permissionsToast);
        }
    }


    /**
     * Consults the camera app-op first: MODE_IGNORED there counts as denied, and any other
     * outcome, including the initial -1 when the op name is empty, defers to checkSelfPermission
     * for the given permission.
     */
    public boolean isPermissionDenied(@NonNull String permission) {
        boolean isDenied = false;
        if (permission != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkResult = -1;
                AppOpsManager appOpsManager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (!TextUtils.isEmpty(AppOpsManager.OPSTR_CAMERA)) {
                        try {
                            checkResult = appOpsManager.checkOp(AppOpsManager.OPSTR_CAMERA, Process.myUid(), activity.getPackageName());
                        } catch (Throwable e) {
                            e.printStackTrace();
                            // 0 is MODE_ALLOWED, so a failing op check falls through to the
                            // runtime permission check.
                            checkResult = 0;
                        }
                    }
                }
                if (checkResult == AppOpsManager.MODE_IGNORED) {
                    checkResult = -1;
                } else {
                    checkResult = ContextCompat.checkSelfPermission(activity, permission);
                }
                if (checkResult != PackageManager.PERMISSION_GRANTED) {
                    isDenied = true;
                }
            } else {
                isDenied = true;
            }
        }
        return isDenied;
    }




    public void showSettingsDialog(final Activity activity, String permissionsWarring, final String permissionsToast) {
        // The button dismisses the dialog, then opens the settings page and passes the toast text
        // on.
        DIA_Alert.show(activity, permissionsWarring, activity.getString(R.string.go_setting), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Uses the singleton, so openAppSettings falls back through the stored
                // activity.
                getInstance(activity).openAppSettings(activity, permissionsToast, false);
            }
        });

    }


    /**
     * Scans every camera reported by Camera.getNumberOfCameras and returns true at the first whose
     * facing matches; with no cameras or no match, the result stays false.
     */
    private boolean hasCameraFacing(final int facing) {
        boolean ret = false;
        if (getSdkVersion() >= Build.VERSION_CODES.GINGERBREAD) {
            final int count = Camera.getNumberOfCameras();
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            for (int ii = 0; ii < count; ii++) {
                Camera.getCameraInfo(ii, cameraInfo);
                if (facing == cameraInfo.facing) {
                    return true;
                }
            }
        }
        return ret;
    }

    /**
     * True when either a back or a front camera exists; this reports hardware presence, not
     * permission.
     */
    public boolean hasCameraAccess() {
        return hasBackCamera() || hasFrontCamera();
    }

    public boolean hasBackCamera() {
        return hasCameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public boolean hasFrontCamera() {
        return hasCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    /**
     * Shows the toast first, then opens the app-details settings page for the given context's
     * package; if that launch throws, it retries with createAppSettingsIntent, which targets the
     * stored activity.
     */
    public void openAppSettings(Context context, String permissionsToast, boolean toastLength) {
        ToastUtil.show(context, permissionsToast, toastLength);
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            getContext().startActivity(createAppSettingsIntent());
            e.printStackTrace();
        }
    }

    private Intent createAppSettingsIntent() {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
        } else {
            // This branch runs only below API 9, where there is no app-details settings action, so
            // the settings screen is targeted by class name.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
            }
        }
        return intent;
    }

    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }


    /**
     * 检查读取联系人权限，6.0以下直接返回true
     *
     * @param context
     * @return true 权限可以被 使用
     * false 权限不可被使用
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public boolean isContactsPermissionGranted(Context context) {
        // On API 23 and up, both the runtime grant and the READ_CONTACTS app-op must allow access:
        // a granted permission still returns false when the op is MODE_IGNORED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS);
            Logger.e("permission", permission);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                int checkOp = ((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).checkOp(AppOpsManager.OPSTR_READ_CONTACTS, MyApplication.getMyUid(),  context.getPackageName());
                Logger.e("permission", "checkOp ===> " + checkOp);
                return checkOp != AppOpsManager.MODE_IGNORED;
            } else {
                return false;
            }
        } else {// Android 6.0 以下，默认权限获取成功
            return true;
        }
    }
}
