// Stand-in for PermissionGen (com.lovedise:permissiongen), which no registry reachable here serves.
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions not yet granted; when all are granted (at once, below Android 6, or in the
 * result the activity passes to onRequestPermissionsResult) it calls the activity's
 * {@link PermissionSuccess} method for the request code, otherwise its {@link PermissionFail} method.
 */
public class PermissionGen {

    private PermissionGen() {
    }

    public static void needPermission(Activity activity, int requestCode, String permission) {
        needPermission(activity, requestCode, new String[]{permission});
    }

    public static void needPermission(Activity activity, int requestCode, String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            doExecuteSuccess(activity, requestCode);
            return;
        }
        List<String> denied = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            doExecuteSuccess(activity, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        if (grantResults.length == 0) {
            // the request was interrupted: nothing was granted
            doExecuteFail(activity, requestCode);
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                doExecuteFail(activity, requestCode);
                return;
            }
        }
        doExecuteSuccess(activity, requestCode);
    }

    private static void doExecuteSuccess(Object target, int requestCode) {
        invokeAnnotated(target, PermissionSuccess.class, requestCode);
    }

    private static void doExecuteFail(Object target, int requestCode) {
        invokeAnnotated(target, PermissionFail.class, requestCode);
    }

    /** Calls the target's method (its own or inherited) carrying the annotation with this request code. */
    private static void invokeAnnotated(Object target, Class<? extends Annotation> annotation, int requestCode) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                int code;
                if (annotation == PermissionSuccess.class && method.isAnnotationPresent(PermissionSuccess.class)) {
                    code = method.getAnnotation(PermissionSuccess.class).requestCode();
                } else if (annotation == PermissionFail.class && method.isAnnotationPresent(PermissionFail.class)) {
                    code = method.getAnnotation(PermissionFail.class).requestCode();
                } else {
                    continue;
                }
                if (code == requestCode) {
                    try {
                        method.setAccessible(true);
                        method.invoke(target);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    }
                    return;
                }
            }
        }
    }
}
