/*
 * Checks that a web page's locate call comes back to the page as a javascript: URL carrying
 * longitude and latitude, using Robolectric's permission and location-manager shadows. It also
 * checks that the map finder opens and shows shop prices. locateFromPage opens ACT_CommonWebView
 * through the app's own navigator and invokes the bridge method by reflection. Every activity
 * built goes into pages so closePages can run it through pause, stop and destroy after each test.
 * Results are read as the WebView's last loaded URL after idling.
 */
package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.WebView;

import com.zendero.user.R;
import com.zendero.user.ui.mine.ACT_CommonWebView;
import com.zendero.user.ui.restaurant.ACT_MapFindRestaurant;
import com.zendero.user.util.ActivityNavigator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** A web page's locate call (ACT_CommonWebView's JS bridge, LocationStarter, AMap client) gets the position back. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds every controller built; a test that calls closePages itself also clears this list so
     * the later call does not end the same activity twice.
     */
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @After
    public void closePages() {
        for (ActivityController<?> page : pages) page.pause().stop().destroy();
    }

    /** Opens a web page as the app does, and makes the page call Android.locatePosition(). */
    private WebView locateFromPage() throws Exception {
        // The navigator only starts an intent, so that intent is taken back and used to build the
        // activity under Robolectric.
        ActivityNavigator.openWebView(app, "定位", "http://localhost/locate", false);
        ActivityController<ACT_CommonWebView> controller =
                Robolectric.buildActivity(ACT_CommonWebView.class, AppTestSupport.nextStarted()).setup();
        pages.add(controller);
        WebView page = controller.get().findViewById(R.id.web_common);
        Object bridge = shadowOf(page).getJavascriptInterface("Android");
        // locatePosition is found by name and made accessible, then called as a page's script
        // would call it through the Android bridge.
        Method locate = bridge.getClass().getDeclaredMethod("locatePosition");
        locate.setAccessible(true);
        locate.invoke(bridge);
        return page;
    }

    @Test
    public void pageGetsLongitudeAndLatitude() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WebView page = locateFromPage();
        // A GPS fix at latitude 39.9 and longitude 116.3, stamped with the current time, is handed
        // to the shadow location manager.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.3);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(fix);
        AppTestSupport.idleFor(1000);
        // The page receives longitude first, then latitude: 116.3,39.9.
        assertEquals("javascript:getLocatePosition('116.3,39.9')", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void withoutPermissionOrFixPageGetsEmptyPosition() throws Exception {
        WebView page = locateFromPage();
        AppTestSupport.idleFor(1000);
        // Without the permission the page is answered within a second with an empty pair, just the
        // comma.
        assertEquals("javascript:getLocatePosition(',')", shadowOf(page).getLastLoadedUrl());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        closePages();
        pages.clear();
        page = locateFromPage();
        AppTestSupport.idleFor(1000);
        // With permission but no fix, after one second only the page's own URL has loaded and no
        // answer has come yet.
        assertEquals("http://localhost/locate", shadowOf(page).getLastLoadedUrl());
        AppTestSupport.idleFor(30000);
        // After a further 30 seconds with still no fix, the empty pair is sent.
        assertEquals("javascript:getLocatePosition(',')", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void mapFinderOpensWithoutAStoredPosition() throws Exception {
        // no fix was ever stored, so the map starts without the app's position
        ActivityController<ACT_MapFindRestaurant> controller = Robolectric.buildActivity(ACT_MapFindRestaurant.class).setup();
        pages.add(controller);
        AppTestSupport.idleFor(500);
        // The search text on screen shows the activity laid out without a stored position.
        assertTrue(AppTestSupport.screen(controller.get()).contains("搜索"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void aShopWithoutPriceTappedAfterOneWithPriceShowsNoPrice() throws Exception {
        // the two canteens on the map, side by side; only the first has a price
        com.zendero.stub.BackendStub backend = AppTestSupport.startBackend(
                "\"id\": 201,", "\"id\": 201, \"latitude\": \"39.9\", \"longitude\": \"116.3\", \"average_spend\": \"25\",",
                "\"id\": 202,", "\"id\": 202, \"latitude\": \"39.9\", \"longitude\": \"116.4\",");
        try {
            Thread.sleep(1100); // RapidClickChecker (real time)
            AppTestSupport.logIn(backend, "13800000003");
            // the city the user chose before, where the map starts
            com.zendero.user.MyApplication.initDataBase().insertOrReplace(com.zendero.user.db.entity.Position.class,
                    new com.zendero.user.db.entity.Position(null, app.getString(R.string.app_name), "116.35", "39.9", "北京", "52"));
            ActivityController<ACT_MapFindRestaurant> controller = Robolectric.buildActivity(ACT_MapFindRestaurant.class).setup();
            pages.add(controller);
            com.amap.api.maps.TextureMapView map = controller.get().findViewById(R.id.map);
            AppTestSupport.idleUntil(() -> map.getMap().getMapScreenMarkers().size() == 2);
            // 0.1 degrees apart at the zoom that shows both, about the middle
            float half = (float) (0.1 / 360 * 256 * Math.pow(2, map.getMap().getCameraPosition().zoom) / 2);
            android.widget.TextView price = controller.get().findViewById(R.id.tv_price);
            tapMap(map, map.getWidth() / 2f - half);
            assertTrue(price.getText().toString(), price.getText().toString().contains("25"));
            tapMap(map, map.getWidth() / 2f + half);
            // Tapping the shop without a price leaves the price text empty, not still showing 25.
            assertEquals("", price.getText().toString());
        } finally {
            backend.stop();
        }
    }

    /**
     * Idles briefly, then sends a down and an up at the given x, 2 pixels above the vertical
     * centre where both shops' latitude is drawn.
     */
    private static void tapMap(android.view.View map, float x) {
        AppTestSupport.idleFor(100);
        float y = map.getHeight() / 2f - 2;
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }
}
