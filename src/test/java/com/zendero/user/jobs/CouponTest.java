/*
 * Robolectric tests of the coupon screens: my valid coupons, their detail, the used and expired
 * history, the offline state, and the picker that returns a coupon to an order's confirm page.
 * Each test gets a fresh backend and logs in 13800000001 after recording that user's privacy
 * agreement. rows and shown measure and lay lists out at fixed sizes before reading texts, because
 * a RecyclerView creates its row views only when laid out. row finds a coupon row by the texts it
 * contains after that layout. The tests check the rows shown, the paths and queries the backend
 * logged, and the result intent the picker sets.
 */
package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.NotifyEntity;
import com.zendero.user.newui.set.ACT_CouponDetail;
import com.zendero.user.newui.set.ACT_CouponList;
import com.zendero.user.newui.set.ACT_HistoryCouponList;
import com.zendero.user.util.ActivityNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

/** My coupons (valid, then the used and expired ones), a coupon's detail, and picking one for an order. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /**
     * The backend of the current test, started in setUp and stopped in tearDown.
     */
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        // Clears the static login flag, so no login state carries over from an earlier test in the
        // same JVM.
        MyApplication.isLogin = false;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Logs in 13800000001 (the user with coupons), who has agreed to the privacy policy. */
    private Activity logIn() throws Exception {
        // The agreement is recorded first, so no privacy dialog comes between the login and the
        // home screen.
        return AppTestSupport.logInAgreed(backend, "13800000001");
    }

    /** The rows the coupon list shows, laid out as on a screen. */
    /** Mine -> my orders -> the unpaid order -> 去支付: the order's confirm page, once its coupons are counted. */
    private Activity openOrderToPay() throws Exception {
        Activity home = logIn();
        home.findViewById(R.id.tab_set).performClick();
        AppTestSupport.idleFor(500);
        home.findViewById(R.id.ll_online_order).performClick();
        Activity orders = AppTestSupport.openNext();
        // Waits until the order list has a row. findViewById returns the first row, which is the
        // unpaid order in the backend's data.
        AppTestSupport.idleUntil(() -> orders.findViewById(R.id.ll_parent_layout) != null);
        orders.findViewById(R.id.ll_parent_layout).performClick();
        Activity detail = AppTestSupport.openNext();
        // Waits until the order detail is loaded and shows the unpaid status.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(detail.getWindow().getDecorView()).contains("待支付"));
        detail.findViewById(R.id.tv_to_pay).performClick();
        Activity confirm = AppTestSupport.openNext();
        // of the two valid coupons only the lunch one is for this window
        AppTestSupport.idleUntil(() -> shown(confirm).contains("1张可用"));
        return confirm;
    }

    private static String rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.list_view);
        // A 1080 x 1920 exact measure followed by a layout makes the RecyclerView bind the rows
        // that fit that height. Rows below 1920 px are not created, and their texts are missed.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return AppTestSupport.texts(list);
    }

    /** The texts of the order confirm screen, its dish list (and the coupon row below it) laid out. */
    private static String shown(Activity confirm) {
        View list = confirm.findViewById(R.id.rv_food_list);
        // The dish list gets 5000 px of height, so every dish and the coupon row below it are laid
        // out and their texts can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return AppTestSupport.texts(confirm.getWindow().getDecorView());
    }

    /** The row of the coupon list that shows the text. */
    private static View row(Activity screen, String text) {
        RecyclerView list = screen.findViewById(R.id.list_view);
        // The list is laid out first, because before that it may have no children to search.
        rows(screen);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppTestSupport.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // Unlike AppTestSupport.row, a missing row fails here instead of returning null.
        throw new AssertionError("no row " + text);
    }

    @Test
    public void oldCouponListFromAPushShowsTheUsersCoupons() throws Exception {
        Activity home = logIn();
        NotifyEntity push = new NotifyEntity();
        // A push of category 10 opens the older coupon list in the ui.coupon package, not the
        // newui.set one.
        push.setCategory(10);
        ActivityNavigator.openNotification(home, push, true);
        Activity coupons = AppTestSupport.openNext();
        assertTrue(coupons instanceof com.zendero.user.ui.coupon.ACT_CouponList);
        AppTestSupport.idleUntil(() -> rows(coupons).contains("早餐立减2元"));
        // The row text has two spaces between the coupon name and its amount.
        assertTrue(rows(coupons).contains("午餐立减5元  ¥5.0"));
    }

    @Test
    public void myCouponsDetailAndHistory() throws Exception {
        Activity home = logIn();
        AppTestSupport.idleFor(500);
        // nextStarted removes each intent it returns. Draining the ones started after login makes
        // the later openNext return the coupon list.
        while (AppTestSupport.nextStarted() != null) {
            AppTestSupport.idleFor(10);
        }
        home.findViewById(R.id.tab_set).performClick();
        AppTestSupport.idleFor(1000);
        home.findViewById(R.id.ll_coupon).performClick();
        Activity coupons = AppTestSupport.openNext();
        assertTrue(coupons instanceof ACT_CouponList);
        AppTestSupport.idleUntil(() -> rows(coupons).contains("早餐立减2元"));
        String valid = rows(coupons);
        assertTrue(valid, valid.contains("午餐立减5元  ¥5.0") && !valid.contains("已使用"));

        // a coupon's detail: where, when and on which days it can be used
        row(coupons, "午餐立减5元").performClick();
        Activity detail = AppTestSupport.openNext();
        assertTrue(detail instanceof ACT_CouponDetail);
        // tv_remarks_1 is filled only once the detail has loaded, so the checks below wait for it.
        AppTestSupport.idleUntil(() -> ((TextView) detail.findViewById(R.id.tv_remarks_1)).getText().length() > 0);
        assertEquals("午餐立减5元", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("长期有效", ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("1、本券只支持部分场所使用，使用场所为：川湘小炒,兰州拉面;",
                ((TextView) detail.findViewById(R.id.tv_remarks_1)).getText().toString());
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_remarks_3)).getText().toString() // usable every day, all day
                + ((TextView) detail.findViewById(R.id.tv_remarks_4)).getText());
        // Finishing the detail leaves the coupon list usable for the next row tap.
        detail.finish();
        row(coupons, "早餐立减2元").performClick(); // Monday to Friday, 06:00-10:00
        Activity breakfast = AppTestSupport.openNext();
        AppTestSupport.idleUntil(() -> ((TextView) breakfast.findViewById(R.id.tv_remarks_4)).getText().length() > 0);
        // The unusable days and times are the complement of the usable ones: Saturday and Sunday,
        // and the hours outside 06:00-10:00.
        assertEquals("3、本券不可用日期为：星期日,星期六;", ((TextView) breakfast.findViewById(R.id.tv_remarks_3)).getText().toString());
        assertEquals("4、本券不可用时间段为：00:00-06:00,10:00-23:59;", ((TextView) breakfast.findViewById(R.id.tv_remarks_4)).getText().toString());

        // the history: the used and the expired coupon
        coupons.findViewById(R.id.tv_history_coupon).performClick();
        Activity history = AppTestSupport.openNext();
        assertTrue(history instanceof ACT_HistoryCouponList);
        AppTestSupport.idleUntil(() -> rows(history).contains("早餐立减2元"));
        String old = rows(history);
        assertTrue(old, old.contains("午餐立减5元") && old.contains("早餐立减2元"));
        // The history list asks for type=1. The valid list asks for type=0, as the offline test's
        // retry shows.
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("company/ctnusercoupon/getUserCouponList")
                && r.query.contains("type=1")));
        // a history coupon's detail
        row(history, "早餐立减2元").performClick();
        // A history coupon's detail opens as a dialog, not an activity, so the test waits on the
        // latest dialog's texts.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("本券所有场所都支持使用"));
    }

    @Test
    public void offlineTheListAsksNothingAndOffersRetry() throws Exception {
        Activity home = logIn();
        home.findViewById(R.id.tab_set).performClick();
        AppTestSupport.idleFor(1000);
        ShadowConnectivityManager net = Shadows.shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE));
        // The online network info is kept so it can be restored before the retry.
        NetworkInfo online = ((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network, the app must treat the device as offline.
        net.setActiveNetworkInfo(null);
        while (AppTestSupport.nextStarted() != null) {
            AppTestSupport.idleFor(10);
        }
        home.findViewById(R.id.ll_coupon).performClick();
        Activity coupons = AppTestSupport.openNext();
        // After 300 ms the list shows only the offline message. The check below proves no
        // ctnusercoupon request was sent.
        AppTestSupport.idleFor(300);
        String shown = AppTestSupport.texts(coupons.getWindow().getDecorView());
        assertTrue(shown, shown.contains("网络不可用，请检查网络设置") && !shown.contains("午餐立减5元"));
        assertFalse(backend.requests().stream().anyMatch(r -> r.path.startsWith("company/ctnusercoupon")));

        net.setActiveNetworkInfo(online);
        View retry = AppTestSupport.findText(coupons.getWindow().getDecorView(), "点击重试");
        ((View) retry.getParent()).performClick();
        AppTestSupport.idleUntil(() -> backend.requests().stream()
                .anyMatch(r -> r.path.equals("company/ctnusercoupon/getUserCouponList") && r.query.contains("type=0")));
    }

    @Test
    public void aCouponPickedBeforeARefreshStaysPickedAndCountsOnce() throws Exception {
        Activity confirm = openOrderToPay();
        confirm.findViewById(R.id.ll_discount_coupon).performClick();
        Activity picker = AppTestSupport.openNext();
        AppTestSupport.idleUntil(() -> rows(picker).contains("午餐立减5元"));
        row(picker, "午餐立减5元").performClick();

        // pulled to refresh, the picked coupon still shows picked: a second tap takes it back
        ((SwipeRefreshLayout.OnRefreshListener) picker).onRefresh();
        AppTestSupport.idleUntil(AppTestSupport::settled);
        // The coupon picked before the refresh still counts as picked, so this second tap takes it
        // back.
        row(picker, "午餐立减5元").performClick();
        // In picker mode, tv_history_coupon sets the result and finishes the picker.
        picker.findViewById(R.id.tv_history_coupon).performClick();
        ShadowActivity result = Shadows.shadowOf(picker);
        assertEquals(null, result.getResultIntent().getStringExtra("couponIds"));
        // No coupon ids and a total of zero: the one coupon was counted once and removed once.
        assertEquals(0, new java.math.BigDecimal(result.getResultIntent().getStringExtra("totalMoney")).signum());
    }

    @Test
    public void couponPickedForAnOrderComesBackToIt() throws Exception {
        Activity confirm = openOrderToPay();

        confirm.findViewById(R.id.ll_discount_coupon).performClick();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(confirm).getNextStartedActivityForResult();
        // 10006 is the request code the confirm page uses for the picker.
        assertEquals(10006, asked.requestCode);
        Activity picker = AppTestSupport.openNext();
        assertTrue(picker instanceof ACT_CouponList);
        AppTestSupport.idleUntil(() -> rows(picker).contains("午餐立减5元"));
        // The breakfast coupon is not offered for this order.
        assertFalse(rows(picker).contains("早餐立减2元"));
        row(picker, "午餐立减5元").performClick();
        assertEquals("确定", ((TextView) picker.findViewById(R.id.tv_confirm)).getText().toString());
        picker.findViewById(R.id.tv_history_coupon).performClick();
        assertTrue(picker.isFinishing());
        ShadowActivity result = Shadows.shadowOf(picker);
        // 601 is the lunch coupon's id in the backend's data.
        assertEquals("601", result.getResultIntent().getStringExtra("couponIds"));
        // Robolectric does not pass a finished activity's result back on its own, so the result is
        // handed to the confirm page here.
        Shadows.shadowOf(confirm).receiveResult(asked.intent, result.getResultCode(), result.getResultIntent());

        String shown = shown(confirm);
        // The confirm page now shows the 5.00 discount and the price of ¥14 after it.
        assertTrue(shown, shown.contains("优惠5.00元") && shown.contains("¥14"));
        AppTestSupport.idleUntil(AppTestSupport::settled); // the pay types are in
        confirm.findViewById(R.id.ll_confirm).performClick();
        // The confirm tap opens a dialog, and its tv_confim button sends the payment.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confim).performClick();
        Activity success = AppTestSupport.openNext();
        BackendStub.Request paid = backend.requests().stream()
                .filter(r -> r.path.equals("ordering/ctnordering/polymerizePayment")).findFirst().get();
        // The first payment request's JSON body carries the picked coupon as "601".
        assertTrue(paid.toString(), paid.body.contains("\"couponIds\":\"601\""));
        // The success screen shows the paid amount once its data has loaded.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(success.getWindow().getDecorView()).contains("14.00"));
    }
}
