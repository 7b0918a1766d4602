package com.zendero.user.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendero.stub.BackendStub;
import com.zendero.user.util.ApiClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the job tests share: the backend stand-in, the looper, and the screens the app opens. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Starts the backend stand-in on loopback and points the app at it through ApiClient's base-URL setting
     * (and re-enables ButterKnife's taps).
     */
    public static BackendStub startBackend() throws Exception {
        // ButterKnife's tap debounce is one static flag turned back on by a post: a test that ended before that
        // post ran would leave every later tap in this JVM ignored.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        BackendStub backend = new BackendStub(Paths.get("stubs/server/data"));
        backend.start(0);
        ApiClient.getDefaultInstance().setBaseUrl(backend.baseUrl());
        return backend;
    }

    /**
     * Runs the main looper (and lets HTTP answers arrive) until the condition holds; fails after 30 s (the first
     * screens of a cold JVM on a busy CI machine can take long).
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 30 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Logs the user in through the app's own SMS login screen (newui.login.ACT_Login) against the stand-in,
     * and opens the screen the app goes to afterwards (newui.home.ACT_Home).
     */
    public static Activity logIn(BackendStub backend, String phone) throws Exception {
        Activity login = Robolectric.buildActivity(com.zendero.user.newui.login.ACT_Login.class).setup().get();
        ((TextView) login.findViewById(com.zendero.user.R.id.login_et_phone)).setText(phone);
        login.findViewById(com.zendero.user.R.id.login_btn_code).performClick();
        idleUntil(() -> backend.smsCode(phone) != null);
        ((TextView) login.findViewById(com.zendero.user.R.id.login_et_msg_code)).setText(backend.smsCode(phone));
        login.findViewById(com.zendero.user.R.id.login_btn_login).performClick();
        return openNext();
    }

    /**
     * logIn for a user who has agreed to the privacy policy before (recorded at the stand-in first), so no
     * privacy dialog comes between the login and ACT_Home.
     */
    public static Activity logInAgreed(BackendStub backend, String phone) throws Exception {
        java.net.HttpURLConnection agree = (java.net.HttpURLConnection) new java.net.URL(backend.baseUrl()
                + "/api/v1/privacyPolicy/createPrivacyPolicy?phone=" + phone).openConnection();
        agree.setRequestMethod("POST");
        if (agree.getResponseCode() != 200) throw new AssertionError("privacy agreement: " + agree.getResponseCode());
        return logIn(backend, phone);
    }

    /** No request of the app's is on its way or unanswered, and no answer waits for the main looper. */
    public static boolean settled() {
        okhttp3.Dispatcher calls = ApiClient.getDefaultInstance().getDispatcher();
        return calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** Runs the main looper for the given time (animations, delayed posts). */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates, starts and resumes the screen the intent names, as the system would. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the app to start an activity, and opens it. */
    public static Activity openNext() throws ClassNotFoundException {
        final Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStarted()) != null);
        return open(next[0]);
    }

    /** All visible texts under the view, joined by new lines. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
