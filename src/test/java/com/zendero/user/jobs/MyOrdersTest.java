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

@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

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
    public void explore() throws Exception {
        Activity home = AppTestSupport.logIn(backend, "13800000001");
        AppTestSupport.idleFor(1000);
        System.out.println("HOME " + home);
        home.findViewById(com.zendero.user.R.id.tab_set).performClick();
        AppTestSupport.idleFor(1000);
        home.findViewById(com.zendero.user.R.id.ll_online_order).performClick();
        Activity orders = AppTestSupport.openNext();
        AppTestSupport.idleFor(2000);
        System.out.println("TEXTS:\n" + AppTestSupport.texts(orders.getWindow().getDecorView()));
        System.out.println("REQ:\n" + backend.requests());
    }
}
