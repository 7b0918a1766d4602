/*
 * Robolectric tests of the newer ordering flow: log in, open window 303 of a canteen from the home
 * list or the search, fill the cart by tapping + on dish rows, submit to the confirm screen, then
 * pay, fail to pay, or order free. Each test gets its own backend; restartBackend replaces it with
 * one whose data has texts swapped by from/to pairs, and tests call it before logging in so the
 * app only ever sees the changed data. Dialog buttons are tapped through topDialog and
 * confirmDialog, which idle first so the dialog is laid out. Results are checked from screen text,
 * the latest toast, started intents and the JSON body of the last payment request.
 */
package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.newui.dishes.ACT_OrderDishes;
import com.zendero.user.newui.order.ACT_MyOrder;
import com.zendero.user.newui.order.ACT_NewOrderConfirm;
import com.zendero.user.newui.order.ACT_OrderConfirm;
import com.zendero.user.newui.order.ACT_OrderPaySuccess;
import com.zendero.user.newui.set.ACT_CouponList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Order dishes at a window into the cart and submit, paid or free, to the success page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class OrderTest {

    /**
     * Replaced by restartBackend; tearDown stops the current instance.
     */
    private BackendStub backend;
    /**
     * Set by openWindow and used later to open the Mine tab from the same home activity.
     */
    private Activity home;

    @Before
    public void setUp() throws Exception {
        Thread.sleep(1100); // the app's RapidClickChecker (real time) would take the login tap for a repeat
        // Started for every test, after the sleep, and stopped in tearDown.
        backend = AppTestSupport.startBackend();
        // A static flag that would otherwise carry one test's login into the next.
        MyApplication.isLogin = false;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens ordering at the one window of 研发楼二号食堂 from the home list. */
    private Activity openWindow(String phone) throws Exception {
        // Keeps the home activity in the field for tests that come back to it.
        home = AppTestSupport.logIn(backend, phone);
        RecyclerView shops = home.findViewById(R.id.rv_shop_list);
        // The shop list fills from a request, so the row is waited for before the tap.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(shops).contains("研发楼二号食堂"));
        AppTestSupport.tapRow(shops, "研发楼二号食堂");
        Activity order = AppTestSupport.openNext();
        assertEquals(ACT_OrderDishes.class, order.getClass());
        // The window's menu has loaded once its list shows this dish.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(order.findViewById(R.id.listView_right)).contains("牛肉拉面"));
        return order;
    }

    /** Puts 2 牛肉拉面 and 1 卤蛋 into the cart and submits it: the confirm screen. */
    private Activity cartToConfirm(Activity order) throws Exception {
        add(order, "牛肉拉面", 2);
        add(order, "卤蛋", 1);
        // 2 × 15.00 for the noodles plus 1 × 2.00 for the egg makes 32.
        assertTrue(((TextView) order.findViewById(R.id.tv_shoppingPrise)).getText().toString().contains("32"));
        order.findViewById(R.id.tv_submit).performClick();
        Activity confirm = AppTestSupport.openNext();
        assertEquals(ACT_NewOrderConfirm.class, confirm.getClass());
        return confirm;
    }

    /** Taps + on the dish's row the given number of times. */
    private static void add(Activity order, String dish, int times) {
        // The row is looked up anew for each tap, so a row the list redrew after the last tap is
        // still found.
        for (int n = 0; n < times; n++) {
            rowOf(order.findViewById(R.id.listView_right), dish, R.id.tv_increase).findViewById(R.id.tv_increase).performClick();
            // Lets the cart update from the tap settle before the next one.
            AppTestSupport.idleFor(100);
        }
    }

    /** The row under the list that shows the text and holds a view with the id. */
    private static View rowOf(View list, String text, int id) {
        // Only the list's current children are searched, so only rows it has laid out can match.
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            View row = group.getChildAt(i);
            // A row matches only when it holds the view with the id and also shows the text.
            if (row.findViewById(id) != null && AppTestSupport.texts(row).contains(text)) return row;
        }
        // The message lists every text under the list, to show what was there instead.
        throw new AssertionError("no row with " + text + " in\n" + AppTestSupport.texts(list));
    }

    /** The dialog on top, once laid out. */
    private static Dialog topDialog() {
        // Idles first so the dialog that the last tap opened is the latest one.
        AppTestSupport.idleFor(100);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the confirm button of the dialog on top. */
    private static void confirmDialog() {
        // The confirm button id of the app's confirm dialogs, used by every payment in these
        // tests.
        topDialog().findViewById(R.id.tv_confim).performClick();
    }

    /** Restarts the stand-in on a copy of its data with texts replaced (pairs of from, to). */
    private void restartBackend(String... fromTo) throws Exception {
        // The old backend is stopped before the new one starts on the changed data.
        backend.stop();
        backend = AppTestSupport.startBackend(fromTo);
    }

    @Test
    public void paidOrderFromCartToSuccessPage() throws Exception {
        Activity order = openWindow("13800000002");
        // a dish's per-meal limit (卤蛋: 3) stops the fourth; the cleared cart is not submitted
        add(order, "卤蛋", 4);
        assertEquals(order.getString(R.string.meal_limit_hint, "3"), ShadowToast.getTextOfLatestToast());
        // Three eggs at 2.00 each make the total 6.
        assertTrue(((TextView) order.findViewById(R.id.tv_shoppingPrise)).getText().toString().contains("6"));
        order.findViewById(R.id.im_shopping_cart).performClick();
        AppTestSupport.idleFor(100); // ButterKnife takes one tap per frame
        // The clear asks for confirmation; its left button is the one that empties the cart.
        order.findViewById(R.id.textView_clear).performClick();
        topDialog().findViewById(R.id.tv_double_confirm_left).performClick();
        AppTestSupport.idleFor(100);
        // An empty cart shows the empty hint in place of a price.
        assertEquals(order.getString(R.string.order_empty_hint), ((TextView) order.findViewById(R.id.tv_shoppingPrise)).getText().toString());
        order.findViewById(R.id.tv_submit).performClick();
        // Submitting the empty cart starts no activity.
        assertNull(AppTestSupport.nextStarted());

        Activity confirm = cartToConfirm(order);
        // The pay type shows once the confirm screen has loaded the accounts.
        AppTestSupport.idleUntil(() -> AppTestSupport.screen(confirm).contains("个人账户"));
        assertTrue(AppTestSupport.screen(confirm).contains("¥32.00"));
        confirm.findViewById(R.id.ll_confirm).performClick();
        // The confirm dialog is tapped, which sends the payment and opens the success page.
        confirmDialog();
        Activity done = AppTestSupport.openNext();
        assertEquals(ACT_OrderPaySuccess.class, done.getClass());
        String shown = AppTestSupport.screen(done);
        // The success page shows the amount, account, window name and dine-in mode.
        assertTrue(shown, shown.contains("¥32.00") && shown.contains("个人账户") && shown.contains("兰州拉面") && shown.contains("堂食"));
        String sent = AppTestSupport.lastBody(backend, "ordering/ctnordering/polymerizePayment");
        // The body holds the amount as 32.0, pay type 6, the noodles' count 2 inside an escaped
        // nested JSON string, and window 303.
        assertTrue(sent, sent.contains("\"orderMoney\":\"32.0\"") && sent.contains("\"payTypeId\":\"6\"")
                && sent.contains("\\\"num\\\":\\\"2\\\"") && sent.contains("\"shopWindowId\":\"303\""));

        done.findViewById(R.id.tv_confirm).performClick();
        // The success page's button opens My Orders with isPaySuccess set.
        Intent next = AppTestSupport.nextStarted();
        assertEquals(ACT_MyOrder.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isPaySuccess", false));
    }

    @Test
    public void aClearedCountAndEnterKeepsTheDishCount() throws Exception {
        Activity order = openWindow("13800000002");
        add(order, "牛肉拉面", 1);
        TextView count = rowOf(order.findViewById(R.id.listView_right), "牛肉拉面", R.id.tv_shop_number).findViewById(R.id.tv_shop_number);
        // A cleared count followed by Enter must fall back to the current count of 1.
        count.setText("");
        count.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppTestSupport.idleFor(100);
        assertEquals("1", count.getText().toString().trim());
        // One portion keeps the total at 15.
        assertTrue(((TextView) order.findViewById(R.id.tv_shoppingPrise)).getText().toString().contains("15"));
    }

    @Test
    public void refusedPayments() throws Exception {
        // This user's accounts cannot pay 32.00, so each attempt below is refused.
        Activity confirm = cartToConfirm(openWindow("13800000003"));
        AppTestSupport.idleUntil(() -> AppTestSupport.screen(confirm).contains("个人账户"));
        // delivery needs an address
        confirm.findViewById(R.id.rb_distribution).performClick();
        ((TextView) confirm.findViewById(R.id.et_adress)).setText("");
        confirm.findViewById(R.id.ll_confirm).performClick();
        // Delivery with an empty address is stopped on the screen.
        assertEquals("配送地址不能为空！", ShadowToast.getTextOfLatestToast());

        // self pickup at a chosen time; the meal subsidy (20.00) does not cover 32.00
        confirm.findViewById(R.id.rb_takeself).performClick();
        confirm.findViewById(R.id.ll_take_time).performClick();
        Dialog times = topDialog();
        // Confirming the time dialog with its preselected slot fills tv_take_time.
        times.findViewById(R.id.tv_confirm).performClick();
        String slot = ((TextView) confirm.findViewById(R.id.tv_take_time)).getText().toString();
        // A time range of the form HH:MM-HH:MM.
        assertTrue(slot, slot.matches("\\d\\d:\\d\\d-\\d\\d:\\d\\d"));
        ((View) confirm.findViewById(R.id.tv_pay_type).getParent()).performClick(); // a tap on the pay type's name: its row takes it
        View payList = topDialog().findViewById(R.id.lv_pay_type);
        // Chosen from the pay list by the row's text, then by its clickable part.
        rowOf(payList, "餐补账户", R.id.ll_pay_type).findViewById(R.id.ll_pay_type).performClick();
        confirm.findViewById(R.id.ll_confirm).performClick();
        // The app refuses locally, with no request sent, when the account's balance is below the
        // amount.
        assertEquals("当前余额不足，请切换其他支付方式！", ShadowToast.getTextOfLatestToast());

        // nor does the personal account (0.00)
        confirm.findViewById(R.id.ll_pay_type).performClick();
        // The dialog is reopened and its list taken again, since each tap on the pay type opens a
        // new one.
        payList = topDialog().findViewById(R.id.lv_pay_type);
        rowOf(payList, "个人账户", R.id.ll_pay_type).findViewById(R.id.ll_pay_type).performClick();
        confirm.findViewById(R.id.ll_confirm).performClick();
        assertEquals("当前余额不足，请切换其他支付方式！", ShadowToast.getTextOfLatestToast());

        // the activity card's limit of 30.00 a payment is the server's to refuse, and the order stays on this screen
        confirm.findViewById(R.id.ll_pay_type).performClick();
        // pickPayType picks the activity card by its name from the list.
        AppTestSupport.pickPayType(topDialog(), "行政部活动卡");
        confirm.findViewById(R.id.ll_confirm).performClick();
        confirmDialog();
        // Here the request is sent, and the refusal comes back as the server's message.
        AppTestSupport.idleUntil(() -> "超过部门卡单次消费限额".equals(ShadowToast.getTextOfLatestToast()));
        // No success page was started.
        assertNull(AppTestSupport.nextStarted());
        String sent = AppTestSupport.lastBody(backend, "ordering/ctnordering/polymerizePayment");
        // Self pickup is sent as takeMealType 0 with the chosen slot.
        assertTrue(sent, sent.contains("\"takeMealType\":\"0\"") && sent.contains("\"selfMentionTime\":\"" + slot + "\""));
    }

    @Test
    public void mealAllowancePaysAndIsTakenFromIt() throws Exception {
        // The meal allowance goes from 0.00 to 40.00 for this test.
        restartBackend("\"balance\": 35.50, \"mealBalance\": 0.00", "\"balance\": 35.50, \"mealBalance\": 40.00");
        Activity confirm = cartToConfirm(openWindow("13800000002"));
        AppTestSupport.idleUntil(() -> AppTestSupport.screen(confirm).contains("个人账户"));
        confirm.findViewById(R.id.ll_pay_type).performClick();
        rowOf(topDialog().findViewById(R.id.lv_pay_type), "餐补账户", R.id.ll_pay_type).findViewById(R.id.ll_pay_type).performClick();
        confirm.findViewById(R.id.ll_confirm).performClick();
        confirmDialog();
        Activity done = AppTestSupport.openNext();
        // The success page names the meal allowance as the account.
        assertTrue(AppTestSupport.screen(done), AppTestSupport.screen(done).contains("餐补账户"));
        // the meal allowance (40.00) has paid the 32.00: its balance and its flows, in Mine
        AppTestSupport.mine(home).findViewById(R.id.ll_meal_subsidy).performClick();
        Activity subsidy = AppTestSupport.openNext();
        // 40.00 minus 32.00 leaves ¥8.00, and the flows list the -32.00.
        AppTestSupport.idleUntil(() -> AppTestSupport.screen(subsidy).contains("¥8.00") && AppTestSupport.screen(subsidy).contains("-32.00"));
    }

    @Test
    public void freeOrder() throws Exception {
        // Turns free ordering on in the company data before login.
        restartBackend("\"isCanFreeCharge\": \"N\"", "\"isCanFreeCharge\": \"Y\""); // free ordering for the company
        Activity order = openWindow("13800000002");
        // the confirm screen reads the company's free-payment setting that home's own request stores
        AppTestSupport.idleUntil(() -> "Y".equals(new com.zendero.framework.library.common.util.PreferenceHelper(order).getString("isCanFreeCharge")));
        Activity confirm = cartToConfirm(order);
        // With free ordering on, the confirm screen offers the free mode.
        assertTrue(AppTestSupport.screen(confirm).contains("免支付"));
        confirm.findViewById(R.id.ll_confirm).performClick();
        confirmDialog();
        Activity done = AppTestSupport.openNext();
        assertEquals(ACT_OrderPaySuccess.class, done.getClass());
        assertTrue(AppTestSupport.screen(done).contains("免支付"));
        assertTrue(AppTestSupport.lastBody(backend, "ordering/ctnordering/freeSheetOrder").contains("\"orderMoney\":\"32.0\""));
        // The free order goes through its own request, and no payment request is sent.
        assertNull(AppTestSupport.lastBody(backend, "ordering/ctnordering/polymerizePayment"));
    }

    /** Opens window 303 in its older ordering screen (display mode 0) from the search, the data changed as given. */
    private ACT_OrderDishes olderScreen(String... fromTo) throws Exception {
        // a window whose display mode is not 1: ordering from the search opens its older screen
        String window303 = "\"手工拉面\",\n        \"isBooking\": \"1\", \"isCanOnlineOrder\": \"Y\", \"mealWay\": \"0,1,2\", "
                + "\"bookingRule\": \"0\", \"bookingMealShowModel\": \"";
        // The caller's pairs come first, then one more pair that switches window 303's display
        // mode from 1 to 0.
        String[] changes = java.util.Arrays.copyOf(fromTo, fromTo.length + 2);
        changes[fromTo.length] = window303 + "1\"";
        changes[fromTo.length + 1] = window303 + "0\"";
        restartBackend(changes);
        // A local home; the field stays unset for tests that use this screen.
        Activity home = AppTestSupport.logIn(backend, "13800000002");
        // Ordering is reached through the search, which opens the older screen for this window.
        home.findViewById(R.id.ll_search).performClick();
        Activity search = AppTestSupport.openNext();
        ((TextView) search.findViewById(R.id.et_search)).setText("拉面");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView shops = search.findViewById(R.id.rv_shop_list);
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(shops).contains("研发楼二号食堂"));
        AppTestSupport.tapRow(shops, "研发楼二号食堂");
        ACT_OrderDishes order = (ACT_OrderDishes) AppTestSupport.openNext();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(order.findViewById(R.id.listView_right)).contains("牛肉拉面"));
        // newOrderDishes is null on the older screen, which proves the older screen was opened.
        assertNull(order.newOrderDishes);
        return order;
    }

    @Test
    public void olderOrderingScreenFromSearch() throws Exception {
        ACT_OrderDishes order = olderScreen();
        add(order, "牛肉拉面", 1);
        // a cleared count that loses focus, then takes Enter, keeps the dish's count
        TextView count = rowOf(order.findViewById(R.id.listView_right), "牛肉拉面", R.id.tv_shop_number).findViewById(R.id.tv_shop_number);
        // The count field must take focus so that clearFocus below runs the leave path.
        assertTrue(count.requestFocus());
        count.setText("");
        count.clearFocus();
        count.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Neither losing focus nor Enter on an empty field changes the count of 1.
        assertEquals("1", count.getText().toString().trim());
        order.findViewById(R.id.tv_submit).performClick();
        Activity confirm = AppTestSupport.openNext();
        // The older screen submits to the older confirm screen.
        assertEquals(ACT_OrderConfirm.class, confirm.getClass());
        AppTestSupport.idleUntil(() -> AppTestSupport.screen(confirm).contains("个人账户"));
        confirm.findViewById(R.id.ll_confirm).performClick();
        confirmDialog();
        Activity done = AppTestSupport.openNext();
        assertEquals(ACT_OrderPaySuccess.class, done.getClass());
        assertTrue(AppTestSupport.screen(done).contains("¥15.00"));
        // One portion is paid as 15.0.
        assertTrue(AppTestSupport.lastBody(backend, "ordering/ctnordering/polymerizePayment").contains("\"orderMoney\":\"15.0\""));
    }

    @Test
    public void aTypedCountUpToTheFreeCopiesIsTaken() throws Exception {
        // free ordering limited to 2 copies a meal: typing 2 for a dish at 1 reaches the limit, which is allowed
        ACT_OrderDishes order = olderScreen("\"isCanFreeCharge\": \"N\"", "\"isCanFreeCharge\": \"Y\"",
                "\"isCanLimitNumForFreeCharge\": \"N\",\n    \"limitStandard\": \"0\"",
                "\"isCanLimitNumForFreeCharge\": \"Y\",\n    \"limitStandard\": \"{\\\"copies\\\":2}\"");
        // Starts at 1, so typing 2 stays within the limit of 2 free copies.
        add(order, "牛肉拉面", 1);
        TextView count = rowOf(order.findViewById(R.id.listView_right), "牛肉拉面", R.id.tv_shop_number).findViewById(R.id.tv_shop_number);
        count.setText("2");
        count.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppTestSupport.idleFor(100);
        // The total rises to 2 × 15 = 30; on failure the latest toast is shown as the message.
        assertTrue(ShadowToast.getTextOfLatestToast(), ((TextView) order.findViewById(R.id.tv_shoppingPrise)).getText().toString().contains("30"));
    }

    @Test
    public void couponLowersThePaidAmount() throws Exception {
        // user 1002 holds the coupon 午餐立减5元 (5.00 off from 10.00, this window)
        restartBackend("{\"userCouponId\": 601, \"couponId\": 501, \"userId\": 1001", "{\"userCouponId\": 601, \"couponId\": 501, \"userId\": 1002");
        Activity confirm = cartToConfirm(openWindow("13800000002"));
        // The coupon row reads one usable coupon once the confirm screen has loaded.
        AppTestSupport.idleUntil(() -> AppTestSupport.screen(confirm).contains("1张可用") && AppTestSupport.screen(confirm).contains("个人账户"));
        confirm.findViewById(R.id.ll_discount_coupon).performClick();
        // The coupon list is started for a result, so its intent is taken and opened by hand.
        Intent pick = AppTestSupport.nextStarted();
        assertEquals(ACT_CouponList.class.getName(), pick.getComponent().getClassName());
        Activity coupons = AppTestSupport.open(pick);
        RecyclerView list = coupons.findViewById(R.id.list_view);
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(list).contains("午餐立减5元"));
        AppTestSupport.tapRow(list, "午餐立减5元");
        // This button closes the list with result code 10007.
        coupons.findViewById(R.id.tv_history_coupon).performClick();
        assertEquals(10007, shadowOf(coupons).getResultCode());
        // The result is fed back to the confirm screen under the intent that started the list.
        shadowOf(confirm).receiveResult(pick, 10007, shadowOf(coupons).getResultIntent());
        // 32.00 minus the coupon's 5.00 shows as (¥27.00).
        assertTrue(AppTestSupport.screen(confirm), AppTestSupport.screen(confirm).contains("(¥27.00)"));

        confirm.findViewById(R.id.ll_confirm).performClick();
        confirmDialog();
        Activity done = AppTestSupport.openNext();
        assertTrue(AppTestSupport.screen(done), AppTestSupport.screen(done).contains("¥27.00"));
        String sent = AppTestSupport.lastBody(backend, "ordering/ctnordering/polymerizePayment");
        // The payment sends the coupon id and the amount before the discount, 32.0.
        assertTrue(sent, sent.contains("\"couponIds\":\"601\"") && sent.contains("\"orderMoney\":\"32.0\""));
    }
}
