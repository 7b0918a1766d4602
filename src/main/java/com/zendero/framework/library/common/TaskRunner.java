package com.zendero.framework.library.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs blocking work (e.g. the payment SDK call) off the main thread and keeps the last task,
 * so that it can be cancelled or marked finished when its result arrives.
 */
public class TaskRunner {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static Future<?> currentTask;

    private TaskRunner() {
    }

    public static synchronized void execute(Runnable runnable) {
        currentTask = EXECUTOR.submit(runnable);
    }

    public static void runAsync(Runnable runnable) {
        execute(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        execute(runnable);
    }

    /**
     * Interrupts the last task if it is still running.
     */
    public static synchronized void cancel() {
        if (currentTask != null) {
            currentTask.cancel(true);
            currentTask = null;
        }
    }

    /**
     * Marks the last task as finished (its result has been handed back).
     */
    public static synchronized void complete() {
        currentTask = null;
    }

    public static void onTaskFinished() {
        complete();
    }

    public static void dismissLoading() {
        complete();
    }
}
