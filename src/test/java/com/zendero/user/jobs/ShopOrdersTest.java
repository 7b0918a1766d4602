/*
 * Takes one shop order through list, detail and evaluation in a 400x1400dp window, checking both
 * the screens' text and the backend stub's recorded requests. openShopOrders logs in the user who
 * has the order and waits for its ¥12.00 row; row and find locate views by the text they show.
 * After the evaluation is saved, the back key returns to the order list, and the test checks that
 * the order is under the evaluated tab and what filter that tab sent.
 */
package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.KeyEvent;
import android.widget.TextView;

import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.newui.evaluate.ACT_CreateEvaluate;
import com.zendero.user.newui.order.ACT_MyShopOrder;
import com.zendero.user.newui.order.ACT_ShopOrderDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Shop orders (Mine -> shop orders): list -> detail -> evaluate -> listed as evaluated. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ShopOrdersTest {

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
    public void shopOrderListDetailAndEvaluate() throws Exception {
        Activity orders = openShopOrders();
        // The row is found by its price text and must show the shop, the paid status and the pay
        // account.
        View row = row(orders.getWindow().getDecorView(), "¥12.00");
        String listed = AppTestSupport.texts(row);
        assertTrue(listed, listed.contains("总部一号食堂/川湘小炒") && listed.contains("已付款") && listed.contains("餐补账户"));

        row.performClick();
        Activity detail = AppTestSupport.openNext();
        assertTrue(detail instanceof ACT_ShopOrderDetail);
        // The detail loads asynchronously; the order number appearing marks the end of loading,
        // and the request path carries the order id 9006.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(detail.getWindow().getDecorView()).contains("SM202600000006"));
        String shown = AppTestSupport.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("总部一号食堂/川湘小炒") && shown.contains("已付款") && shown.contains("¥12.00"));
        assertEquals("GET order/ctnorderinfo/getOrderDetailById/9006", AppTestSupport.lastWith(backend, "getOrderDetailById"));

        detail.findViewById(R.id.ll_state_unevaluate).performClick();
        Activity evaluate = AppTestSupport.openNext();
        assertTrue(evaluate instanceof ACT_CreateEvaluate);
        // The evaluation page gets the order id under order_id_key and 3 under DataInt; -1 is only
        // the fallback if the extra is missing.
        assertEquals("9006", evaluate.getIntent().getStringExtra("order_id_key"));
        assertEquals(3, evaluate.getIntent().getIntExtra("DataInt", -1));
        // Waits for the order's menu request before rating, so the page is filled.
        AppTestSupport.idleUntil(() -> AppTestSupport.requestedWith(backend, "ctnordermenu/inner/9006"));
        AppTestSupport.rate(evaluate, R.id.ratingbar, 5);
        AppTestSupport.rate(evaluate, R.id.serviceRatingbar, 4);
        ((TextView) evaluate.findViewById(R.id.tv_user_comments)).setText("付款很快");
        evaluate.findViewById(R.id.tv_confirm).performClick();
        Activity success = AppTestSupport.openNext();
        // Scores are sent as JSON strings, 5 for the order and 4 for service, together with the
        // typed comment.
        String saved = AppTestSupport.lastWith(backend, "ctnevaluate/save");
        assertTrue(saved, saved.contains("\"orderId\":\"9006\"") && saved.contains("\"score\":\"5\"")
                && saved.contains("\"serviceScore\":\"4\"") && saved.contains("付款很快"));

        success.findViewById(R.id.ll_check_evaluate_detail).performClick();
        // The page opened from the success screen shows the saved evaluation, with the words the
        // app uses for 5 and 4 stars.
        Activity mine = AppTestSupport.openNext();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(mine.getWindow().getDecorView()).contains("付款很快"));
        String shownEvaluation = AppTestSupport.texts(mine.getWindow().getDecorView());
        assertTrue(shownEvaluation, shownEvaluation.contains("超赞") && shownEvaluation.contains("满意"));

        // back goes to the shop order list, where the order is now under "evaluated"
        mine.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The back key from the evaluation page starts the shop order list again, not just the
        // previous screen.
        Activity again = AppTestSupport.openNext();
        assertTrue(again instanceof ACT_MyShopOrder);
        ViewPager pager = again.findViewById(R.id.vp_my_order);
        // Page 1 of the pager is the evaluated tab; its rows load after the switch, so the text is
        // polled.
        pager.setCurrentItem(1);
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(pager).contains("已评价"));
        // The evaluated tab's request carries evaluate 1 and the order statuses 1,2,4.
        assertTrue(AppTestSupport.lastWith(backend, "\"evaluate\":1"), AppTestSupport.lastWith(backend, "\"evaluate\":1").contains("\"orderStatus\":\"1,2,4\""));
    }

    /** Logs in the user who has a shop order (he agreed to the privacy policy before), opens Mine -> shop orders. */
    private Activity openShopOrders() throws Exception {
        Activity home = AppTestSupport.logInAgreed(backend, "13800000001");
        home.findViewById(R.id.tab_set).performClick();
        AppTestSupport.idleFor(500);
        home.findViewById(R.id.ll_shop_order).performClick();
        Activity orders = AppTestSupport.openNext();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(orders.getWindow().getDecorView()).contains("¥12.00"));
        return orders;
    }

    /** The list row (a RecyclerView item) that shows the text. */
    private static View row(View root, String text) {
        // Climbs parents until the view's parent is the RecyclerView, so the result is the item
        // view itself; if the text is not found, find returns null and this throws.
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * Depth-first and parent before children: returns the first TextView whose text contains the
     * string, or null when none does.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
