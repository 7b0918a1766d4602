/*
 * Downloads an APK to external storage with the FileDownloader library, shows its progress in a
 * system notification, forwards percent progress to an optional listener on the UI thread, and
 * opens the package installer once the download completes. download builds the target path and
 * starts a task whose listener is a DownloadCallback, an inner class that reads this instance's
 * activity, listener and apkPath. When the task completes, the callback calls install, which
 * launches the installer only if the archive's package name and signatures match the running app.
 * The callback creates one DownloadNotification per task.
 */
package com.zendero.user.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.ui.home.ACT_Home;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationListener;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class ApkUpdater {

    public static final Uri downloadsUri = Uri.parse("content://downloads/my_downloads");
    /**
     * Set by download and read by the completion callback; null until download has run.
     */
    private String apkPath; // 存储路径
    /**
     * Holds the task id returned by start(); the callback resets it to 0 when the task's
     * notification is destroyed.
     */
    private long downloadId; // 下载ID
    private BroadcastReceiver receiver; // 广播接收者
    private Activity activity;
    private ProgressListener listener;
    private final String mimeType = "application/vnd.android.package-archive";

    /**
     * Implementations are called through runOnUiThread, so they may touch views directly.
     */
    public interface ProgressListener {
        /**
         * 更新进度条
         *
         * @param progress 进度 0 ~ 100
         */
        public void onProgress(int progress);
    }

    public ApkUpdater(Activity activity) {
        this.activity = activity;
    }

    public BroadcastReceiver getReceiver() {
        return receiver;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * 安装文件
     */
    public void install(Activity activity, String apkPath) {
        // The path is reported before any check, so it is sent even when install returns early.
        DataEmbeddingUtil.reportUpdateError(apkPath);
        try {
            String destUrl = apkPath;
            if (destUrl != null) {
                // An archive that cannot be parsed, is unsigned, or differs in package name or
                // signatures shows the hint toast and stops without launching anything.
                if (!isSignedLikeThisApp(activity, destUrl)) {
                    ToastUtil.show(activity, activity.getString(R.string.download_hint), false);
                    return;
                }
                Intent intent = new Intent("android.intent.action.VIEW");
                File file = new File(destUrl);
                // From Android N, file URIs cannot be handed to other apps, so the file is exposed
                // through the FileProvider whose authority is the package name plus
                // ".fileProvider", and read permission is granted on the intent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri contentUri = FileProvider.getUriForFile(activity,
                            activity.getPackageName() + ".fileProvider", file);
                    intent.setDataAndType(contentUri, mimeType);
                } else {
                    intent.setDataAndType(Uri.fromFile(file), mimeType);
                    // Below N the raw file URI is used and the installer is started in a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // The installer is started only when some activity resolves the intent; otherwise
                // nothing happens and no toast is shown.
                List<ResolveInfo> resList = activity.getPackageManager().queryIntentActivities(intent, 0);
                if (resList.size() > 0) {
                    activity.startActivity(intent);
                }
            }
        } catch (Throwable er) {
            // Any failure, including NameNotFoundException from the signature check or an
            // IllegalArgumentException from FileProvider for a path outside its roots, ends here
            // and shows the same hint toast.
            er.printStackTrace();
            DataEmbeddingUtil.reportUpdateError(er.toString());
            ToastUtil.show(activity, activity.getString(R.string.download_hint), false);
        }
    }

    /**
     * Arrays.equals compares the archive's and the installed app's signature arrays element by
     * element, in order.
     */
    private static boolean isSignedLikeThisApp(Activity activity, String path) throws PackageManager.NameNotFoundException {
        PackageManager pm = activity.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
        return activity.getPackageName().equals(archive.packageName)
                && Arrays.equals(archive.signatures, installed.signatures);
    }

    /**
     * 下载
     */
    public long download(String apkUrl, int versionCode) {
        // Example: versionCode 12 gives "<external storage>/com.zendero.user v12<app
        // name>.apk". The stored apkPath is what the install step reads later.
        apkPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                MyApplication.class.getPackage().getName() + " v" +versionCode +
                activity.getString(R.string.app_name) + ".apk";
        // start() returns the task id; each download gets its own notification helper and
        // callback.
        downloadId=FileDownloader.getImpl().create(apkUrl)
                .setPath(apkPath)
                .setListener(new DownloadCallback(new FileDownloadNotificationHelper<>())).start();
        return downloadId;
    }

    /**
     * Notification for one download task, built on the application context so it keeps no activity
     * reference.
     */
    public static class DownloadNotification extends BaseNotificationItem {

        PendingIntent pendingIntent;
        NotificationCompat.Builder builder;

        private DownloadNotification(int id, String title, String desc) {
            super(id, title, desc);
            // getActivities starts the intents in order, so the launcher-style intent for ACT_Home
            // is below and the plain ACT_Home intent ends on top; request code 0 with
            // FLAG_UPDATE_CURRENT means every task shares and refreshes one pending intent.
            Intent[] intents = new Intent[]{Intent.makeMainActivity(new ComponentName(FileDownloadHelper.getAppContext(), ACT_Home.class)), new Intent(FileDownloadHelper.getAppContext(), ACT_Home.class)};
            pendingIntent = PendingIntent.getActivities(FileDownloadHelper.getAppContext(), 0, intents, PendingIntent.FLAG_UPDATE_CURRENT);
            builder = new NotificationCompat.Builder(FileDownloadHelper.getAppContext());
            builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                    .setOngoing(true)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setContentTitle(getTitle())
                    .setContentText(desc)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.ic_logo);

        }

        @Override
        public void show(boolean statusChanged, int status, boolean isShowProgress) {
            String desc = getDesc();
            // Each listed status code appends a word to the description; any other code leaves it
            // unchanged.
            switch (status) {
                case -4:
                    desc += " warn";
                    break;
                case -3:
                    desc += " 下载完成";
                    break;
                case -2:
                    desc += " 下载终止";
                    break;
                case -1:
                    desc += " error";
                    break;
                case 1:
                    desc += " 准备下载";
                    break;
                case 3:
                    desc += " 下载中";
                    break;
                case 5:
                    desc += " 重新下载";
                    break;
                case 6:
                    desc += " 正在下载";
                    break;
            }

            builder.setContentTitle(getTitle())
                    .setContentText(desc);
            // The ticker is set only on a status change, so plain progress updates do not
            // re-announce it.
            if (statusChanged) {
                builder.setTicker(desc);
            }
            // When isShowProgress is false the bar is indeterminate; otherwise it shows bytes so
            // far against total bytes.
            builder.setProgress(getTotal(), getSofar(), !isShowProgress);
            getManager().notify(getId(), builder.build());
        }

    }

    /**
     * Task listener that drives the notification through the superclass and mirrors progress and
     * completion to the outer listener and installer.
     */
    private class DownloadCallback extends FileDownloadNotificationListener {
        private final String tag = DownloadCallback.class.getName();

        public DownloadCallback(FileDownloadNotificationHelper helper) {
            super(helper);
        }

        @Override
        protected BaseNotificationItem create(BaseDownloadTask task) {
            // The description is empty, so show displays only the status word.
            return new ApkUpdater.DownloadNotification(task.getId(), activity.getString(R.string.app_name), "");
        }


        @Override
        public void destroyNotification(BaseDownloadTask task) {
            super.destroyNotification(task);
            downloadId = 0;
        }

        @Override
        public void showProgress(BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
            super.showProgress(task, soFarBytes, totalBytes);
            // Example: 512 of 2048 bytes gives 25. With totalBytes 0 the float division gives NaN
            // (0 bytes so far) or Infinity, which Math.round turns into 0 or Integer.MAX_VALUE.
            final int progress = Math.round((float) soFarBytes / totalBytes * 100);
            Logger.e("progress" + progress);

            if (listener != null) {
                // runOnUiThread runs the task at once when already on the UI thread and posts it
                // otherwise.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        listener.onProgress(progress);
                    }
                });
            }
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);
            task.getPath();

            if (listener != null) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // Completion always reports 100, whatever the last progress value was.
                        listener.onProgress(100);
                    }
                });
            }

            // Installs from the apkPath field, which holds the path set by the most recent
            // download call.
            install(activity, apkPath);
        }
    }
}
