package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 19: messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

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
        Activity home = AppTestSupport.logIn(backend, "13800000002");
        AppTestSupport.idleFor(1000);
        System.out.println("HOME: " + home.getClass() + "\n" + AppTestSupport.texts(home.getWindow().getDecorView()));
        home.findViewById(R.id.tab_set).performClick();
        AppTestSupport.idleFor(1000);
        System.out.println("MINE:\n" + AppTestSupport.texts(home.getWindow().getDecorView()));
        home.findViewById(R.id.ll_msg).performClick();
        Activity list = AppTestSupport.openNext();
        AppTestSupport.idleFor(2000);
        System.out.println("LIST: " + list.getClass() + "\n" + AppTestSupport.texts(list.getWindow().getDecorView()));
        for (BackendStub.Request r : backend.requests()) System.out.println("REQ " + r);
    }
}
