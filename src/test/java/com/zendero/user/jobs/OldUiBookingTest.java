/*
 * Drives one booking from a pushed restaurant screen through the old screens, under Robolectric,
 * against a stub backend that is started fresh before the test and stopped after it. The
 * restaurant's submit button leads to the type chooser, and the personal type leads to the booking
 * form. The form is submitted three times so that its checks are seen in order: first the time,
 * then the party size, and finally a full submission. The test opens the times screen itself and
 * then hands that screen's result back to the form by hand. The request the backend receives and
 * the result screen's text are checked against the values that were picked.
 */
package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.ui.restaurant.ACT_Restaurant;
import com.zendero.user.ui.scheduled.ACT_Booked;
import com.zendero.user.ui.scheduled.ACT_ChoseType;
import com.zendero.user.ui.scheduled.ACT_ScheduledResult;
import com.zendero.user.ui.scheduled.ACT_ScheduledNew;
import com.zendero.user.ui.scheduled.FRA_Booked;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Book a restaurant from the old screens, which a push message (category 15) opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OldUiBookingTest {

    /**
     * Replaced by a new stub in each setUp, so no request log carries over from one test to the
     * next.
     */
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        // isLogin is a static flag, so it would keep its value between tests in the same JVM;
        // clearing it makes each test log in from a logged-out state.
        MyApplication.isLogin = false;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void pushOpensRestaurantAndBookingMakesAnAppointment() throws Exception {
        // Logs in as the second test user, then reaches the restaurant the way a pushed message
        // opens it.
        Activity restaurant = AppTestSupport.pushedRestaurant(AppTestSupport.logIn(backend, "13800000002"));
        assertEquals(ACT_Restaurant.class, restaurant.getClass());

        AppTestSupport.tap(AppTestSupport.reach(restaurant.findViewById(R.id.btn_submit)));
        Activity type = AppTestSupport.openNext();
        assertEquals(ACT_ChoseType.class, type.getClass());
        AppTestSupport.idleFor(500);
        AppTestSupport.tap(type, R.id.layout_type_personal);
        Activity form = AppTestSupport.openNext();
        assertEquals(ACT_ScheduledNew.class, form.getClass());
        // The table label is filled in after the form opens, so the test waits until it has any
        // text before comparing it.
        AppTestSupport.idleUntil(() -> ((TextView) form.findViewById(R.id.tv_scheduled_table)).getText().length() > 0);
        assertEquals("大厅", ((TextView) form.findViewById(R.id.tv_scheduled_table)).getText().toString());

        // the form checks the time, then the party size
        AppTestSupport.tap(form, R.id.tv_submit);
        assertEquals("用餐时间不能为空", ShadowToast.getTextOfLatestToast());
        AppTestSupport.tap(form, R.id.ll_scheduled_time);
        // The tap only records the start of ACT_Booked. The test keeps that intent so it can open
        // the screen itself and later return the screen's result to the form under the same
        // intent.
        Intent pickTime = AppTestSupport.nextStarted();
        assertEquals(ACT_Booked.class.getName(), pickTime.getComponent().getClassName());
        // tomorrow's lunch at 11:30, picked on the times page
        Activity times = AppTestSupport.open(pickTime);
        ViewPager days = times.findViewById(R.id.viewpager);
        // Page 1 is the day that the expected Date below builds as tomorrow.
        days.setCurrentItem(1, false);
        AppTestSupport.idleFor(500);
        View day = null;
        // The pager keeps neighbouring day fragments alive, so the visible one is picked by its
        // user-visible hint.
        for (Fragment f : ((FragmentActivity) times).getSupportFragmentManager().getFragments()) {
            if (f instanceof FRA_Booked && f.getUserVisibleHint()) day = f.getView();
        }
        // The meal list reacts to touch events, not to performClick on a child, so a real down/up
        // pair is dispatched at the row.
        fingerTap(times, AppTestSupport.findText(day.findViewById(R.id.list_view_am), "午餐"));
        android.widget.ListView grid = day.findViewById(R.id.country_grid);
        View slot;
        // Scrolls by half the grid's height at a time, up to 20 times, until a cell showing 11:30
        // has been laid out.
        for (int i = 0; (slot = AppTestSupport.findText(grid, "11:30")) == null && i < 20; i++) {
            grid.scrollListBy(grid.getHeight() / 2); // a finger scrolls the times on a phone
            AppTestSupport.idleFor(100);
        }
        while (!slot.hasOnClickListeners()) slot = (View) slot.getParent();
        AppTestSupport.tap(slot);
        AppTestSupport.tap(day.findViewById(R.id.btn_submit));
        // The days are taken in GMT+8 while the hour and minute go into a default-zone calendar.
        // For example, at 23:30 UTC it is already 07:30 the next day in GMT+8, so tomorrow is two
        // UTC dates ahead.
        Calendar tomorrow = Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT+8")); // the times page's days
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        Calendar when = Calendar.getInstance();
        when.set(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH), 11, 30, 0);
        // Milliseconds are zeroed so that Date equality with the slot's time is exact.
        when.set(Calendar.MILLISECOND, 0);
        assertEquals(when.getTime(), shadowOf(times).getResultIntent().getSerializableExtra("DataBean"));
        // Delivers the times screen's result code and intent to the form, as if that screen had
        // returned to it.
        shadowOf(form).receiveResult(pickTime, shadowOf(times).getResultCode(), shadowOf(times).getResultIntent());
        AppTestSupport.tap(form, R.id.tv_submit);
        assertEquals("用餐人数不能为空", ShadowToast.getTextOfLatestToast());
        AppTestSupport.tap(form, R.id.ll_scheduled_people);
        // Confirming the party-size dialog without changing it leaves the form showing 3人.
        AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals("3人", ((TextView) form.findViewById(R.id.tv_scheduled_people)).getText().toString());

        ((TextView) form.findViewById(R.id.et_remark)).setText("靠窗");
        AppTestSupport.tap(form, R.id.tv_submit);
        // The booking is sent asynchronously, so the test waits until the stub has logged the
        // request.
        AppTestSupport.idleUntil(() -> AppTestSupport.last(backend, "api/v1/order/createAppointment") != null);
        BackendStub.Request booked = AppTestSupport.last(backend, "api/v1/order/createAppointment");
        assertTrue(booked.body.contains("shop_id=201"));
        assertTrue(booked.body.contains("appointment_num=3"));
        assertTrue(booked.body.contains("appointment_remark=靠窗"));
        // The appointment is sent as epoch millis. The trailing & makes sure the whole number
        // matched, and not just a prefix of a longer one.
        assertTrue(booked.body.contains("appointment=" + when.getTimeInMillis() + "&"));
        Activity result = AppTestSupport.openNext();
        assertEquals(ACT_ScheduledResult.class, result.getClass());
        String shown = AppTestSupport.texts(result.getWindow().getDecorView());
        assertTrue(shown, shown.contains("总部一号食堂") && shown.contains("3人 大厅") && shown.contains("李四") && shown.contains("个人用餐"));
    }

    /** A finger's tap at the middle of the view, sent to the screen as the system sends it. */
    private static void fingerTap(Activity screen, View view) {
        // The centre is taken in window coordinates because the events are dispatched to the decor
        // view, which routes them by normal hit testing.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = screen.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows the down by 50 ms at the same point with no meta state, so it reads
        // as a tap and not as a drag or a long press.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the click run, since the view system may post it instead of running it at once.
        AppTestSupport.idleFor(100);
    }
}
