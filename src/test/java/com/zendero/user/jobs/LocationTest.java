package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.WebView;

import com.zendero.stub.BackendStub;
import com.zendero.user.R;
import com.zendero.user.util.ActivityNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void webPageLocateGetsPosition() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((android.app.Application) app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityNavigator.openWebView(app, "定位", "http://localhost/locate", false);
        Activity web = AppTestSupport.openNext();
        WebView view = web.findViewById(R.id.web_common);
        Object bridge = shadowOf(view).getJavascriptInterface("Android");
        Method m = bridge.getClass().getDeclaredMethod("locatePosition");
        m.setAccessible(true);
        m.invoke(bridge);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(39.9);
        loc.setLongitude(116.3);
        loc.setAccuracy(10);
        loc.setTime(System.currentTimeMillis());
        AppTestSupport.idleFor(3000);
        System.out.println("LISTENERS gps=" + shadowOf(lm).getLocationUpdateListeners() + " providers " + lm.getAllProviders());
        shadowOf(lm).simulateLocation(loc);
        for (int i = 0; i < 40; i++) { AppTestSupport.idleFor(500); Thread.sleep(100); }
        System.out.println("URL=" + shadowOf(view).getLastLoadedUrl());
    }
}
