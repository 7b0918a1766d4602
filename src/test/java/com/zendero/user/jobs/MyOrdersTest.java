/*
 * Robolectric tests of the online-orders screens. They cover the status tabs and their counts, a
 * personal order's detail, cancelling before and after payment, and paying through the confirm
 * screen. They also cover reading take-meal QR codes, organization orders, and paging of the
 * finished tab. Most tests begin with openMyOrders, which logs in ...0001 and waits until the
 * unpaid tab shows its one order; the paging test logs in ...0003 instead. Screen text is checked
 * through AppTestSupport.texts and server calls through the stub's request log, and QR codes are
 * decoded from the dialog's bitmap with ZXing.
 */
package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.newui.order.ACT_OrderConfirm;
import com.zendero.user.newui.order.ACT_OrderOrganizationDetail;
import com.zendero.user.newui.order.ACT_OrderPaySuccess;
import com.zendero.user.newui.order.ACT_OrderPersonDetail;
import com.zendero.user.newui.order.FRA_MyOrganizationOrder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** My orders (Mine -> online orders): status tabs, detail, cancel, pay, take-meal codes, organization orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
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
    public void unpaidOrderOpensItsDetailAndIsCancelled() throws Exception {
        Activity orders = openMyOrders();
        String list = AppTestSupport.texts(orders.getWindow().getDecorView());
        // Each tab title carries its count, with one order in each of the first three states.
        assertTrue(list, list.contains("待支付(1)") && list.contains("待取餐(1)") && list.contains("待评价(1)"));
        // The unpaid row shows the canteen and stall, the total, and a note of the minutes left to
        // pay.
        assertTrue(list, list.contains("总部一号食堂/川湘小炒") && list.contains("¥19.00") && list.contains("分钟"));

        // The first ll_parent_layout found is the unpaid order's row on the first tab.
        orders.findViewById(R.id.ll_parent_layout).performClick();
        Activity detail = AppTestSupport.openNext();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(detail.getWindow().getDecorView()).contains("待支付"));
        assertTrue(detail instanceof ACT_OrderPersonDetail);
        String shown = AppTestSupport.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("剩余支付时间") && shown.contains("¥19.00"));

        detail.findViewById(R.id.tv_cancel_order_2).performClick();
        // Confirms the cancel dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confim).performClick();
        AppTestSupport.idleUntil(() -> "订单取消成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Matching on "ancelOrder" catches both cancel endpoints. An unpaid order goes to
        // notPayCancelOrder with its id 9001, while the paid one in a later test goes to
        // cancelOrder.
        assertEquals("POST ordering/ctnordering/notPayCancelOrder {\"orderId\":\"9001\"}", AppTestSupport.lastWith(backend, "ancelOrder"));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(detail.getWindow().getDecorView()).contains("已取消"));
        // Once the order is cancelled, the time left to pay is no longer shown.
        assertTrue(!AppTestSupport.texts(detail.getWindow().getDecorView()).contains("剩余支付时间"));
    }

    @Test
    public void payingAnUnpaidOrderGoesThroughOrderConfirm() throws Exception {
        Activity orders = openMyOrders();
        orders.findViewById(R.id.ll_parent_layout).performClick();
        Activity detail = AppTestSupport.openNext();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(detail.getWindow().getDecorView()).contains("待支付"));

        detail.findViewById(R.id.tv_to_pay).performClick();
        Activity confirm = AppTestSupport.openNext();
        assertTrue(confirm instanceof ACT_OrderConfirm);
        // The test waits for the pay-type list request and for settled() before it reads the
        // total.
        AppTestSupport.idleUntil(() -> AppTestSupport.requestedWith(backend, "getPayTypeList") && AppTestSupport.settled());
        assertTrue(AppTestSupport.texts(confirm.getWindow().getDecorView()).contains("¥19.00"));
        confirm.findViewById(R.id.ll_confirm).performClick();
        // Confirming payment posts polymerizePayment for order 9001 and opens the success screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confim).performClick();
        Activity success = AppTestSupport.openNext();
        assertTrue(success instanceof ACT_OrderPaySuccess);
        assertTrue(AppTestSupport.lastWith(backend, "polymerizePayment"), AppTestSupport.lastWith(backend, "polymerizePayment").contains("\"orderId\":\"9001\""));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(success.getWindow().getDecorView()).contains("19.00"));

        // "view order" opens my orders on the to-be-taken tab, where the order now is
        success.findViewById(R.id.tv_confirm).performClick();
        Activity again = AppTestSupport.openNext();
        ViewPager pager = again.findViewById(R.id.vp_my_order);
        // Page 1 is the to-be-taken tab; the test waits until the pager has built more than one
        // page and the paid total shows there.
        AppTestSupport.idleUntil(() -> pager.getCurrentItem() == 1 && pager.getChildCount() > 1
                && AppTestSupport.texts(pager).contains("¥19.00"));

        // the detail left open behind still offers cancel: the server now refuses it, and the app shows why
        detail.findViewById(R.id.tv_cancel_order_2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confim).performClick();
        // The server refuses the cancel, and its reason is shown as the toast.
        AppTestSupport.idleUntil(() -> "订单已支付，不能取消".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void paidOrderShowsItsTakeMealCodeAndIsCancelledWithRefund() throws Exception {
        Activity orders = openMyOrders();
        ViewPager pager = orders.findViewById(R.id.vp_my_order);
        pager.setCurrentItem(1);
        // Moving to page 1 makes it request its list, with takeMealStatus 0 in the body.
        AppTestSupport.idleUntil(() -> AppTestSupport.requestedWith(backend, "\"takeMealStatus\":0") && AppTestSupport.settled());
        // Child 1 of the pager is taken as that page's view.
        android.view.View page = pager.getChildAt(1);
        assertTrue(AppTestSupport.texts(page).contains("¥18.00"));

        page.findViewById(R.id.tv_take_code).performClick();
        Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.texts(code.getWindow().getDecorView()).contains("取餐码"));
        String mealCode = qr(code);
        // The QR in the code dialog encodes a six-digit take-meal code.
        assertTrue(mealCode, mealCode.matches("\\d{6}"));
        code.dismiss();

        page.findViewById(R.id.ll_parent_layout).performClick();
        Activity detail = AppTestSupport.openNext();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(detail.getWindow().getDecorView()).contains("已支付"));
        detail.findViewById(R.id.ll_qr_code).performClick();
        // The detail's QR must encode the same code as the list's QR for the same order.
        assertEquals(mealCode, qr(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();
        // Finishing the detail leaves the list page, still held in page, to act on.
        detail.finish();

        page.findViewById(R.id.tv_cancel_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confim).performClick();
        AppTestSupport.idleUntil(() -> "订单取消成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The paid order 9002 goes to cancelOrder rather than notPayCancelOrder.
        assertEquals("POST ordering/ctnordering/cancelOrder {\"orderId\":\"9002\"}", AppTestSupport.lastWith(backend, "ancelOrder"));
        // The cancelled order leaves the to-be-taken list, so its total disappears.
        AppTestSupport.idleUntil(() -> !AppTestSupport.texts(page).contains("¥18.00"));
    }

    @Test
    public void organizationOrdersShowTheDepartmentsMealAndItsCode() throws Exception {
        Activity orders = openMyOrders();
        orders.findViewById(R.id.tv_title).performClick();
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = pop.getContentView().findViewById(R.id.pop_listView);
        // The title opens a popup of order kinds. Item 1, passed as the row view, position 1 and
        // id 1, switches the screen to organization orders.
        options.performItemClick(options.getChildAt(1), 1, 1);
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(orders.getWindow().getDecorView()).contains("研发部"));
        String list = AppTestSupport.texts(orders.getWindow().getDecorView());
        // The department's order shows 2 diners and 4 dishes.
        assertTrue(list, list.contains("组织订单") && list.contains("用餐人数：2人") && list.contains("菜品数量：4份"));

        orders.findViewById(R.id.tv_code).performClick();
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("组织取餐码"));
        assertTrue(qr(ShadowDialog.getLatestDialog()).matches("\\d{6}"));
        // The organization code request carries the orderDeptId field.
        assertTrue(AppTestSupport.lastWith(backend, "getOrderDeptId"), AppTestSupport.lastWith(backend, "getOrderDeptId").contains("orderDeptId"));
        ShadowDialog.getLatestDialog().dismiss();

        // The row is looked up inside the organization fragment's view, so that the order clicked
        // is an organization order.
        organizationPage(orders).findViewById(R.id.ll_parent_layout).performClick();
        Activity detail = AppTestSupport.openNext();
        assertTrue(detail instanceof ACT_OrderOrganizationDetail);
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(detail.getWindow().getDecorView()).contains("李四"));
        String shown = AppTestSupport.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("张三"));
    }

    @Test
    public void finishedTabLoadsTenOrdersAPageUntilNoMore() throws Exception {
        // User ...0003 holds the finished orders, which span more than one page.
        Activity home = AppTestSupport.logIn(backend, "13800000003");
        home.findViewById(R.id.tab_set).performClick();
        AppTestSupport.idleFor(500);
        home.findViewById(R.id.ll_online_order).performClick();
        Activity orders = AppTestSupport.openNext();
        ViewPager pager = orders.findViewById(R.id.vp_my_order);
        AppTestSupport.idleFor(500);
        pager.setCurrentItem(3);
        // Page 3 is the finished tab, and its request body carries evaluate 1.
        AppTestSupport.idleUntil(() -> AppTestSupport.requestedWith(backend, "\"evaluate\":1"));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(pager).contains("已评价"));
        android.support.v7.widget.RecyclerView list = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page is picked by its text rather than by its index. If no page matches, list
            // stays null and the next lines throw.
            if (AppTestSupport.texts(pager.getChildAt(i)).contains("已评价")) list = pager.getChildAt(i).findViewById(R.id.order_list_view);
        }
        final android.support.v7.widget.RecyclerView rows = list;
        int firstPage = rows.getAdapter().getItemCount();
        // The first request asks for page 1 with a page size of 10.
        assertTrue(AppTestSupport.lastWith(backend, "\"evaluate\":1"), AppTestSupport.lastWith(backend, "\"evaluate\":1").contains("\"pageNum\":\"1\",\"pageSize\":\"10\""));

        rows.scrollBy(0, 100000);
        // Scrolling far past the end makes the list ask for page 2, after which the adapter count
        // is one more than after page 1.
        AppTestSupport.idleUntil(() -> AppTestSupport.requestedWith(backend, "\"pageNum\":\"2\"") && rows.getAdapter().getItemCount() == firstPage + 1);
        rows.scrollBy(0, 100000);
        // A further scroll still requests page 3; after that, one more scroll requests nothing, so
        // no page 4 is logged.
        AppTestSupport.idleUntil(() -> AppTestSupport.requestedWith(backend, "\"pageNum\":\"3\"") && AppTestSupport.settled());
        rows.scrollBy(0, 100000);
        AppTestSupport.idleUntil(AppTestSupport::settled);
        assertEquals(null, AppTestSupport.lastWith(backend, "\"pageNum\":\"4\""));
        String end = AppTestSupport.texts(rows);
        // The end of the list shows a ¥66.00 order and the no_more_note text.
        assertTrue(end, end.contains("¥66.00") && end.contains(orders.getString(R.string.no_more_note)));
    }

    /** Logs in the user who has the orders (he agreed to the privacy policy before), opens Mine -> online orders. */
    @Test
    public void aFingerOnAnUnpaidOrdersPayWordOpensItsDetail() throws Exception {
        Activity orders = openMyOrders();
        // A real touch sequence is used here instead of performClick, so the press reaches the row
        // through the window's touch dispatch.
        fingerTap(orders, orders.findViewById(R.id.tv_unpay));
        assertTrue(AppTestSupport.openNext() instanceof ACT_OrderPersonDetail);
    }

    /** A finger's tap at the middle of the view, sent to the screen as the system sends it. */
    private static void fingerTap(Activity screen, android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // getLocationInWindow gives the view's top-left in window coordinates, as the decor view's
        // dispatch expects. For example, a 100x40 view at (20, 300) is tapped at (70, 320).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        android.view.View root = screen.getWindow().getDecorView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN and UP share the same down time, and UP is stamped 50 ms later; the final 0 is the
        // meta state.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // A view posts its click when the UP event arrives, so the 100 ms idle lets that click
        // run.
        AppTestSupport.idleFor(100);
    }

    private Activity openMyOrders() throws Exception {
        // ...0001 is the phone that gets a consent dialog at SMS login, which logInAgreed covers.
        Activity home = AppTestSupport.logInAgreed(backend, "13800000001");
        home.findViewById(R.id.tab_set).performClick();
        // tab_set is the Mine tab; the idle lets it build before its online-order entry is
        // clicked.
        AppTestSupport.idleFor(500);
        home.findViewById(R.id.ll_online_order).performClick();
        Activity orders = AppTestSupport.openNext();
        // The test waits until the tab count and an order row are both on screen.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(orders.getWindow().getDecorView()).contains("待支付(1)")
                && orders.findViewById(R.id.ll_parent_layout) != null);
        return orders;
    }

    private static android.view.View organizationPage(Activity orders) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) orders)
                .getSupportFragmentManager().getFragments()) {
            if (f instanceof FRA_MyOrganizationOrder) return f.getView();
        }
        // Fails the test when no organization fragment is attached.
        throw new AssertionError("no organization orders");
    }

    /** The text of the QR code a take-meal code dialog shows. */
    private static String qr(Dialog dialog) throws Exception {
        // Throws if the image's drawable is not a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The pixels are copied out as ARGB ints row by row, with the bitmap's width as the
        // stride.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns the luminance into a black-and-white matrix, which QRCodeReader
        // decodes with the hints in AppTestSupport.PURE. The reader throws if it finds no code.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), AppTestSupport.PURE).getText();
    }
}
