/*
 * Drives the H5 pages' JavaScript bridge under Robolectric by invoking, through reflection, the
 * Java methods registered as window.Android, just as a page script would. The checks cover the
 * native side effects: started activities, toasts, dialogs, the session token, and javascript:
 * callbacks loaded back into the WebView. setUp logs in against the backend stub and waits for the
 * home banner request so the banner has data. Pages are reached through the UI: Mine, settings and
 * official account for the common page, or a tap on the home banner for the banner page.
 */
package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.ui.mine.ACT_BannerWeb;
import com.zendero.user.ui.mine.ACT_CommonWebView;
import com.zendero.user.util.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** The H5 pages and the calls their scripts make into the app (window.Android). */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    private BackendStub backend;
    private Activity home;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        MyApplication.isLogin = false;
        home = AppTestSupport.logIn(backend, "13800000002");
        AppTestSupport.idleUntil(() -> AppTestSupport.requested(backend, "marketing/ctnadinfo/getAppBanner"));
        AppTestSupport.idleFor(1000);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** What the page's script calls: window.Android.name(args). */
    private static Object js(WebView web, String name, Object... args) throws Exception {
        // Same lookup as the page script: the first declared method with a matching name and
        // argument count, whose return value is handed back so token reads can be compared.
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                m.setAccessible(true);
                return m.invoke(bridge, args);
            }
        }
        throw new AssertionError("no bridge call " + name);
    }

    private static String startedClass() {
        // Null when nothing was started; otherwise the started activity's class name.
        Intent next = AppTestSupport.nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Mine -> settings -> official account: the common web page. */
    private Activity openCommonWebView() throws Exception {
        home.findViewById(R.id.tab_set).performClick();
        AppTestSupport.idleFor(500);
        home.findViewById(R.id.tv_setting).performClick();
        Activity set = AppTestSupport.openNext();
        AppTestSupport.idleFor(500);
        set.findViewById(R.id.ll_follow_account).performClick();
        Activity web = AppTestSupport.openNext();
        // The exact class is compared, so a subclass of the common page would not pass.
        assertEquals(ACT_CommonWebView.class, web.getClass());
        return web;
    }

    @Test
    public void commonPageBridgeReachesTheNativeCalls() throws Exception {
        Activity page = openCommonWebView();
        WebView web = (WebView) page.findViewById(R.id.web_common);
        assertEquals("http://event-c2b.mall.example/?a=public#/app/public", shadowOf(web).getLastLoadedUrl());

        // token: the page reads the session's token
        assertEquals(AppConstants.ACCESS_TOKEN, js(web, "getUserToken"));
        // Guards the equality above: an empty token would match a bridge that returns nothing
        // useful.
        assertFalse(AppConstants.ACCESS_TOKEN.isEmpty());

        // title and share button from the page
        js(web, "getShareDataAndSetTitle", "{\"title\":\"公众号活动\",\"showShare\":1,\"data\":[]}");
        AppTestSupport.idleFor(100);
        assertEquals("公众号活动", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // showShare 1 makes the share button visible; the banner test uses 0 to hide it.
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_right).getVisibility());
        // share a text: the share sheet opens
        js(web, "share", "邀请你一起来点餐", 3);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // locate: with no location permission granted the page gets the empty position
        com.zendero.user.util.LocationStarter.locationClient = null;
        com.zendero.user.util.LocationStarter.locationOption = null;
        js(web, "locatePosition");
        AppTestSupport.idleFor(700);
        // The page is answered with ',' as its position.
        assertEquals("javascript:getLocatePosition(',')", shadowOf(web).getLastLoadedUrl());

        // pay: no WeChat app on this phone; an empty Alipay order answers the page with failure 4000
        js(web, "wxPay", "{}");
        assertEquals(page.getString(R.string.wechat_not_installed), ShadowToast.getTextOfLatestToast());
        js(web, "aliPay", "");
        AppTestSupport.idleFor(600);
        // An empty Alipay order is answered through AndroidPay with 4000, after a short wait.
        assertEquals("javascript:AndroidPay('4000')", shadowOf(web).getLastLoadedUrl());

        // open a shop, book, recharge (company card and personal account), balance
        js(web, "intentToBussinessDetail", "1");
        assertEquals("com.zendero.user.ui.restaurant.ACT_Restaurant", startedClass());
        // booking only looks the shop up (api/v1/shop/getShopInfo); what follows is a no-op in this app
        js(web, "intentToScheduled", "1");
        // Booking only issues a shop lookup, so the test waits for that request instead of a
        // screen.
        AppTestSupport.idleUntil(() -> AppTestSupport.requested(backend, "api/v1/shop/getShopInfo"));
        js(web, "intentToRecharge");
        assertEquals("com.zendero.user.ui.payment.ACT_ReCharge", startedClass());
        js(web, "personalRecharge", "");
        // An empty card number is refused with a toast and starts nothing.
        assertEquals("未知参数错误", ShadowToast.getTextOfLatestToast());
        js(web, "personalRecharge", "6222000011112222");
        // Read directly rather than through startedClass so the intent itself is at hand.
        Intent recharge = AppTestSupport.nextStarted();
        assertEquals("com.zendero.user.ui.payment.ACT_ReCharge", recharge.getComponent().getClassName());
        js(web, "intentToBalance");
        assertEquals("com.zendero.user.ui.wallet.ACT_PersonalWallet", startedClass());

        // pay success and back both close the page
        js(web, "paySuccess");
        assertTrue(page.isFinishing());
        Activity again = openCommonWebView();
        // A second common page is opened because the first has already finished.
        js((WebView) again.findViewById(R.id.web_common), "back");
        assertTrue(again.isFinishing());
    }

    @Test
    public void setTokenFromThePageBecomesTheSessionToken() throws Exception {
        Activity page = openCommonWebView();
        WebView web = (WebView) page.findViewById(R.id.web_common);
        String token = AppConstants.ACCESS_TOKEN;
        // An empty token is ignored; a non-empty one replaces the session token and marks the user
        // logged in.
        js(web, "setUserToken", "");
        assertEquals(token, AppConstants.ACCESS_TOKEN);
        js(web, "setUserToken", token + "x");
        assertEquals(token + "x", AppConstants.ACCESS_TOKEN);
        assertTrue(MyApplication.isLogin);
        // ACCESS_TOKEN is static, so the original value is put back for later tests.
        AppConstants.ACCESS_TOKEN = token;
    }

    private static Banner banner(View v) {
        // Depth-first search that returns the first Banner under the view, or null.
        if (v instanceof Banner) return (Banner) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Banner b = banner(((ViewGroup) v).getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }

    private static View clickable(View v) {
        // Returns the view itself if it has a click listener, otherwise the first such descendant
        // in depth-first order, or null.
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    @Test
    public void homeBannerOpensItsPageWithTheBridge() throws Exception {
        Banner banner = banner(home.getWindow().getDecorView());
        assertNotNull(banner);
        // The banner's pager gets its adapter only once the banner data has been applied.
        AppTestSupport.idleUntil(() -> ((android.support.v4.view.ViewPager) banner.getChildAt(0)).getAdapter() != null);
        // the first banner (the one with a page), held still: auto-play would move the pages under the tap
        banner.stopAutoPlay();
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) banner.getChildAt(0);
        // No smooth scroll, so the page is in place after one short idle.
        pages.setCurrentItem(1, false);
        AppTestSupport.idleFor(100);
        View shown = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            // The child whose left edge equals the pager's scroll offset is the page currently in
            // view.
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) shown = pages.getChildAt(i);
        }
        // The tap goes to the first view with a click listener inside the visible page.
        clickable(shown).performClick();
        Activity page = AppTestSupport.openNext();
        assertEquals(ACT_BannerWeb.class, page.getClass());
        WebView web = (WebView) page.findViewById(R.id.banner_web);
        assertEquals("https://h5-c2b.app.example/page/notice.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(AppConstants.ACCESS_TOKEN, js(web, "getUserToken"));
        js(web, "getShareDataAndSetTitle", "{\"title\":\"食堂公告\",\"showShare\":0}");
        AppTestSupport.idleFor(100);
        assertEquals("食堂公告", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // showShare 0 leaves the share button hidden.
        assertEquals(View.GONE, page.findViewById(R.id.iv_right).getVisibility());
        // share a QR code the page drew: the share button appears and opens the share sheet
        android.graphics.Bitmap code = android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        code.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        // A blank 20x20 bitmap, compressed to PNG and Base64-encoded with NO_WRAP, so the JSON
        // string has no line breaks.
        js(web, "shareQRcode", "{\"title\":\"我的邀请码\",\"img\":\"" + android.util.Base64.encodeToString(png.toByteArray(), android.util.Base64.NO_WRAP) + "\"}");
        AppTestSupport.idleFor(100);
        assertEquals("我的邀请码", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // After shareQRcode the share button opens the share sheet.
        page.findViewById(R.id.iv_right).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        js(web, "back");
        assertTrue(page.isFinishing());
    }
}
