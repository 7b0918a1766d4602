/*
 * Exercises the order evaluation screen against a stub backend. openEvaluate logs a user in, walks
 * to the to-be-evaluated list and returns the evaluate screen for order 9003 once its dish rows
 * exist. The first test rates, tags dishes, writes text and submits, then checks the saved JSON
 * and the my-evaluation page. The second checks that each incomplete submit is refused on the
 * device, and that a repeat for an order already evaluated from a second screen is refused by the
 * server.
 */
package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.newui.evaluate.ACT_CreateEvaluate;
import com.zendero.user.newui.evaluate.ACT_EvaluateSuccess;
import com.zendero.user.newui.evaluate.ACT_MyEvaluate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Evaluate an order from My orders -> to be evaluated: stars, dish tags, text -> saved -> my evaluation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OrderEvaluateTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        // The login flag is static and openEvaluate logs in again, so the flag is reset before
        // each test.
        MyApplication.isLogin = false;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void evaluationIsSavedAndShown() throws Exception {
        Activity evaluate = openEvaluate();
        assertTrue(evaluate instanceof ACT_CreateEvaluate);
        View dishes = evaluate.findViewById(R.id.ll_single_food_evaluate);
        AppTestSupport.rate(evaluate, R.id.ratingbar, 4);
        AppTestSupport.rate(evaluate, R.id.tasteRatingbar, 5);
        AppTestSupport.rate(evaluate, R.id.environmentRatingbar, 3);
        AppTestSupport.rate(evaluate, R.id.serviceRatingbar, 4);
        // An overall score of 4 stars sets the total label to the text asserted here; the other
        // three bars fill their own score fields.
        assertEquals("满意", ((TextView) evaluate.findViewById(R.id.tv_total_evaluate)).getText().toString());
        AppTestSupport.reach(evaluate.findViewById(R.id.sv_anonymous)).performClick();
        ViewGroup list = (ViewGroup) dishes;
        // The stub's order has two dishes with one row each. The screen size set in Config gives
        // the rows a real layout, so the bounds check can see that row 1 starts below row 0.
        assertEquals(2, list.getChildCount());
        assertTrue("each dish has its own row", list.getChildAt(1).getTop() >= list.getChildAt(0).getBottom());
        // This likes the second dish and dislikes the first, so the saved body holds one
        // stepPraise of 1 and one of 0.
        AppTestSupport.reach(list.getChildAt(1).findViewById(R.id.rb_like)).performClick();
        AppTestSupport.reach(list.getChildAt(0).findViewById(R.id.rb_dislike)).performClick();
        ((TextView) AppTestSupport.reach(dishes.findViewById(R.id.et_single_food_evaluate))).setText("偏咸");
        ((TextView) AppTestSupport.reach(evaluate.findViewById(R.id.tv_user_comments))).setText("分量足");
        AppTestSupport.reach(evaluate.findViewById(R.id.tv_confirm)).performClick();

        Activity success = AppTestSupport.openNext();
        assertTrue(success instanceof ACT_EvaluateSuccess);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The text of the last save request. The fields go out as JSON strings, so the score 4
        // appears as "4".
        String saved = AppTestSupport.lastWith(backend, "ctnevaluate/save");
        // After one tap on the anonymous switch, the body carries anonymous as "0".
        assertTrue(saved, saved.contains("\"orderId\":\"9003\"") && saved.contains("\"score\":\"4\"")
                && saved.contains("\"flavorScore\":\"5\"") && saved.contains("\"content\":\"分量足\"")
                && saved.contains("\"environmentScore\":\"3\"") && saved.contains("\"serviceScore\":\"4\"")
                && saved.contains("\"stepPraise\":\"1\"") && saved.contains("\"remark\":\"偏咸\"")
                && saved.contains("\"stepPraise\":\"0\"") && saved.contains("\"anonymous\":\"0\""));

        success.findViewById(R.id.ll_check_evaluate_detail).performClick();
        Activity mine = AppTestSupport.openNext();
        assertTrue(mine instanceof ACT_MyEvaluate);
        // The my-evaluation page loads from the server, so the test waits for the comment text
        // before reading the labels and the 4-star rating.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(mine.getWindow().getDecorView()).contains("分量足"));
        String shown = AppTestSupport.texts(mine.getWindow().getDecorView());
        assertTrue(shown, shown.contains("满意") && shown.contains("超赞") && shown.contains("偏咸"));
        assertEquals(4f, ((RatingBar) mine.findViewById(R.id.ratingbar)).getRating(), 0f);
    }

    @Test
    public void missingScoreBlankTextUntaggedDishesAndRepeatAreRefused() throws Exception {
        Activity evaluate = openEvaluate();
        // Submitting with no star set is refused with a dialog rather than a toast.
        submit(evaluate);
        assertTrue(AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请点击星星评分"));
        ShadowDialog.getLatestDialog().dismiss();

        AppTestSupport.rate(evaluate, R.id.ratingbar, 3);
        ((TextView) AppTestSupport.reach(evaluate.findViewById(R.id.tv_user_comments))).setText("   ");
        submit(evaluate);
        assertEquals("请先为本次用餐打分", ShadowToast.getTextOfLatestToast());

        ((TextView) AppTestSupport.reach(evaluate.findViewById(R.id.tv_user_comments))).setText("");
        submit(evaluate);
        assertEquals("请选择点赞或踩的菜品", ShadowToast.getTextOfLatestToast());
        AppTestSupport.idleFor(300);
        // None of the refused submits reached the server.
        assertNull(AppTestSupport.lastWith(backend, "ctnevaluate/save"));

        // the order was evaluated meanwhile (a second screen): the server refuses, the app shows why
        AppTestSupport.reach(evaluate.findViewById(R.id.ll_single_food_evaluate).findViewById(R.id.rb_like)).performClick();
        // A second screen opened from the same intent, so it evaluates the same order.
        Activity other = AppTestSupport.open(evaluate.getIntent());
        // Waits for the second screen's menu request for order 9003 and for its dish rows, which
        // rating and tagging need.
        AppTestSupport.idleUntil(() -> AppTestSupport.requestedWith(backend, "ctnordermenu/inner/9003") && ((android.view.ViewGroup) other.findViewById(R.id.ll_single_food_evaluate)).getChildCount() > 0);
        AppTestSupport.rate(other, R.id.ratingbar, 5);
        AppTestSupport.reach(other.findViewById(R.id.ll_single_food_evaluate).findViewById(R.id.rb_like)).performClick();
        submit(other);
        AppTestSupport.idleUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first screen's submit now reaches the server, and its refusal is shown as the toast
        // text.
        submit(evaluate);
        AppTestSupport.idleUntil(() -> "订单已评价".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in (the user agreed to the privacy policy before), Mine -> online orders -> to be evaluated -> evaluate. */
    private Activity openEvaluate() throws Exception {
        View page = AppTestSupport.toBeEvaluated(backend, "13800000001");
        assertTrue(AppTestSupport.texts(page), AppTestSupport.texts(page).contains("研发楼二号食堂/兰州拉面"));
        page.findViewById(R.id.tv_evaluate).performClick();
        Activity evaluate = AppTestSupport.openNext();
        // The dish rows come from a menu request, so the screen is returned only once they exist.
        AppTestSupport.idleUntil(() -> ((android.view.ViewGroup) evaluate.findViewById(R.id.ll_single_food_evaluate)).getChildCount() > 0);
        return evaluate;
    }

    /** Taps "submit" (a ButterKnife click, which takes one tap per looper turn). */
    private static void submit(Activity screen) {
        AppTestSupport.idleFor(100);
        AppTestSupport.reach(screen.findViewById(R.id.tv_confirm)).performClick();
    }
}
