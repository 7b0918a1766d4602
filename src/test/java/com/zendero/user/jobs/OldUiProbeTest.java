package com.zendero.user.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.bean.NotifyEntity;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.ApkUpdater;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class OldUiProbeTest {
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

    private void push(Activity home, int category, String id) {
        NotifyEntity n = new NotifyEntity();
        n.setCategory(category);
        n.setOrderId(id);
        try {
            ActivityNavigator.openNotification(home, n, true);
            Activity a = AppTestSupport.openNext();
            AppTestSupport.idleFor(1500);
            System.out.println("PROBE " + category + " -> " + a.getClass().getName() + " finishing=" + a.isFinishing());
            System.out.println("PROBETEXT " + AppTestSupport.texts(a.getWindow().getDecorView()).replace('\n', '|'));
        } catch (Throwable t) {
            System.out.println("PROBE " + category + " FAILED");
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void probe() throws Exception {
        Activity home = AppTestSupport.logIn(backend, "13800000002");
        push(home, 15, "201");
        push(home, 0, "9002");
        push(home, 4, null);
        push(home, 8, null);
        push(home, 20, null);
        try {
            Constructor<ApkUpdater.DownloadNotification> k = ApkUpdater.DownloadNotification.class.getDeclaredConstructor(int.class, String.class, String.class);
            k.setAccessible(true);
            ApkUpdater.DownloadNotification dn = k.newInstance(1, "t", "d");
            Field f = ApkUpdater.DownloadNotification.class.getDeclaredField("pendingIntent");
            f.setAccessible(true);
            Intent[] intents = shadowOf((PendingIntent) f.get(dn)).getSavedIntents();
            Activity old = AppTestSupport.open(intents[intents.length - 1]);
            AppTestSupport.idleFor(2000);
            System.out.println("PROBETEXT old home " + AppTestSupport.texts(old.getWindow().getDecorView()).replace('\n', '|'));
        } catch (Throwable t) {
            System.out.println("PROBE oldhome FAILED");
            t.printStackTrace(System.out);
        }
        for (BackendStub.Request r : backend.requests()) System.out.println("REQ " + r);
    }
}
