package com.zendero.framework.library.manager;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * The stack of open activities (pushed in onCreate, removed in onDestroy by the base activity),
 * and questions about the top activity and the app's foreground state.
 */
public class ActivityStack {

    /**
     * volatile, so the double-checked getInstance() never hands out a half-built instance.
     */
    private static volatile ActivityStack instance;

    private final Stack<Activity> activities = new Stack<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        // Null and an activity already held are ignored, so each activity is on the stack once.
        if (activity != null && !activities.contains(activity)) {
            activities.push(activity);
        }
    }

    /**
     * Takes the activity off the stack without finishing it.
     */
    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity of the class (full class name) and takes it off the stack.
     */
    public synchronized void removeActivity(String className) {
        finishActivity(className);
    }

    public synchronized void finishActivity(Activity activity) {
        if (activity != null) {
            // Taken off the stack first; finish() runs only when the activity is not already
            // finishing.
            activities.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity of the class (full class name).
     */
    public synchronized void finishActivity(String className) {
        // Walks a copy, since finishActivity(Activity) removes from the stack during the loop; the
        // same lock is reentered.
        for (Activity activity : snapshot()) {
            if (activity.getClass().getName().equals(className)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Finishes every open activity except those of the class (full class name).
     */
    public synchronized void finishAllExcept(String className) {
        for (Activity activity : snapshot()) {
            if (!activity.getClass().getName().equals(className)) {
                finishActivity(activity);
            }
        }
    }

    public synchronized void finishAll() {
        for (Activity activity : snapshot()) {
            finishActivity(activity);
        }
        activities.clear();
    }

    /**
     * The most recent open activity of the class, or null.
     */
    public synchronized Activity getActivity(Class<?> cls) {
        // Searches from the top, so the newest match wins; only the exact class matches, not
        // subclasses.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass().equals(cls)) {
                return activities.get(i);
            }
        }
        return null;
    }

    private List<Activity> snapshot() {
        return new ArrayList<>(activities);
    }

    /**
     * Walks bottom to top, keeping the last activity that is not finishing; null when all are
     * finishing.
     */
    private synchronized Activity top() {
        Iterator<Activity> iterator = activities.iterator();
        Activity top = null;
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (!activity.isFinishing()) {
                top = activity;
            }
        }
        return top;
    }

    /**
     * Full class name of the activity on top: the top of the stack, or else the top activity
     * of the app's task; "" when none is known.
     */
    public static String getTopActivityName(Context context) {
        Activity top = getInstance().top();
        if (top != null) {
            return top.getClass().getName();
        }
        // Used only when the stack holds no activity that is not finishing.
        if (context != null) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                try {
                    List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
                    if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null) {
                        return tasks.get(0).topActivity.getClassName();
                    }
                } catch (SecurityException e) {
                    // not allowed: unknown
                }
            }
        }
        return "";
    }

    public static String getTopActivityClass(Context context) {
        return getTopActivityName(context);
    }

    public static String getTopActivity(Context context) {
        return getTopActivityName(context);
    }

    /**
     * True when the context is an activity that is finishing or destroyed (or is no activity at
     * all, so no dialog can be shown on it).
     */
    public static boolean isDestroyed(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return true;
        }
        if (activity.isFinishing()) {
            return true;
        }
        // Activity.isDestroyed() exists from API 17; below that only isFinishing() is checked.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
    }

    /**
     * True when no process of this app is in the foreground.
     */
    public static boolean isInBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // When the manager or the process list is missing, the app counts as in the foreground
        // (false).
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null || processes.isEmpty()) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // A process may hold several packages, so the foreground process must list this
            // package name.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.pkgList != null) {
                for (String name : process.pkgList) {
                    if (packageName.equals(name)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        // A context with no activity among its wrappers, such as the application context, gives
        // null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
