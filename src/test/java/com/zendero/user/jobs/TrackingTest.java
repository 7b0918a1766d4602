/*
 * Checks that a failed network call and an APK install attempt each become an analytics event, by
 * replacing MobclickAgent.onEvent with a Robolectric shadow that records each event id and its
 * values. The record is a static list shared across tests, so setUp clears it first. One test
 * stands up a local HTTP server that answers every request with a 500 HTML page and points
 * ApiClient at it; the other calls ApkUpdater.install on a temporary file.
 */
package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.umeng.analytics.MobclickAgent;
import com.zendero.user.R;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.ApkUpdater;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A network error or an update is recorded as an event through Umeng's MobclickAgent (util.DataEmbeddingUtil). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrackingTest.ShadowMobclickAgent.class)
public class TrackingTest {

    /** Takes the place of the analytics library's onEvent (which would send to Umeng) and keeps what it was given. */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        /**
         * Each entry is the event id, a space and the map's toString, for example
         * "dataEmbeddingUpdate {message=...}"; static because the shadowed method is static.
         */
        static final List<String> events = new ArrayList<>();

        @Implementation
        public static void onEvent(Context context, String eventId, Map<String, String> values) {
            events.add(eventId + " " + values);
        }
    }

    @Before
    public void setUp() {
        ShadowMobclickAgent.events.clear();
    }

    @Test
    public void serverErrorPageIsRecordedAsNetworkEvent() throws Exception {
        // Port 0 lets the system pick a free port on the loopback address; the second 0 leaves the
        // backlog at the default.
        HttpServer broken = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The root context matches every path, so any request the app makes gets the same 500
        // page.
        broken.createContext("/", ex -> {
            byte[] page = "<html><body>500 Internal Server Error</body></html>".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        broken.start();
        try {
            // The app's API client now goes to the local server's chosen port.
            ApiClient.getDefaultInstance().setBaseUrl("http://127.0.0.1:" + broken.getAddress().getPort());
            Activity login = Robolectric.buildActivity(ACT_Login.class).setup().get();
            ((TextView) login.findViewById(R.id.login_et_phone)).setText("13800000002");
            login.findViewById(R.id.login_btn_code).performClick();
            // The event is recorded after the failed request, so the test waits for it and then
            // idles so the request finishes.
            AppTestSupport.idleUntil(() -> !ShadowMobclickAgent.events.isEmpty());
            AppTestSupport.idleFor(500);
        } finally {
            // Stopping in finally releases the port even when a step inside the try fails.
            broken.stop(0);
        }
        String event = ShadowMobclickAgent.events.get(0);
        assertTrue(event, event.startsWith("dataEmbeddingNetwork {message="));
        // The event carries the requested path with the phone number, code 500 and, as its
        // message, the parse failure instead of the HTML page.
        assertTrue(event, event.contains("requestUrl=admin/mobile/3/13800000002")
                && event.contains("errorCode=500") && event.contains("errorMsg=数据解析错误"));
    }

    @Test
    public void installAttemptIsRecordedAsUpdateEvent() throws Exception {
        Activity screen = Robolectric.buildActivity(ACT_Login.class).setup().get();
        // A real temporary file, so install gets an existing path.
        File apk = File.createTempFile("update", ".apk");
        new ApkUpdater(screen).install(screen, apk.getPath());
        // The path is recorded under errorMsg, nested inside the message value.
        assertEquals("dataEmbeddingUpdate {message=errorMsg=" + apk.getPath() + "}", ShadowMobclickAgent.events.get(0));
        assertEquals("正在后台下载", ShadowToast.getTextOfLatestToast());
    }
}
