/*
 * Drives the old wallet screens end to end under Robolectric against a stub backend. Each test
 * pushes a notification of a given category to open a screen, taps through it, then checks both
 * what the stub recorded and what the screen shows. The first test covers the personal wallet:
 * recharge, setting up a withdraw account, withdrawing, and seeing the new balance. It then
 * applies for a company account. The second test logs in a different user and reads the company
 * budget, requisitions and flows.
 */
package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ListView;

import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.NotifyEntity;
import com.zendero.user.ui.login.ACT_Login;
import com.zendero.user.ui.payment.ACT_ReCharge;
import com.zendero.user.ui.wallet.ACT_EnterpriseBalance;
import com.zendero.user.ui.wallet.ACT_PersonalWallet;
import com.zendero.user.util.ActivityNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The old wallets a push message opens (categories 4, 6, 11: personal; 8: company balance). */
@RunWith(RobolectricTestRunner.class)
public class OldUiWalletTest {

    private static final String PHONE = "13800000002";
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own stub backend, and the helpers read its recorded requests by path.
        backend = AppTestSupport.startBackend();
        // The login flag is static, so a login left over from an earlier test in the same process
        // is cleared before this test logs in again.
        MyApplication.isLogin = false;
    }

    @After
    public void tearDown() {
        // Stops the stub started in setUp so the next test begins with a new one and none of this
        // test's requests.
        backend.stop();
    }

    /**
     * Builds a notification that carries only a category, hands it to the navigator as a tapped
     * push would be, and returns the activity that call started. The assertions show that category
     * 4 gives the personal wallet and 8 the company balance.
     */
    private Activity push(Activity from, int category) throws Exception {
        NotifyEntity push = new NotifyEntity();
        push.setCategory(category);
        ActivityNavigator.openNotification(from, push, true);
        return AppTestSupport.openNext();
    }

    @Test
    public void walletShowsTheBalanceRechargeStaysUnpaidAndCompanyBalanceCanBeApplied() throws Exception {
        Activity home = AppTestSupport.logIn(backend, PHONE);
        // the login stores the UserEntity the old screens read (UserPrivilege.refreshUserInfo)
        AppTestSupport.idleUntil(() -> ACT_Login.loadCurrentUser() != null);

        Activity wallet = push(home, 4);
        assertEquals(ACT_PersonalWallet.class, wallet.getClass());
        // The balance loads asynchronously: 35.5 is this user's balance on the stub, and the
        // withdraw further down lowers it to 25.5.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(wallet.getWindow().getDecorView()).contains("35.5"));
        assertTrue(AppTestSupport.last(backend, "api/v1/sensation/getWithdrawConfig").query.contains("user_id=1002"));
        wallet.findViewById(R.id.tv_recharge).performClick();
        // Gives the looper a turn so the recharge screen is started before openNext reads it.
        AppTestSupport.idleFor(100);
        Activity recharge = AppTestSupport.openNext();
        assertEquals(ACT_ReCharge.class, recharge.getClass());
        // Lets the recharge screen load its amount options, which include the 100 asserted next.
        AppTestSupport.idleFor(1000);
        assertTrue(AppTestSupport.texts(recharge.getWindow().getDecorView()).contains("100元"));
        // Alipay (checked) and WeChat: WeChat is not on this phone; Alipay asks the server for the 100 yuan's pay parameters
        ListView payTypes = recharge.findViewById(R.id.list_pay_type);
        assertEquals(2, payTypes.getAdapter().getCount());
        // getView builds a fresh row for position 1, and clicking it selects the second pay type.
        // Paying with that type stops at the toast, so no pay request is sent for it.
        payTypes.getAdapter().getView(1, null, payTypes).performClick();
        recharge.findViewById(R.id.ll_payment).performClick();
        assertEquals(recharge.getString(R.string.wx_not_installed), ShadowToast.getTextOfLatestToast());
        AppTestSupport.idleFor(100);
        payTypes.getAdapter().getView(0, null, payTypes).performClick();
        recharge.findViewById(R.id.ll_payment).performClick();
        AppTestSupport.idleUntil(() -> AppTestSupport.last(backend, "api/v1/alipay/createRechargePayParam") != null);
        assertTrue(AppTestSupport.lastWith(backend, "alipay/createRechargePayParam").contains("amount=100"));
        // Only the first pay type's endpoint was asked; the other type's order endpoint saw no
        // request.
        assertEquals(null, AppTestSupport.last(backend, "api/v1/order/unifiedorderRechargeByAPP"));

        // the withdraw account is set once, then the withdraw page shows it again from the server
        recharge.finish();
        AppTestSupport.tap(wallet, R.id.tv_withdraw);
        // With no withdraw account set yet, the first tap opens a settings dialog rather than the
        // withdraw page.
        Dialog setting = ShadowDialog.getLatestDialog();
        AppTestSupport.tap(setting.findViewById(R.id.rb_alipay));
        ((TextView) setting.findViewById(R.id.et_alipay_account)).setText("lisi@example.com");
        AppTestSupport.tap(setting.findViewById(R.id.tv_confirm));
        // Waiting for the dialog to close means the next tap finds the account set and opens the
        // withdraw page.
        AppTestSupport.idleUntil(() -> !setting.isShowing());
        AppTestSupport.tap(wallet, R.id.tv_withdraw);
        Activity withdraw = AppTestSupport.openNext();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(withdraw.getWindow().getDecorView()).contains("lisi@example.com"));
        assertTrue(AppTestSupport.texts(withdraw.getWindow().getDecorView()).contains("支付宝"));
        // a withdraw of 10 is taken from the balance the wallet shows when opened again
        ((TextView) withdraw.findViewById(R.id.et_money)).setText("10");
        AppTestSupport.tap(withdraw, R.id.btn_submit);
        AppTestSupport.idleUntil(() -> AppTestSupport.last(backend, "api/v1/userAccount/createUserWithdraw") != null);
        withdraw.finish();
        Activity again = push(home, 4);
        // The reopened wallet loads the balance again: 35.5 minus the 10 withdrawn gives 25.5.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(again.getWindow().getDecorView()).contains("25.5"));

        Activity company = push(home, 8);
        assertEquals(ACT_EnterpriseBalance.class, company.getClass());
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(company.getWindow().getDecorView()).contains("申请开通"));
        View apply = AppTestSupport.findText(company.getWindow().getDecorView(), "申请开通");
        apply.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_double_confirm_left).performClick(); // "yes"
        AppTestSupport.idleUntil(() -> AppTestSupport.last(backend, "api/v1/user/applyConpany") != null);
        // The application is sent with the logged-in phone in the form body.
        assertTrue(AppTestSupport.last(backend, "api/v1/user/applyConpany").body.contains("phone=" + PHONE));
        // The result appears in a new dialog, not the confirm one, so this polls until the latest
        // dialog shows the received text.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已收到您的申请"));
    }

    @Test
    public void companyUserSeesTheCompanyBalanceFlowsAndBudget() throws Exception {
        // A second stub user, whose company screen shows budgets and flows.
        Activity home = AppTestSupport.logIn(backend, "13800000003");
        AppTestSupport.idleUntil(() -> ACT_Login.loadCurrentUser() != null);
        Activity company = push(home, 8);
        assertEquals(ACT_EnterpriseBalance.class, company.getClass());
        // the budgets in the header, which fills the screen; the flows come into view as the list scrolls
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(company.getWindow().getDecorView()).contains("招待费"));
        // the budget's requisitions: the user's application for order 9101
        AppTestSupport.tap(company, R.id.ll_consume_limit);
        Activity budget = AppTestSupport.openNext();
        AppTestSupport.tap(budget, R.id.tv_expenses_requisition);
        Activity requisitions = AppTestSupport.openNext();
        // The requisition list loads asynchronously, and 600.00 is the amount of the application
        // for order 9101.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(requisitions.getWindow().getDecorView()).contains("¥600.00"));
        RecyclerView flows = company.findViewById(R.id.recyclerview);
        // Keeps the text of every pass, because RecyclerView recycles rows scrolled off screen and
        // a single snapshot may lack an entry seen earlier.
        StringBuilder seen = new StringBuilder();
        AppTestSupport.idleUntil(() -> {
            // Each poll scrolls another 200 pixels, so the loop ends once both flow entries have
            // been bound at some point.
            flows.scrollBy(0, 200);
            seen.append(AppTestSupport.texts(flows));
            return seen.indexOf("企业充值") >= 0 && seen.indexOf("总部一号食堂") >= 0;
        });
    }
}
