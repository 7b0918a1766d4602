/*
 * Robolectric tests that drive the app's account screens against a local BackendStub. setUp starts
 * a fresh backend for each test and points ApiClient at it, so setUp must run before any helper
 * here. Each test logs a phone number in through the real login screen and reaches a screen from
 * the Mine tab. It then runs the main looper with AppTestSupport.idleUntil until the backend's
 * answers are drawn. The assertions read visible texts, started activities, toasts, dialogs and
 * the requests the backend logged. tearDown stops whichever backend the test ended with.
 */
package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.newui.set.ACT_PersonAccountDealDetail;
import com.zendero.user.newui.set.ACT_PersonAccountRecharge;
import com.zendero.user.newui.set.ACT_PersonAccountRechargeDetail;
import com.zendero.user.newui.set.ACT_PersonAccountRechargeFailure;
import com.zendero.user.util.ActivityNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The personal account (balance, flows, recharge) and the meal subsidy, from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The backend of the current test. accountsTheCompanyDoesNotOfferAreRefused replaces it
     * partway through, so tearDown always stops the one that is current.
     */
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        // The flag is static and outlives a test in the same JVM, so a login state left by an
        // earlier test is cleared here.
        MyApplication.isLogin = false;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Logs in and opens the Mine tab; returns its view. */
    private View mine(String phone) throws Exception {
        // This uses logIn, not logInAgreed, so no privacy agreement is recorded at the backend
        // before the login.
        return AppTestSupport.mine(AppTestSupport.logIn(backend, phone));
    }

    private Activity fromMine(String phone, int item) throws Exception {
        // AppTestSupport.mine drains every activity started before the tap, so openNext returns
        // the one this tap starts.
        mine(phone).findViewById(item).performClick();
        return AppTestSupport.openNext();
    }

    /** The list row that shows the text. */
    private static View row(View view, String text) {
        // This is a depth-first search for a TextView whose text equals the given text exactly.
        // From there it climbs to the ancestor directly under a RecyclerView, which is the row
        // that takes the click. The text must sit inside a RecyclerView row for the climb to stop.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View v = view;
            while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            return v;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null means no text under this view matched, and the search goes on with the next
        // sibling.
        return null;
    }

    @Test
    public void personalAccountFlowsAndRechargeEndsUnpaid() throws Exception {
        Activity recharge = fromMine("13800000002", R.id.ll_person_account);
        // Waits for the balance that the backend's data gives user 13800000002.
        AppTestSupport.idleUntil(() -> "35.50".equals(((TextView) recharge.findViewById(R.id.tv_meal_money)).getText().toString()));

        recharge.findViewById(R.id.tv_consume_detail).performClick();
        Activity account = AppTestSupport.openNext();
        // At first the flow list shows only spending: the lunch of -14.50 and no recharge row.
        AppTestSupport.idleUntil(() -> AppTestSupport.screen(account).contains("午餐"));
        assertTrue(AppTestSupport.screen(account).contains("-14.50"));
        assertFalse(AppTestSupport.screen(account).contains("账户充值"));
        row(account.getWindow().getDecorView(), "午餐").performClick();
        Activity deal = AppTestSupport.openNext();
        assertEquals(ACT_PersonAccountDealDetail.class, deal.getClass());
        assertTrue(AppTestSupport.screen(deal).contains("-14.50"));
        assertTrue(AppTestSupport.screen(deal).contains("总部一号食堂/川湘小炒"));

        // The tv_subsidy_grant tab switches the list to the other kind of flow, where the +50.00
        // recharge appears.
        account.findViewById(R.id.tv_subsidy_grant).performClick();
        AppTestSupport.idleUntil(() -> AppTestSupport.screen(account).contains("账户充值"));
        assertTrue(AppTestSupport.screen(account).contains("+50.00"));
        row(account.getWindow().getDecorView(), "账户充值").performClick();
        Activity detail = AppTestSupport.openNext();
        assertEquals(ACT_PersonAccountRechargeDetail.class, detail.getClass());
        assertTrue(AppTestSupport.screen(detail).contains("支付宝"));
        assertTrue(AppTestSupport.screen(detail).contains("+50.00"));

        // 50 yuan through Alipay (the channel chosen first): its order string goes to the Alipay SDK, which finds no
        // Alipay app; the recharge ends unpaid
        recharge.findViewById(R.id.rb_50).performClick();
        // Choosing the 50 option writes "50" into the amount field.
        assertEquals("50", ((TextView) recharge.findViewById(R.id.et_amount)).getText().toString());
        // Counting the toasts first lets the check after the tap prove that the app showed no
        // refusal toast.
        int toasts = ShadowToast.shownToastCount();
        recharge.findViewById(R.id.ll_recharge).performClick();
        Activity result = AppTestSupport.openNext();
        assertEquals(toasts, ShadowToast.shownToastCount()); // not refused: the SDK's answer ends it
        assertEquals(ACT_PersonAccountRechargeFailure.class, result.getClass());
        String sent = AppTestSupport.logged(backend, "api/v1/alipay/createRechargePayParam");
        // logged joins every request on that path, so the check holds if the joined text carries
        // both parameters.
        assertTrue(sent, sent.contains("amount=50") && sent.contains("recharge_type=0"));
    }

    @Test
    public void rechargeAmountFieldRules() throws Exception {
        Activity recharge = fromMine("13800000002", R.id.ll_person_account);
        TextView amount = recharge.findViewById(R.id.et_amount);
        // The field keeps two decimals: "12.345" becomes "12.34", a lone "." becomes "0.", and
        // "05" is cut to "0".
        amount.setText("12.345");
        assertEquals("12.34", amount.getText().toString());
        amount.setText(".");
        assertEquals("0.", amount.getText().toString());
        amount.setText("05");
        assertEquals("0", amount.getText().toString());
        recharge.findViewById(R.id.rb_100).performClick();
        assertEquals("100", amount.getText().toString());
        amount.setText("");
        // Clearing the field unchecks the amount option that filled it.
        assertFalse(((CompoundButton) recharge.findViewById(R.id.rb_100)).isChecked());
    }

    @Test
    public void mealSubsidyBalanceAndFlows() throws Exception {
        // User 13800000003 has a meal subsidy of 20.00. Its grant flow of +20.00 shows only after
        // the grant tab is tapped.
        Activity subsidy = fromMine("13800000003", R.id.ll_meal_subsidy);
        AppTestSupport.idleUntil(() -> AppTestSupport.screen(subsidy).contains("¥20.00"));
        assertFalse(AppTestSupport.screen(subsidy).contains("+20.00"));

        subsidy.findViewById(R.id.tv_subsidy_grant).performClick();
        AppTestSupport.idleUntil(() -> AppTestSupport.screen(subsidy).contains("餐补发放"));
        assertTrue(AppTestSupport.screen(subsidy).contains("+20.00"));
        String sent = AppTestSupport.logged(backend, "company/ctncompanyuseraccountflow/getUserAccountFlowPage/page");
        // userId=1003 is the backend's id for this phone, and dealType=0 is what the grant tab
        // asks for.
        assertTrue(sent, sent.contains("dealType=0") && sent.contains("userId=1003"));
    }

    @Test
    public void accountsTheCompanyDoesNotOfferAreRefused() throws Exception {
        // a company that offers only the personal account for paying (pay type 6)
        backend.stop();
        // Every data file has its company pay-type list [1, 6, 5, 3, 4] replaced by [6] before the
        // new backend starts.
        backend = AppTestSupport.startBackend("\"payType\": [1, 6, 5, 3, 4]", "\"payType\": [6]");

        View mine = mine("13800000002");
        // Waiting until no request is open and the looper is idle makes the taps below see the
        // company's flags.
        AppTestSupport.idleUntil(AppTestSupport::settled); // Mine has the company's account flags (its own request)
        mine.findViewById(R.id.ll_meal_subsidy).performClick();
        assertEquals("不支持餐补账户", ShadowToast.getTextOfLatestToast());
        mine.findViewById(R.id.ll_dept_subsidy).performClick();
        assertEquals("不支持部门卡账户", ShadowToast.getTextOfLatestToast());
        // Neither refused tap started an activity. Only the personal account entry opens a screen.
        assertNull(AppTestSupport.nextStarted());
        mine.findViewById(R.id.ll_person_account).performClick();
        assertEquals(ACT_PersonAccountRecharge.class, AppTestSupport.openNext().getClass());
    }

    @Test
    public void invitationTheServerRefusesEndsItsLoading() throws Exception {
        // The invitation is opened for order "0". The backend refuses it with the toast awaited
        // below, and the loading dialog must then be closed.
        ActivityNavigator.openPictureInvitation(AppTestSupport.logInAgreed(backend, "13800000002"), "0");
        AppTestSupport.openNext();
        AppTestSupport.idleUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
