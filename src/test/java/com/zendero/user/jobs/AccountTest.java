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
import org.robolectric.shadows.ShadowToast;

/** Jobs 15 and 16: the personal account (balance, flows, recharge) and the meal subsidy. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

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

    /** Logs in, opens the Mine tab and taps the item with the given id; returns the screen it opens. */
    private Activity fromMine(String phone, int item) throws Exception {
        Activity home = AppTestSupport.logIn(backend, phone);
        home.findViewById(R.id.tab_set).performClick();
        AppTestSupport.idleFor(500);
        AppTestSupport.idleUntil(() -> home.findViewById(item) != null);
        while (AppTestSupport.nextStarted() != null) { }
        home.findViewById(item).performClick();
        return AppTestSupport.openNext();
    }

    @Test
    public void explore() throws Exception {
        Activity a = fromMine("13800000002", R.id.ll_person_account);
        AppTestSupport.idleFor(1500);
        System.out.println("SCREEN " + a.getClass() + "\n" + AppTestSupport.texts(a.getWindow().getDecorView()));
        for (BackendStub.Request r : backend.requests()) System.out.println("REQ " + r);
    }
}
