/*
 * Drives the app under Robolectric against a local BackendStub to check evaluations. openOrdering
 * logs in, walks home to canteen to window to the ordering screen, and openDish opens a dish's
 * panel. The tests then check the panel's counts, the dish's full evaluation list, and the window
 * page's averaged scores and bad-review tab. One test posts a like through the order evaluation
 * flow and then checks that it shows on a panel first opened for a dish without evaluations. setUp
 * and tearDown give each test its own backend.
 */
package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import com.alibaba.fastjson.JSON;
import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.newui.evaluate.ACT_MyFoodEvaluate;
import com.zendero.user.newui.evaluate.ACT_WindowEvaluate;
import com.zendero.user.widgets.PagerSlidingTabStrip;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A dish's and a window's evaluations, from the ordering screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class EvaluationTest {

    /**
     * startBackend builds it on its own temporary copy of the data files, and tearDown stops it
     * after each test.
     */
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        Thread.sleep(1100); // the app's RapidClickChecker (real time) would take the login tap for a repeat
        backend = AppTestSupport.startBackend();
        // A static flag shared by every test in this JVM, cleared so each test starts logged out,
        // as the login flow of logIn expects.
        MyApplication.isLogin = false;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Home -> the canteen -> (its window) -> ordering, with the dish list shown. */
    private Activity openOrdering(String canteen, String window, String dish) throws Exception {
        Activity home = AppTestSupport.logIn(backend, "13800000002");
        RecyclerView shops = home.findViewById(R.id.rv_shop_list);
        // tapRow looks only at rows already laid out, so the test waits for the asynchronous shop
        // list first.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(shops).contains(canteen));
        AppTestSupport.tapRow(shops, canteen);
        Activity next = AppTestSupport.openNext();
        // With window null, the screen the canteen opens is taken as the ordering screen itself.
        if (window != null) {
            RecyclerView windows = next.findViewById(R.id.rv_windows_list);
            AppTestSupport.idleUntil(() -> AppTestSupport.texts(windows).contains(window));
            // The order button is tapped on every visible row that shows the window's name. If
            // none does, openNext waits and fails after 30 s.
            for (int i = 0; i < windows.getChildCount(); i++) {
                View row = windows.getChildAt(i);
                if (AppTestSupport.texts(row).contains(window)) row.findViewById(R.id.tv_order_food).performClick();
            }
            next = AppTestSupport.openNext();
        }
        Activity order = next;
        // The dish list loads asynchronously, and openDish scans only the rows already present.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(order.findViewById(R.id.listView_right)).contains(dish));
        return order;
    }

    /** Taps the dish's row (not its + button): the dish panel with its evaluations. */
    private static View openDish(Activity order, String dish) {
        ViewGroup list = order.findViewById(R.id.listView_right);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows without ll_order_dishes are skipped. The tap goes to that area so it opens the
            // panel rather than adding the dish.
            if (row.findViewById(R.id.ll_order_dishes) != null && AppTestSupport.texts(row).contains(dish)) {
                row.findViewById(R.id.ll_order_dishes).performClick();
                // The panel is looked up on the activity and returned at once, possibly before its
                // evaluations arrive, so callers wait on its texts.
                return order.findViewById(R.id.layout_evaluate);
            }
        }
        throw new AssertionError("no row with " + dish);
    }

    @Test
    public void dishAndWindowEvaluations() throws Exception {
        Activity order = openOrdering("总部一号食堂", "早点铺", "鲜肉包");
        View panel = openDish(order, "鲜肉包");
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(panel).contains("1条评价"));
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("1", ((TextView) panel.findViewById(R.id.tv_like_num)).getText().toString());

        panel.findViewById(R.id.all_evaluate).performClick();
        Activity comments = AppTestSupport.openNext();
        assertEquals(ACT_MyFoodEvaluate.class, comments.getClass());
        AppTestSupport.idleUntil(() -> AppTestSupport.screen(comments).contains("好吃"));
        assertTrue(AppTestSupport.screen(comments).contains("张三"));
        // The request body must name the dish by its id in the data, showing that the list was
        // asked for this dish.
        assertTrue(AppTestSupport.lastBody(backend, "order/ctnmenuevaluate/getDishEvaluatePage").contains("\"dishId\":\"4021\""));

        order.findViewById(R.id.tv_evaluate).performClick();
        Activity windowPage = AppTestSupport.openNext();
        assertEquals(ACT_WindowEvaluate.class, windowPage.getClass());
        AppTestSupport.idleUntil(() -> AppTestSupport.screen(windowPage).contains("包子很香"));
        String shown = AppTestSupport.screen(windowPage);
        // Passing shown as the message prints the screen's texts when a check fails.
        assertTrue(shown, shown.contains("评分：5.0分") && shown.contains("口味：4.0分") && shown.contains("【鲜肉包】好吃"));
        assertTrue(shown, shown.contains("环境：5.0分")); // its one evaluation left the environment unrated: no 0 averaged in

        // the bad-reviews tab asks for scores 1 and 2 only: none here
        PagerSlidingTabStrip tabs = windowPage.findViewById(R.id.tabs);
        assertTrue(shown, shown.contains("全部(1)") && shown.contains("好评(1)") && shown.contains("差评")); // as many as the lists hold
        // The third tab is the bad-review one. The wait ends once the last request's JSON body has
        // score "1,2".
        tabs.getTabsContainer().getChildAt(2).performClick();
        AppTestSupport.idleUntil(() -> "1,2".equals(JSON.parseObject(AppTestSupport.lastBody(backend, "order/ctnevaluate/getShowWindowDishEvaluate")).getString("score")));
        ViewPager pages = windowPage.findViewById(R.id.vp_my_order);
        // With no bad reviews, the pager shows the app's no_content text.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(pages).contains(windowPage.getString(R.string.no_content)));
    }

    @Test
    public void dishWithoutEvaluations() throws Exception {
        Activity order = openOrdering("研发楼二号食堂", null, "牛肉拉面");
        View panel = openDish(order, "牛肉拉面");
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(panel).contains("菜肴评价 暂无评价"));
        // Without evaluations, the evaluation block and the like count stay hidden.
        assertEquals(View.GONE, panel.findViewById(R.id.ll_evaluate).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.tv_like_num).getVisibility());
    }

    @Test
    public void aDishsLikesShowAfterADishWithout() throws Exception {
        // 13800000001 likes the beef noodles of an order (Mine -> online orders -> to be evaluated)
        AppTestSupport.toBeEvaluated(backend, "13800000001").findViewById(R.id.tv_evaluate).performClick();
        Activity evaluate = AppTestSupport.openNext();
        View dishes = evaluate.findViewById(R.id.ll_single_food_evaluate);
        AppTestSupport.idleUntil(() -> AppTestSupport.row(dishes, "牛肉拉面") != null);
        // rate first scrolls the bar into the window, then reports the change as coming from the
        // user.
        AppTestSupport.rate(evaluate, R.id.ratingbar, 5);
        AppTestSupport.row(dishes, "牛肉拉面").findViewById(R.id.rb_like).performClick();
        // Lets the looper run so ButterKnife does not ignore the confirm tap as a second tap.
        AppTestSupport.idleFor(100);
        evaluate.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.idleUntil(() -> "发布成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The queue of started activities is drained so the later openNext calls do not pick up
        // the success page.
        while (AppTestSupport.nextStarted() != null) { } // the success page

        // the egg has no evaluation, the noodles one like: its count shows
        Activity order = openOrdering("研发楼二号食堂", null, "卤蛋");
        View panel = openDish(order, "卤蛋");
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(panel).contains("菜肴评价 暂无评价"));
        assertEquals(View.GONE, panel.findViewById(R.id.tv_like_num).getVisibility());
        // The same panel view serves the next dish. Keeping its like count from the egg checks
        // that a count hidden for one dish shows again for another.
        TextView likes = panel.findViewById(R.id.tv_like_num);
        openDish(order, "牛肉拉面");
        AppTestSupport.idleUntil(() -> "1".equals(likes.getText().toString()));
        assertEquals(View.VISIBLE, likes.getVisibility());
        // The only evaluation posted was a like, so the dislike count stays hidden.
        assertEquals(View.GONE, panel.findViewById(R.id.tv_dislike_num).getVisibility());
    }
}
