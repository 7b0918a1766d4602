package com.zendero.user.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zendero.stub.BackendStub;
import com.zendero.user.R;
import com.zendero.user.newui.home.FRA_Mine;
import com.zendero.user.util.ApiClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the job tests share: the backend stand-in, the looper, and the screens the app opens. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * How the tests read the codes the app draws: as a clean, upright picture. The app draws its codes with a
     * one-module margin, which ZXing's search for the finder patterns misses for about one content in thirty
     * (the tokens and pay codes are new each run).
     */
    public static final java.util.Map<com.google.zxing.DecodeHintType, Object> PURE =
            java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE);

    /**
     * Starts the backend stand-in on loopback, on a copy of its data with texts replaced (pairs of from, to), and
     * points the app at it through ApiClient's base-URL setting (and re-enables ButterKnife's taps).
     */
    public static BackendStub startBackend(String... fromTo) throws Exception {
        // ButterKnife's tap debounce is one static flag turned back on by a post: a test that ended before that
        // post ran would leave every later tap in this JVM ignored.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        Path data = Files.createTempDirectory("stub-data");
        for (Path f : Files.newDirectoryStream(Paths.get("stubs/server/data"), "*.json")) {
            String text = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
            for (int i = 0; i < fromTo.length; i += 2) text = text.replace(fromTo[i], fromTo[i + 1]);
            Files.write(data.resolve(f.getFileName().toString()), text.getBytes(StandardCharsets.UTF_8));
        }
        BackendStub backend = new BackendStub(data);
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

    /** The last request the stand-in got on the path, or null. */
    public static BackendStub.Request last(BackendStub backend, String path) {
        BackendStub.Request found = null;
        for (BackendStub.Request r : backend.requests()) {
            if (r.path.equals(path)) found = r;
        }
        return found;
    }

    /** Whether the stand-in got a request on the path. */
    public static boolean requested(BackendStub backend, String path) {
        return last(backend, path) != null;
    }

    /** How many requests the stand-in got on the path. */
    public static int count(BackendStub backend, String path) {
        int n = 0;
        for (BackendStub.Request r : backend.requests()) {
            if (r.path.equals(path)) n++;
        }
        return n;
    }

    /** The body of the last request the stand-in got on the path, or null. */
    public static String lastBody(BackendStub backend, String path) {
        BackendStub.Request last = last(backend, path);
        return last == null ? null : last.body;
    }

    /** The requests the stand-in got on the path, as text, one a line. */
    public static String logged(BackendStub backend, String path) {
        StringBuilder out = new StringBuilder();
        for (BackendStub.Request r : backend.requests()) {
            if (r.path.equals(path)) out.append(r).append('\n');
        }
        return out.toString();
    }

    /** The bodies of the requests the stand-in got on the path, one a line. */
    public static String bodies(BackendStub backend, String path) {
        StringBuilder out = new StringBuilder();
        for (BackendStub.Request r : backend.requests()) {
            if (r.path.equals(path)) out.append(r.body).append('\n');
        }
        return out.toString();
    }

    /** The last request the stand-in got whose text contains part, as text, or null. */
    public static String lastWith(BackendStub backend, String part) {
        String found = null;
        for (BackendStub.Request r : backend.requests()) {
            if (r.toString().contains(part)) found = r.toString();
        }
        return found;
    }

    /** Whether the stand-in got a request whose text contains part. */
    public static boolean requestedWith(BackendStub backend, String part) {
        return lastWith(backend, part) != null;
    }

    /** Logs in (the user agreed to the privacy policy before), Mine -> online orders -> the to-be-evaluated page. */
    public static View toBeEvaluated(BackendStub backend, String phone) throws Exception {
        Activity home = logInAgreed(backend, phone);
        home.findViewById(R.id.tab_set).performClick();
        idleFor(500);
        home.findViewById(R.id.ll_online_order).performClick();
        Activity orders = openNext();
        android.support.v4.view.ViewPager pager = orders.findViewById(R.id.vp_my_order);
        idleFor(500);
        pager.setCurrentItem(2);
        idleUntil(() -> pager.getChildCount() > 2 && texts(pager.getChildAt(2)).contains("¥"));
        return pager.getChildAt(2);
    }

    /** Opens the old restaurant page of shop 201 from its push message (category 15), once its address shows. */
    public static Activity pushedRestaurant(Activity from) throws Exception {
        com.zendero.user.bean.NotifyEntity push = new com.zendero.user.bean.NotifyEntity();
        push.setCategory(15);
        push.setOrderId("201");
        com.zendero.user.util.ActivityNavigator.openNotification(from, push, true);
        Activity restaurant = openNext();
        idleUntil(() -> screen(restaurant).contains("总部大楼一层"));
        return restaurant;
    }

    /** Switches home to the Mine tab and returns its view (the screens started so far are forgotten). */
    public static View mine(Activity home) {
        home.findViewById(R.id.tab_set).performClick();
        idleFor(1000);
        View mine = null;
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof FRA_Mine) mine = f.getView();
        }
        while (nextStarted() != null) { }
        return mine;
    }

    /** Taps the view, then lets the main looper run (ButterKnife ignores a second tap until it has). */
    public static void tap(View view) {
        view.performClick();
        idleFor(100);
    }

    /**
     * Scrolls the view into its window as a finger needs it (its scrolling parents move it), and checks that it
     * is shown there whole, inside the window and the phone's screen; returns it.
     */
    public static <V extends View> V reach(V view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idleFor(100);
        android.graphics.Rect seen = new android.graphics.Rect();
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        android.util.DisplayMetrics phone = view.getResources().getDisplayMetrics();
        boolean whole = view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(seen)
                && seen.width() == view.getWidth() && seen.height() == view.getHeight()
                && at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= phone.widthPixels && at[1] + view.getHeight() <= phone.heightPixels;
        if (!whole) {
            String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
            throw new AssertionError(name + " is not wholly in the window: " + view.getWidth() + "x" + view.getHeight()
                    + " at " + at[0] + "," + at[1] + ", seen " + seen + ", phone " + phone.widthPixels + "x" + phone.heightPixels);
        }
        return view;
    }

    /** Taps the screen's view with the id (see tap(View)). */
    public static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** Types the text into the screen's field with the id. */
    public static void setText(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps the list row that shows the text. */
    public static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row with " + text + " in\n" + texts(list));
    }

    /** The child of the list that shows the text, or null. */
    public static View row(View list, String text) {
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        }
        return null;
    }

    /** The first view under root (shown or not) that is a text showing exactly the text, or null. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A user's tap on the rating bar (reached in the window first): the rating and its change as from the user. */
    public static void rate(Activity screen, int id, int stars) {
        RatingBar bar = reach(screen.findViewById(id));
        bar.setRating(stars);
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, stars, true);
    }

    /** Taps a pay-type row of the dialog's list by its name. */
    public static void pickPayType(Dialog dialog, String name) {
        ListView list = dialog.findViewById(R.id.lv_pay_type);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.tv_pay_name)).getText().toString())) {
                row.findViewById(R.id.ll_pay_type).performClick();
                return;
            }
        }
        throw new AssertionError("no pay type " + name);
    }

    /** All visible texts of the screen, joined by new lines. */
    public static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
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
