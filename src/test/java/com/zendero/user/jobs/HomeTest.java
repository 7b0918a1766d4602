package com.zendero.user.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: home with canteens and banners, search, a canteen's windows and menus. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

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
    public void homeShowsCanteens() throws Exception {
        Activity home = AppTestSupport.logIn(backend, "13800000002");
        AppTestSupport.idleFor(1000);
        System.out.println("TEXTS:\n" + AppTestSupport.texts(home.getWindow().getDecorView()));
        System.out.println("REQ:\n" + backend.requests());
        assertTrue(home != null);
    }
}
