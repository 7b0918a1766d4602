/*
 * Robolectric tests of the meal-card list for user ...0002. openCards logs in, opens the cards
 * from the Mine tab and waits for the lost card's row. tapAction opens a row's confirm dialog, and
 * status reads a row's status text. Confirming a dialog posts a card update to the stub; updates()
 * returns those request bodies as one string, so tests can check the card id and the new status.
 * The second test checks that cancel sends nothing and that an action confirmed after the card's
 * state has changed is refused by the server.
 */
package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.newui.set.ACT_MealCardList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The meal cards from the Mine tab: report a card lost, activate a lost one. */
@RunWith(RobolectricTestRunner.class)
public class MealCardTest {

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

    /** Logs in as 13800000002 (cards ...0003 normal, ...0004 lost) and opens the meal cards from the Mine tab. */
    private Activity openCards() throws Exception {
        Activity home = AppTestSupport.logIn(backend, "13800000002");
        AppTestSupport.mine(home).findViewById(R.id.ll_meal_card_manage).performClick();
        Activity cards = AppTestSupport.openNext();
        assertEquals(ACT_MealCardList.class, cards.getClass());
        // The ...0004 row appears only after the card list has loaded.
        AppTestSupport.idleUntil(() -> AppTestSupport.row(cards.findViewById(R.id.list_view), "6200001000020004") != null);
        return cards;
    }

    /** Taps the row's action and returns the dialog it opens. */
    private static Dialog tapAction(Activity cards, String cardNo) {
        AppTestSupport.row(cards.findViewById(R.id.list_view), cardNo).findViewById(R.id.tv_card_change).performClick();
        // Returns the latest dialog. If the tap opened no dialog, this would be an older one or
        // null.
        return ShadowDialog.getLatestDialog();
    }

    private static String status(Activity cards, String cardNo) {
        View row = AppTestSupport.row(cards.findViewById(R.id.list_view), cardNo);
        // A missing row gives "", so a contains check fails rather than throwing.
        return row == null ? "" : ((TextView) row.findViewById(R.id.tv_card_status)).getText().toString();
    }

    private String updates() {
        // Gives "" when nothing was posted, which the cancel test compares against.
        return AppTestSupport.bodies(backend, "company/ctnusercard/updateUserCard");
    }

    @Test
    public void reportLostAndActivate() throws Exception {
        Activity cards = openCards();
        assertTrue(status(cards, "6200001000020003").contains("正常"));
        assertTrue(status(cards, "6200001000020004").contains("挂失"));

        Dialog ask = tapAction(cards, "6200001000020003");
        // The title names only the last four digits of the card.
        assertEquals("0003的饭卡要进行挂失吗？",
                ((TextView) ask.findViewById(R.id.tv_double_confirm_title)).getText().toString());
        // tv_double_confirm_left confirms; the right button cancels, as the second test uses it.
        ask.findViewById(R.id.tv_double_confirm_left).performClick();
        AppTestSupport.idleUntil(() -> status(cards, "6200001000020003").contains("挂失"));
        // Card ...0003 has id 703, and reporting it lost posts status 1. Activating ...0004 (id
        // 704) posts status 4.
        assertTrue(updates().contains("\"id\":\"703\"") && updates().contains("\"status\":\"1\""));

        Dialog found = tapAction(cards, "6200001000020004");
        assertEquals("0004的饭卡找到了吗？",
                ((TextView) found.findViewById(R.id.tv_double_confirm_title)).getText().toString());
        found.findViewById(R.id.tv_double_confirm_left).performClick();
        AppTestSupport.idleUntil(() -> status(cards, "6200001000020004").contains("正常"));
        assertTrue(updates().contains("\"id\":\"704\"") && updates().contains("\"status\":\"4\""));
    }

    @Test
    public void cancelSendsNothingAndAStaleActionIsRefused() throws Exception {
        Activity cards = openCards();
        Dialog ask = tapAction(cards, "6200001000020003");
        ask.findViewById(R.id.tv_double_confirm_right).performClick();
        // The idle gives any request time to be sent before the test asserts that none was.
        AppTestSupport.idleFor(300);
        assertEquals("", updates());

        // two asks for the same card: the second comes after the card is already lost
        Dialog first = tapAction(cards, "6200001000020003");
        // Both dialogs are opened while the card is normal, so both ask to report it lost.
        Dialog second = tapAction(cards, "6200001000020003");
        first.findViewById(R.id.tv_double_confirm_left).performClick();
        AppTestSupport.idleUntil(() -> status(cards, "6200001000020003").contains("挂失"));
        second.findViewById(R.id.tv_double_confirm_left).performClick();
        // The server refuses the stale request; its reason is shown as a toast and the card stays
        // lost.
        AppTestSupport.idleUntil(() -> "饭卡当前状态不能进行此操作".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(status(cards, "6200001000020003").contains("挂失"));
    }
}
