/*
 * Pushes JPush messages and notifications into the app under Robolectric and checks the results:
 * the notification drawn for a custom message, which notification categories reach EventBus, which
 * screen a tap opens, and whether the user's alias is registered. setUp starts a backend stub and
 * registers this instance on the default EventBus, so NotifyEntity posts collect in the posted
 * list; tearDown undoes both. Most tests log in, idle so the alias can be set, then empty the
 * queue of started activities so nextScreen sees only starts caused by the push.
 */
package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zendero.framework.library.common.util.EncodeUtil;
import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.NotifyEntity;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.newui.set.ACT_Set;
import com.zendero.user.ui.message.ACT_MessageList;
import com.zendero.user.ui.order.ACT_OrderDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.PushDelivery;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/** JPush messages reach the app's receivers (util.MyReceiver, NotificationClickReceiver, JpushReceiver). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /** The alias the app sets for user 13800000002: its encoded user id. */
    private final String alias = EncodeUtil.encode("1002");
    /**
     * Holds every NotifyEntity posted on the default bus while this instance is registered, in
     * arrival order; JUnit 4 builds a new instance for each test, so the list starts empty every
     * time.
     */
    private final List<NotifyEntity> posted = new ArrayList<>();
    private BackendStub backend;

    @Subscribe
    public void onEvent(NotifyEntity entity) {
        posted.add(entity);
    }

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        // isLogin is static and outlives earlier tests in the same process, so each test starts
        // logged out.
        MyApplication.isLogin = false;
        // Registration must come before any push is sent, or posts made during delivery would be
        // missed.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering stops posts from a later test from reaching this finished instance.
        EventBus.getDefault().unregister(this);
        backend.stop();
    }

    private Intent nextScreen() {
        // A one-element array lets the lambda keep the intent it polled, since a lambda cannot
        // assign a local variable; idleUntil keeps running the looper until a start has been
        // recorded.
        final Intent[] next = new Intent[1];
        AppTestSupport.idleUntil(() -> (next[0] = AppTestSupport.nextStarted()) != null);
        return next[0];
    }

    @Test
    public void customMessageIsShownAndTapMarksItReadAndOpensItsScreen() throws Exception {
        AppTestSupport.logIn(backend, "13800000002");
        // The idle lets login finish, including the alias setup; the loop that follows drops every
        // activity start queued by login so the next start comes from the push.
        AppTestSupport.idleFor(500);
        while (AppTestSupport.nextStarted() != null) ;
        String message = "{\"messageId\":\"3\",\"title\":\"系统通知\",\"content\":\"食堂国庆期间营业时间调整。\"}";
        // Expected to succeed only because login registered the alias; the last test relies on the
        // same call returning false when no alias is set.
        assertTrue(PushDelivery.sendMessage(app, alias, message, "23", null));
        AppTestSupport.idleFor(100);

        // The custom message is read back as notification id 0; its text comes from the message's
        // content field, while the title is the app name and not the message's own title.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("食堂国庆期间营业时间调整。", shadowOf(shown).getContentText());
        assertEquals(app.getString(R.string.app_name), shadowOf(shown).getContentTitle());
        // Sending the content intent stands in for the user tapping the notification.
        shown.contentIntent.send();
        assertEquals(ACT_MessageList.class.getName(), nextScreen().getComponent().getClassName());
        // The read mark is a DELETE request carrying the messageId (3) in its path; it is polled
        // with idleUntil because it is not yet recorded when the screen opens.
        AppTestSupport.idleUntil(() -> backend.requests().toString().contains("DELETE basic/appbasic/setMessagesRead/3"));
    }

    @Test
    public void notificationCategoriesGoToEventBusAndTapOpensTheOrder() throws Exception {
        AppTestSupport.logIn(backend, "13800000002");
        AppTestSupport.idleFor(500);
        while (AppTestSupport.nextStarted() != null) ;
        // msg_content is itself a JSON string, escaped inside the payload; content_type 18 is the
        // category expected on EventBus, while the second notification's type 5 must not be
        // posted.
        String order = "{\"msg_content\":\"{\\\"orderId\\\":\\\"9007\\\"}\",\"content_type\":\"18\"}";
        String other = "{\"msg_content\":\"{\\\"orderId\\\":\\\"9002\\\"}\",\"content_type\":\"5\"}";
        assertTrue(PushDelivery.sendNotification(app, alias, "订单提醒", "您的订单已备好", order));
        assertTrue(PushDelivery.sendNotification(app, alias, "订单提醒", "钱包变动", other));
        AppTestSupport.idleFor(100);
        assertEquals(1, posted.size());
        assertEquals("9007", posted.get(0).getOrderId());
        assertEquals(18, posted.get(0).getCategory());

        // The test takes the first notification as the category-18 order; its tap must open the
        // order detail with orderId 9007 under DataBean and the NotifyEntity under DataTitle.
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        shown.get(0).contentIntent.send();
        Intent detail = nextScreen();
        assertEquals(ACT_OrderDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("9007", detail.getStringExtra("DataBean"));
        assertEquals(18, ((NotifyEntity) detail.getSerializableExtra("DataTitle")).getCategory());
    }

    @Test
    public void aNotificationWithoutExtrasIsShownAndTapOpensHome() throws Exception {
        AppTestSupport.logIn(backend, "13800000002");
        AppTestSupport.idleFor(500);
        while (AppTestSupport.nextStarted() != null) ;
        // No extras at all: nothing reaches EventBus and the tap falls back to the home screen.
        assertTrue(PushDelivery.sendNotification(app, alias, "系统通知", "欢迎使用", null));
        AppTestSupport.idleFor(100);
        assertTrue(posted.isEmpty());

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        shown.get(0).contentIntent.send();
        assertEquals(com.zendero.user.newui.home.ACT_Home.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void aliasIsRetriedWhenNetworkComesBackAndClearedOnLogout() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so it can be restored; clearing it makes the device look
        // offline while login tries to set the alias.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        AppTestSupport.logIn(backend, "13800000002");
        AppTestSupport.idleFor(500);
        // False because the alias could not be registered while offline.
        assertFalse(PushDelivery.sendMessage(app, alias, "{\"content\":\"a\"}", "23", null));

        shadowOf(cm).setActiveNetworkInfo(network);
        // Restoring the network info alone does not notify the app; this connectivity broadcast
        // does, and the alias is then set again.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppTestSupport.idleFor(500);
        assertTrue(PushDelivery.sendMessage(app, alias, "{\"content\":\"b\"}", "23", null));

        ACT_Set settings = Robolectric.buildActivity(ACT_Set.class).setup().get();
        settings.findViewById(R.id.bt_logout).performClick();
        // Logout asks for confirmation in a dialog; the right button confirms and the app moves to
        // the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_double_confirm_right).performClick();
        assertEquals(ACT_Login.class.getName(), nextScreen().getComponent().getClassName());
        AppTestSupport.idleFor(500);
        // After logout the alias is cleared, so a message to it no longer gets through.
        assertFalse(PushDelivery.sendMessage(app, alias, "{\"content\":\"c\"}", "23", null));
    }
}
