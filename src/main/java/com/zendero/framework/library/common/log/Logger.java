package com.zendero.framework.library.common.log;

import android.util.Log;

/**
 * Wraps android.util.Log; nothing is written unless debug is on.
 */
public class Logger {

    private static final String DEFAULT_TAG = "Logger";
    private static boolean debug = false;

    private Logger() {
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    /**
     * Logs the calling class and method.
     */
    public static void e() {
        if (!debug) {
            return;
        }
        Log.e(DEFAULT_TAG, caller());
    }

    public static void e(Object message) {
        if (!debug) {
            return;
        }
        Log.e(DEFAULT_TAG, String.valueOf(message));
    }

    /**
     * Logs the messages under the tag, one line each.
     */
    public static void e(String tag, Object... messages) {
        if (!debug) {
            return;
        }
        Log.e(tag == null ? DEFAULT_TAG : tag, join(messages));
    }

    public static void log(Object message) {
        if (!debug) {
            return;
        }
        Log.d(DEFAULT_TAG, String.valueOf(message));
    }

    public static void debug(Object message) {
        if (!debug) {
            return;
        }
        Log.d(DEFAULT_TAG, String.valueOf(message));
    }

    public static void debug(String tag, Object... messages) {
        if (!debug) {
            return;
        }
        Log.d(tag == null ? DEFAULT_TAG : tag, join(messages));
    }

    private static String join(Object[] messages) {
        if (messages == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < messages.length; i++) {
            if (i > 0) {
                builder.append('\n');
            }
            builder.append(String.valueOf(messages[i]));
        }
        return builder.toString();
    }

    private static String caller() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length > 2) {
            StackTraceElement element = stack[2];
            return element.getClassName() + "." + element.getMethodName() + "(" + element.getFileName() + ":" + element.getLineNumber() + ")";
        }
        return "";
    }
}
