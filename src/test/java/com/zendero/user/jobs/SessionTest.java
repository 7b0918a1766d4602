/*
 * Exercises session handling with a fresh BackendStub per test. It checks that a token close to
 * expiry is refreshed when home opens, and that a 401 sets off a refresh. A refused refresh, or a
 * 426 from a throwaway HttpServer, must send the user to login, and logout from two screens must
 * clear the stored user and stop push. State is shared through statics: MyApplication.isLogin, the
 * stored user read by ACT_Login.getLocalUserEntity and the ApiClient base URL. Tests also share
 * the queue of started intents, which drainStarted empties so later checks see only new launches.
 * requests filters the backend's log by path.
 */
package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.newui.home.ACT_Home;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.newui.set.ACT_Set;
import com.zendero.user.ui.mine.ACT_AccountInfo;
import com.zendero.user.util.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import cn.jpush.android.api.JPushInterface;

/** The token is refreshed before it expires and on a 401; a refused refresh, a 426 and logout lead to login. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        MyApplication.isLogin = false;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void homeRefreshesTheTokenWhenItIsAboutToExpire() throws Exception {
        // logIn leaves a stored user whose expires_in and refresh token the refresh relies on.
        AppTestSupport.logIn(backend, "13800000002");
        NewUserEntity user = ACT_Login.getLocalUserEntity();
        // logged in 50 s less than the token's lifetime ago: under the 100 s the home screen allows
        new PreferenceHelper(RuntimeEnvironment.getApplication())
                .put("login_time", System.currentTimeMillis() - user.getExpires_in() * 1000L + 50000L);

        Robolectric.buildActivity(ACT_Home.class).setup();
        // The stored access token differs from the captured one only after a refresh response has
        // been saved; the null check keeps the wait from failing if no user is stored at that
        // moment.
        AppTestSupport.idleUntil(() -> ACT_Login.getLocalUserEntity() != null
                && !user.getAccess_token().equals(ACT_Login.getLocalUserEntity().getAccess_token()));
        // requests joins each logged call on the path with its headers, so contains can find the
        // grant type and the refresh token wherever they were sent.
        assertTrue(requests("auth/oauth/token").contains("grant_type=refresh_token"));
        assertTrue(requests("auth/oauth/token").contains(user.getRefresh_token()));
        assertTrue(MyApplication.isLogin);
    }

    @Test
    public void a401RefreshesTheTokenAndARefusedRefreshSendsTheUserToLogin() throws Exception {
        AppTestSupport.logIn(backend, "13800000002");
        NewUserEntity user = ACT_Login.getLocalUserEntity();
        // An access token the backend never issued makes home's calls fail, which is what drives
        // the refresh.
        user.setAccess_token("expired-token");
        // The change is written to the database so that getLocalUserEntity, and therefore the app,
        // reads the altered token.
        MyApplication.initDataBase().update(NewUserEntity.class, user);

        Robolectric.buildActivity(ACT_Home.class).setup();
        AppTestSupport.idleUntil(() -> ACT_Login.getLocalUserEntity() != null
                && !"expired-token".equals(ACT_Login.getLocalUserEntity().getAccess_token()));
        assertTrue(requests("auth/oauth/token").contains("grant_type=refresh_token"));
        assertTrue(MyApplication.isLogin);
        AppTestSupport.idleUntil(AppTestSupport::settled); // every refresh that home set off has answered: none undoes the change below
        // Empties the launch queue so the final check for a login launch cannot match anything
        // started in the first half.
        drainStarted();

        user = ACT_Login.getLocalUserEntity();
        user.setAccess_token("expired-again");
        // A refresh token the backend refuses, so the next refresh fails and the app must log the
        // user out.
        user.setRefresh_token("refused");
        MyApplication.initDataBase().update(NewUserEntity.class, user);
        Robolectric.buildActivity(ACT_Home.class).setup();
        AppTestSupport.idleUntil(() -> !MyApplication.isLogin);
        // After the flag drops, a short extra idle lets the stored user be cleared and login be
        // started before both are asserted.
        AppTestSupport.idleFor(500);
        assertNull(ACT_Login.getLocalUserEntity());
        assertTrue(drainStarted().contains(ACT_Login.class.getName()));
    }

    @Test
    public void a426ForAnExpiredTokenSendsTheUserToLogin() throws Exception {
        AppTestSupport.logIn(backend, "13800000002");
        // Discards the launches from logging in, so the final check sees only what the 426 caused.
        drainStarted();
        // a server that answers every call with 426, the status for an expired token
        HttpServer expired = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        expired.createContext("/", ex -> {
            byte[] body = "{\"code\":1,\"msg\":\"expired\",\"data\":null}".getBytes("UTF-8");
            // Passing the body length sends the response with a fixed Content-Length before the
            // body is written.
            ex.sendResponseHeaders(426, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        expired.start();
        try {
            // Points the shared client at this server, so every call home makes is answered with
            // 426.
            ApiClient.getDefaultInstance().setBaseUrl("http://" + expired.getAddress().getHostString() + ":" + expired.getAddress().getPort());
            Robolectric.buildActivity(ACT_Home.class).setup();
            AppTestSupport.idleUntil(AppTestSupport::settled);
            AppTestSupport.idleFor(500);
            assertTrue(drainStarted().contains(ACT_Login.class.getName()));
        } finally {
            // Stops with no delay; being in finally, the port is freed even when an assertion
            // fails.
            expired.stop(0);
        }
    }

    @Test
    public void logoutFromSettingsClearsTheUserStopsPushAndOpensLogin() throws Exception {
        Activity home = AppTestSupport.logIn(backend, "13800000002");
        // Read before logout clears the stored user, so the test can check that the token went
        // with the logout call.
        String token = ACT_Login.getLocalUserEntity().getAccess_token();
        Activity set = openFromMine(home, R.id.tv_setting);
        assertTrue(set instanceof ACT_Set);

        set.findViewById(R.id.bt_logout).performClick();
        // Logout waits for the confirmation dialog; nothing is cleared until it is confirmed.
        confirm();
        AppTestSupport.idleUntil(() -> !MyApplication.isLogin);
        assertNull(ACT_Login.getLocalUserEntity());
        assertTrue(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
        // openFromMine drained the queue before the tap and openNext took the settings screen, so
        // the next launch read must be login.
        assertEquals(ACT_Login.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        assertTrue(requests("auth/token/logout").contains(token));
    }

    @Test
    public void logoutFromAccountInfoLogsOutStopsPushAndTheNextTapGoesToLogin() throws Exception {
        Activity home = AppTestSupport.logIn(backend, "13800000002");
        Activity account = openFromMine(home, R.id.iv_user_icon);
        assertTrue(account instanceof ACT_AccountInfo);

        account.findViewById(R.id.tv_account_exit).performClick();
        confirm();
        // Unlike the settings path, this one is checked straight after confirm, with no wait for
        // the flag.
        assertFalse(MyApplication.isLogin);
        assertTrue(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
        assertTrue(account.isFinishing());

        // Clears the queue so the intent read after the next tap is the one that tap started.
        drainStarted();
        // With the session gone, the same avatar tap that opened account info must now start
        // login.
        home.findViewById(R.id.iv_user_icon).performClick();
        assertEquals(ACT_Login.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
    }

    /** Switches home to the Mine tab, taps the view there and opens the screen it starts. */
    private static Activity openFromMine(Activity home, int id) throws Exception {
        home.findViewById(R.id.tab_set).performClick();
        // The idle lets the tab switch finish; draining then drops whatever it started, so
        // openNext returns the screen opened by the tap on id.
        AppTestSupport.idleFor(500);
        drainStarted();
        home.findViewById(id).performClick();
        return AppTestSupport.openNext();
    }

    /** Taps the confirm button of the dialog on screen. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checks that a dialog is really up, since getLatestDialog can still return one that has
        // been dismissed.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_double_confirm_right).performClick();
        AppTestSupport.idleFor(100);
    }

    /** The class names of the screens started so far, and forgets them. */
    private static String drainStarted() {
        StringBuilder out = new StringBuilder();
        Intent next;
        while ((next = AppTestSupport.nextStarted()) != null) {
            // Intents without a component, such as implicit ones, are listed by action so the loop
            // never calls through a null component.
            out.append(next.getComponent() == null ? next.getAction() : next.getComponent().getClassName()).append('\n');
        }
        return out.toString();
    }

    private String requests(String path) {
        StringBuilder out = new StringBuilder();
        for (BackendStub.Request r : backend.requests()) {
            // Exact path match only; each line is the request's own text followed by its headers.
            if (r.path.equals(path)) out.append(r).append(' ').append(r.headers).append('\n');
        }
        return out.toString();
    }
}
