package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentCodeTest {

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
        System.out.println("HOME " + home.getClass());
        AppTestSupport.idleFor(1000);
        home.findViewById(R.id.ll_scan).performClick();
        AppTestSupport.idleFor(2000);
        AppTestSupport.idleUntil(() -> backend.requests().stream().anyMatch(r -> r.path.contains("getPayStatus")));
        for (BackendStub.Request r : backend.requests()) System.out.println("REQ " + r);
        System.out.println("TEXTS " + AppTestSupport.texts(home.getWindow().getDecorView()));
    }
}
