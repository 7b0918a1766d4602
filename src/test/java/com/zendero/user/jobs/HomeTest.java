/*
 * Checks the home page, canteen search and canteen pages against a BackendStub that setUp starts
 * and tearDown stops, following each tap to the activity or intent it starts. The app ignores a
 * second tap within a second of real time, so setUp and pause sleep past that window before
 * deliberate taps, and pause also lets posted work run to release the click debounce. One test
 * rewrites the stub's shop data to get a second page and points the API client at a dead server to
 * make a load-more fail. A one-window canteen opens ordering directly, with that window saved in
 * preferences.
 */
package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.newui.dishes.ACT_OrderDishes;
import com.zendero.user.newui.home.ACT_RestaurantSearch;
import com.zendero.user.newui.shops.ACT_FoodDetail;
import com.zendero.user.ui.mine.ACT_BannerWeb;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Home with canteens and banners, search, a canteen's windows; one window goes straight to ordering. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class HomeTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        Thread.sleep(1100); // the app's RapidClickChecker (real time) would take the login tap for a repeat
        backend = AppTestSupport.startBackend();
        MyApplication.isLogin = false;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void pause() throws InterruptedException {
        Thread.sleep(1100); // RapidClickChecker refuses a second tap within a second (real time)
        AppTestSupport.idleFor(100); // ButterKnife's click debounce is lifted by a post
    }

    @Test
    public void homeListsCanteensBannersAndOpensThem() throws Exception {
        Activity home = AppTestSupport.logIn(backend, "13800000002");
        RecyclerView shops = home.findViewById(R.id.rv_shop_list);
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(shops).contains("研发楼二号食堂"));
        String list = AppTestSupport.texts(shops);
        // indexOf over the joined row texts checks that the headquarters canteen is listed before
        // the research-building one.
        assertTrue(list, list.indexOf("总部一号食堂") < list.indexOf("研发楼二号食堂"));
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_total)).getText().toString());

        // the banner shown first opens its page; the one without a URL opens nothing
        Banner banner = home.findViewById(R.id.banner);
        AppTestSupport.idleUntil(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null); // the banners' own reply
        // Auto-play is stopped so the page set below stays current while it is clicked.
        banner.stopAutoPlay();
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        pages.setCurrentItem(1, false);
        // The short idle lets the page switch settle; pause then clears both tap guards before the
        // click.
        AppTestSupport.idleFor(100);
        pause();
        currentPage(pages).performClick();
        Intent web = AppTestSupport.nextStarted();
        assertEquals(ACT_BannerWeb.class.getName(), web.getComponent().getClassName());
        // The page's URL travels in the DataBean extra.
        assertEquals("https://h5-c2b.app.example/page/notice.html", web.getStringExtra("DataBean"));
        pages.setCurrentItem(2, false);
        AppTestSupport.idleFor(100);
        pause();
        currentPage(pages).performClick();
        // nextStarted gives null here because the click on this banner started nothing.
        assertNull(AppTestSupport.nextStarted());

        // a canteen with two windows opens its page with the windows
        AppTestSupport.tapRow(shops, "总部一号食堂");
        Activity detail = AppTestSupport.openNext();
        assertEquals(ACT_FoodDetail.class, detail.getClass());
        RecyclerView windows = detail.findViewById(R.id.rv_windows_list);
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(windows).contains("早点铺"));
        assertTrue(AppTestSupport.texts(windows).contains("川湘小炒"));
        String page = AppTestSupport.screen(detail);
        // Once the windows are shown, no loading text remains anywhere on the page.
        assertTrue(page, page.contains("早点铺") && !page.contains("加载中..."));

        // a canteen with one window goes straight to ordering at that window
        AppTestSupport.tapRow(shops, "研发楼二号食堂");
        Intent order = AppTestSupport.openNext().getIntent();
        assertEquals(ACT_OrderDishes.class.getName(), order.getComponent().getClassName());
        PreferenceHelper prefs = new PreferenceHelper(home);
        // Before ordering opens, the single window's id and name are saved under these preference
        // keys.
        assertEquals("303", prefs.getString("shopWindowId"));
        assertEquals("兰州拉面", prefs.getString("windowName"));
    }

    @Test
    public void aLoadMoreThatFailedLoadsTheSamePageAgain() throws Exception {
        // 21 canteens: the second page has the last one
        backend.stop();
        // The first stub canteen is copied with ids 901 to 919 and names 分店1 to 分店19; with the two
        // canteens already there that makes 21, so the last copy lands on a second page.
        com.alibaba.fastjson.JSONObject first = com.alibaba.fastjson.JSON.parseObject(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/server/data/shops.json")), "UTF-8")).getJSONArray("shops").getJSONObject(0);
        // The builder starts with the same text passed as the first argument below, and the second
        // argument is that text followed by the copies, so the copies sit right after the existing
        // shops.
        StringBuilder copies = new StringBuilder("     ]}");
        for (int i = 1; i <= 19; i++) {
            first.put("id", 900 + i);
            first.put("name", "分店" + i);
            copies.append(",\n").append(first.toJSONString());
        }
        backend = AppTestSupport.startBackend("     ]}\n  ]\n}", copies + "\n  ]\n}");
        Activity home = AppTestSupport.logIn(backend, "13800000002");
        RecyclerView shops = home.findViewById(R.id.rv_shop_list);
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(shops).contains("总部一号食堂") && AppTestSupport.settled());

        // the network is down when the list reaches its end, and back when the user scrolls there again
        BackendStub down = new BackendStub(null);
        down.start(0);
        com.zendero.user.util.ApiClient.getDefaultInstance().setBaseUrl(down.baseUrl());
        down.stop();
        shops.scrollBy(0, 100000);
        AppTestSupport.idleUntil(AppTestSupport::settled);
        // The working stub's URL is restored before scrolling back up and down again, so reaching
        // the end triggers the load a second time.
        com.zendero.user.util.ApiClient.getDefaultInstance().setBaseUrl(backend.baseUrl());
        shops.scrollBy(0, -500);
        shops.scrollBy(0, 100000);
        // A request with pageNum 2 shows the failed page is asked for again, not skipped.
        AppTestSupport.idleUntil(() -> AppTestSupport.requestedWith(backend, "\"pageNum\":2") && AppTestSupport.settled());
        shops.scrollBy(0, 100000);
        AppTestSupport.idleFor(100);
        // The last copy is on the second page, so its row showing means that page was appended.
        assertTrue(AppTestSupport.texts(shops).contains("分店19"));
    }

    /**
     * A page is in view when its left edge equals the pager's scroll offset; ViewPager also keeps
     * neighbouring pages as children, so child order cannot be used.
     */
    private static View currentPage(ViewPager pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) return pages.getChildAt(i);
        }
        throw new AssertionError("no page in view");
    }

    @Test
    public void searchByKeyword() throws Exception {
        Activity home = AppTestSupport.logIn(backend, "13800000003");
        home.findViewById(R.id.ll_search).performClick();
        Activity search = AppTestSupport.openNext();
        assertEquals(ACT_RestaurantSearch.class, search.getClass());

        pause();
        // An empty keyword is refused with a toast before any request.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals(search.getString(R.string.keyword_cannot_be_empty), ShadowToast.getTextOfLatestToast());

        ((TextView) search.findViewById(R.id.et_search)).setText("拉面");
        pause();
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView shops = search.findViewById(R.id.rv_shop_list);
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(shops).contains("研发楼二号食堂"));
        // The keyword finds only the research-building canteen, and the request went to the search
        // endpoint.
        assertFalse(AppTestSupport.texts(shops).contains("总部一号食堂"));
        assertTrue(backend.requests().toString().contains("getShopListBySearch"));

        ((TextView) search.findViewById(R.id.et_search)).setText("火锅");
        pause();
        search.findViewById(R.id.tv_search).performClick();
        // A keyword with no match shows the no-result text on the page.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(search.getWindow().getDecorView())
                .contains(search.getString(R.string.search_no_result)));
    }

    @Test
    public void aOneWindowCanteenFromTheSearchOpensTheOrderingHomeOpens() throws Exception {
        Activity home = AppTestSupport.logIn(backend, "13800000003");
        new PreferenceHelper(home).put("bookingMealShowModel", "0"); // what another window stored before
        home.findViewById(R.id.ll_search).performClick();
        Activity search = AppTestSupport.openNext();
        ((TextView) search.findViewById(R.id.et_search)).setText("拉面");
        pause();
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView shops = search.findViewById(R.id.rv_shop_list);
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(shops).contains("研发楼二号食堂"));
        // The canteen has one window, so this tap opens ordering without a canteen page in
        // between.
        AppTestSupport.tapRow(shops, "研发楼二号食堂");
        Activity order = AppTestSupport.openNext();
        assertEquals(ACT_OrderDishes.class, order.getClass());
        // the window's mode 1 with online ordering: the same ordering fragment as from home
        assertTrue(((android.support.v4.app.FragmentActivity) order).getSupportFragmentManager().getFragments().get(0)
                instanceof com.zendero.user.newui.dishes.cart.FRA_NewOrderDishes);
    }

    @Test
    public void searchThatFindsCanteensAfterOneThatFoundNone() throws Exception {
        Activity home = AppTestSupport.logIn(backend, "13800000003");
        home.findViewById(R.id.ll_search).performClick();
        Activity search = AppTestSupport.openNext();
        ((TextView) search.findViewById(R.id.et_search)).setText("火锅");
        pause();
        search.findViewById(R.id.tv_search).performClick();
        String none = search.getString(R.string.search_no_result);
        AppTestSupport.idleUntil(() -> AppTestSupport.screen(search).contains(none));

        ((TextView) search.findViewById(R.id.et_search)).setText("拉面");
        pause();
        search.findViewById(R.id.tv_search).performClick();
        AppTestSupport.idleUntil(() -> AppTestSupport.screen(search).contains("研发楼二号食堂"));
        // After a search with results, the earlier no-result text is gone.
        assertFalse(AppTestSupport.screen(search).contains(none));
    }
}
