/*
 * Covers the settings screen with a BackendStub per test: feedback and its rejection by the
 * server, copying the service phone, the official-account page, and the version check and update.
 * startBackend serves either the shipped data or a changed version record with a given build and
 * coerce. logInAndOpenSettings logs in, lets home's version request finish, then opens Mine and
 * settings; home is kept in a field so the update tests can open settings from the same screen.
 * For downloads, standInDevice binds FileDownloader's service in-process, sets package signatures
 * and registers an installer activity. waitForInstall scans the launch queue for the VIEW intent
 * that hands over the APK.
 */
package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.newui.set.ACT_Set;
import com.zendero.user.ui.mine.ACT_CommonWebView;
import com.zendero.user.ui.mine.ACT_FeedBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Settings, feedback, the service phone, the official account; version check and update. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        // isLogin is static and would otherwise carry over from an earlier test.
        MyApplication.isLogin = false;
        // FileProvider caches each authority's roots in a static map: the roots of an earlier test's folders
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(
                android.support.v4.content.FileProvider.class, "sCache")).clear();
    }

    @After
    public void tearDown() {
        // backend is set only in startBackend, which each test here calls first.
        backend.stop();
    }

    /** The stand-in with its data set, the version record changed as given (null: as shipped). */
    private void startBackend(String build, int coerce) throws Exception {
        // Without a build, the shipped data is used. With one, two version-record fragments go to
        // the backend: one for 1.0.0 build 1 and one for 1.1.0 with the given build and coerce. In
        // the tests below, coerce 1 goes with an update that can be put off and 0 with a forced
        // one.
        backend = build == null ? AppTestSupport.startBackend() : AppTestSupport.startBackend(
                "\"version\": \"1.0.0\", \"build\": \"1\", \"coerce\": 1,\n              \"content_cn\": \"当前已是最新版本\"",
                "\"version\": \"1.1.0\", \"build\": \"" + build + "\", \"coerce\": " + coerce + ",\n              \"content_cn\": \"修复了已知问题\"");
    }

    /**
     * Kept in a field so logInAndOpenSettingsFromHome can open settings from the home screen an
     * update test already holds.
     */
    private Activity home;

    private Activity logInAndOpenSettings() throws Exception {
        home = AppTestSupport.logIn(backend, "13800000002");
        // Waits for home's version request, then idles, so home is done with the answer before
        // settings opens and runs its own check.
        AppTestSupport.idleUntil(() -> AppTestSupport.requested(backend, "marketing/ctnversion/getByType/2"));
        AppTestSupport.idleFor(500);
        return logInAndOpenSettingsFromHome();
    }

    private Activity logInAndOpenSettingsFromHome() throws Exception {
        home.findViewById(R.id.tab_set).performClick();
        AppTestSupport.idleFor(500);
        home.findViewById(R.id.tv_setting).performClick();
        Activity set = AppTestSupport.openNext();
        assertEquals(ACT_Set.class, set.getClass());
        // Gives the settings screen a second to finish what it starts on opening before the test
        // reads or taps it.
        AppTestSupport.idleFor(1000);
        return set;
    }

    /**
     * Depth-first search of the view tree for the first RadioButton whose text matches exactly; it
     * returns null when none does, and a caller that clicks the result then fails with a
     * NullPointerException.
     */
    private static RadioButton radio(View v, String text) {
        if (v instanceof RadioButton && text.contentEquals(((RadioButton) v).getText())) return (RadioButton) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RadioButton r = radio(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void feedbackTypeAndTextAreSent() throws Exception {
        startBackend(null, 0);
        Activity set = logInAndOpenSettings();
        set.findViewById(R.id.ll_opinion_feedback).performClick();
        Activity feedback = AppTestSupport.openNext();
        assertEquals(ACT_FeedBack.class, feedback.getClass());
        AppTestSupport.idleFor(500);

        // nothing typed: submit stays off
        View submit = feedback.findViewById(R.id.rb_feed_back_submit);
        assertFalse(submit.isEnabled());
        // The feedback type is picked by its label, taken from the same string resource the screen
        // shows, rather than by id.
        radio(feedback.getWindow().getDecorView(), feedback.getString(R.string.feed_back_error)).performClick();
        ((TextView) feedback.findViewById(R.id.et_feed_back)).setText("扫码后页面空白");
        // The counter shows typed length over a limit of 200: the seven-character text gives
        // "7/200".
        assertEquals("7/200", ((TextView) feedback.findViewById(R.id.tv_count)).getText().toString());
        assertTrue(submit.isEnabled());
        AppTestSupport.idleUntil(AppTestSupport::settled); // what home and Mine sent is in: the feedback is the last request
        submit.performClick();
        AppTestSupport.idleUntil(() -> AppTestSupport.requested(backend, "marketing/ctnadvicefeedback"));
        AppTestSupport.idleUntil(() -> feedback.getString(R.string.feed_back_success_toast).equals(ShadowToast.getTextOfLatestToast()));

        // The last logged request is the feedback, since everything earlier had settled before
        // submit; its body is parsed as JSON.
        JSONObject sent = JSON.parseObject(backend.requests().get(backend.requests().size() - 1).body);
        // adviceType carries the label of the type chosen above; content carries the typed text.
        assertEquals("程序错误", sent.getString("adviceType"));
        assertEquals("扫码后页面空白", sent.getString("content"));
        assertEquals("Android", sent.getString("appType"));
        assertEquals(feedback.getString(R.string.feed_back_success_toast), ShadowToast.getTextOfLatestToast());
        // A successful submit closes the feedback screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void blankFeedbackIsRefusedByTheServer() throws Exception {
        startBackend(null, 0);
        Activity set = logInAndOpenSettings();
        set.findViewById(R.id.ll_opinion_feedback).performClick();
        Activity feedback = AppTestSupport.openNext();
        AppTestSupport.idleFor(500);
        // only spaces: the button turns on, the trimmed text is empty, and the server refuses it
        ((TextView) feedback.findViewById(R.id.et_feed_back)).setText("   ");
        feedback.findViewById(R.id.rb_feed_back_submit).performClick();
        // The request still goes out; the refusal comes back as a toast, and the screen stays
        // open.
        AppTestSupport.idleUntil(() -> AppTestSupport.requested(backend, "marketing/ctnadvicefeedback"));
        AppTestSupport.idleUntil(() -> "请填写反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void servicePhoneIsCopiedAndOfficialAccountOpens() throws Exception {
        startBackend(null, 0);
        Activity set = logInAndOpenSettings();
        set.findViewById(R.id.ll_contact_us).performClick();
        ClipboardManager clipboard = (ClipboardManager) set.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping contact-us copies the phone shown in tv_tel, trimmed, to the clipboard as the
        // first item of the primary clip.
        assertEquals(((TextView) set.findViewById(R.id.tv_tel)).getText().toString().trim(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        set.findViewById(R.id.ll_follow_account).performClick();
        Activity web = AppTestSupport.openNext();
        assertEquals(ACT_CommonWebView.class, web.getClass());
        // getLastLoadedUrl reports the address the web view was last asked to load.
        assertEquals("http://event-c2b.mall.example/?a=public#/app/public",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.web_common)).getLastLoadedUrl());
        // texts collects the text under the decor view; the account's title must be among it.
        assertTrue(AppTestSupport.texts(web.getWindow().getDecorView()).contains("示例公众号"));
    }

    @Test
    public void sameVersionIsLatest() throws Exception {
        startBackend(null, 0);
        Activity set = logInAndOpenSettings();
        set.findViewById(R.id.ll_version_updata).performClick();
        // With the shipped data the server's version matches the app, so the tap only shows the
        // latest-version toast and the label stays "v1.0".
        assertEquals(set.getString(R.string.latest_version), ShadowToast.getTextOfLatestToast());
        assertEquals("v1.0", ((TextView) set.findViewById(R.id.tv_version_code)).getText().toString());
    }

    // ------------------------------------------------------------------ update

    /** Where ApkUpdater puts the APK of this build. */
    private static String apkPath(Context context, int build) {
        // For build 2 this gives the external storage root, a separator, "com.zendero.user v2",
        // the app name and ".apk".
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "com.zendero.user v" + build
                + context.getString(R.string.app_name) + ".apk";
    }

    /**
     * Stand-ins for what a phone has: FileDownloader's service (the real one, bound in-process), the package
     * parser's verdict on the downloaded file, and a package installer that takes the APK.
     */
    private void standInDevice(String apkPath, boolean sameSigner) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The APK is written to external storage, so the permission is granted beforehand.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get();
        // The service is created directly and its binder registered for that component, so binding
        // it needs no separate process.
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), service.onBind(bind));

        PackageManager pm = app.getPackageManager();
        // sameSigner decides whether the downloaded archive carries the installed package's
        // signature or a different one.
        Signature ours = new Signature("3082010a0282010100c0ffee");
        shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{ours};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{sameSigner ? ours : new Signature("3082010a0282010100bad0")};
        // setPackageArchiveInfo answers for this exact path only, so apkPath must match where the
        // download is saved.
        shadowOf(pm).setPackageArchiveInfo(apkPath, archive);

        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        shadowOf(pm).addActivityIfNotPresent(installer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("application/vnd.android.package-archive");
        // An activity that handles VIEW for the APK MIME type, so an install intent resolves
        // instead of finding no handler.
        shadowOf(pm).addIntentFilterForActivity(installer, filter);
    }

    private Intent waitForInstall() {
        // A one-element array lets the lambda keep the intent it finds.
        final Intent[] install = new Intent[1];
        AppTestSupport.idleUntil(() -> {
            Intent next = AppTestSupport.nextStarted();
            // Other launches are read and dropped while waiting for the VIEW intent.
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) install[0] = next;
            return install[0] != null;
        });
        return install[0];
    }

    // FileDownloader holds the first application and main-thread handler it saw in statics, so each download
    // test runs in a sandbox of its own (a distinct, otherwise empty, instrumented package)
    @Test
    @Config(instrumentedPackages = "com.zendero.sandbox.update1")
    public void optionalUpdateIsPutOffAtHomeThenTakenInSettings() throws Exception {
        // Build 2 with coerce 1: a newer version that the user may put off.
        startBackend("2", 1);
        String apk = apkPath(RuntimeEnvironment.getApplication(), 2);
        standInDevice(apk, true);
        home = AppTestSupport.logIn(backend, "13800000002");
        // Home's version check shows the update dialog after login; the wait ends once any dialog
        // exists.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog atHome = ShadowDialog.getLatestDialog();
        assertEquals("修复了已知问题", ((TextView) atHome.findViewById(R.id.et_update_guidelines)).getText().toString());
        atHome.findViewById(R.id.btn_temporarily_not_update).performClick();
        assertFalse(atHome.isShowing());

        // Opens settings from the same home screen, now with its dialog dismissed.
        Activity set = logInAndOpenSettingsFromHome();
        // the settings screen checks too, and shows the newer version
        AppTestSupport.idleUntil(() -> "v1.1.0".equals(((TextView) set.findViewById(R.id.tv_version_code)).getText().toString()));
        set.findViewById(R.id.ll_version_updata).performClick();
        Dialog update = ShadowDialog.getLatestDialog();
        // A dialog shown by settings itself, not the one dismissed at home.
        assertTrue(update != atHome && update.isShowing());
        update.findViewById(R.id.btn_update).performClick();
        // Tapping update closes this dialog, and the download runs in the background.
        assertFalse(update.isShowing());

        Intent install = waitForInstall();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(AppTestSupport.requested(backend, "files/app-release.apk"));
        // The APK was fetched from the backend and written to the path the package manager was
        // told about.
        assertTrue(new File(apk).length() > 0);
    }

    @Test
    @Config(instrumentedPackages = "com.zendero.sandbox.update2")
    public void forcedUpdateCannotBePutOffAndAForeignApkIsNotInstalled() throws Exception {
        // Build 2 with coerce 0: an update that cannot be put off, so the dialog has no put-off
        // button.
        startBackend("2", 0);
        String apk = apkPath(RuntimeEnvironment.getApplication(), 2);
        standInDevice(apk, false);
        AppTestSupport.logIn(backend, "13800000002");
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, update.findViewById(R.id.btn_temporarily_not_update).getVisibility());
        update.findViewById(R.id.btn_update).performClick();
        // Unlike the optional case, the dialog stays up after tapping update.
        assertTrue(update.isShowing());
        // The download-hint toast is awaited before the download request and the launches are
        // checked.
        AppTestSupport.idleUntil(() -> RuntimeEnvironment.getApplication().getString(R.string.download_hint)
                .equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppTestSupport.requested(backend, "files/app-release.apk"));
        Intent next;
        // Each launch recorded so far is checked: none may be the VIEW intent that would pass the
        // differently signed APK to the installer.
        while ((next = AppTestSupport.nextStarted()) != null) {
            assertFalse(Intent.ACTION_VIEW.equals(next.getAction()));
        }
    }
}
