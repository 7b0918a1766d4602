/*
 * Drives the department-card screens end to end against a BackendStub that setUp starts and
 * tearDown stops, logged in as the admin of both cards and reaching the card list through the Mine
 * tab. Each test begins with openCards, then moves on by tapping views and taking the next started
 * activity. It checks both the toasts shown and the request bodies the stub recorded for each
 * endpoint. Small helpers reach the title-bar popup menu, the wheel dialogs, the member dialogs'
 * backing list and the time-limit dialog. Every wait for a server reply is an idleUntil condition
 * on what the screen or a field shows.
 */
package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.newui.set.ACT_ApplyCard;
import com.zendero.user.newui.set.ACT_CardRecharge;
import com.zendero.user.ui.department.ACT_CardManagement;
import com.zendero.user.ui.department.ACT_DealDetail;
import com.zendero.user.ui.department.ACT_MemberManagement;
import com.zendero.user.widgets.WheelViewAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The department cards of 13800000003 (admin of DC0802, an activity card with 王五 and 张三, and of
 * DC0803, an overtime card of his own), from the Mine tab: apply, recharge, flows, members, settings.
 */
@RunWith(RobolectricTestRunner.class)
public class DeptCardTest {

    /**
     * Set anew in setUp and stopped in tearDown, so the request bodies a test reads come from the
     * stub started for that test.
     */
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        // MyApplication.isLogin is static, so it is reset here before each test instead of keeping
        // whatever the previous test left.
        MyApplication.isLogin = false;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Logs in as the admin of both cards, taps the department-subsidy entry of the Mine tab and
     * returns the card list. It returns only once the DC0803 row is there, so the list reply has
     * been applied and callers can look rows up at once.
     */
    private Activity openCards() throws Exception {
        Activity home = AppTestSupport.logIn(backend, "13800000003");
        View mine = AppTestSupport.mine(home);
        AppTestSupport.tap(mine.findViewById(R.id.ll_dept_subsidy));
        Activity cards = AppTestSupport.openNext();
        AppTestSupport.idleUntil(() -> AppTestSupport.row(cards.findViewById(R.id.list_view), "DC0803") != null);
        return cards;
    }

    /**
     * Calls the card list's own pull-to-refresh handler directly, as a swipe would. The cast
     * requires that activity to implement SwipeRefreshLayout.OnRefreshListener.
     */
    private static void refresh(Activity cards) {
        ((SwipeRefreshLayout.OnRefreshListener) cards).onRefresh();
    }

    /** Opens the card menu of the list's title bar and taps the entry's word (the tap goes to the row holding it). */
    private static Activity fromMenu(Activity cards, String entry) throws Exception {
        // The right-hand title icon shows a popup window, so the entry is searched for in the
        // application's latest popup and not among the activity's views.
        AppTestSupport.tap(cards.findViewById(R.id.iv_right));
        View word = AppTestSupport.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), entry);
        AppTestSupport.tap((View) word.getParent());
        return AppTestSupport.openNext();
    }

    /** Turns the wheel of the latest dialog to the text and confirms. */
    private static void pick(int wheel, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelViewAddress) dialog.findViewById(wheel)).setDefault(text);
        AppTestSupport.tap(dialog.findViewById(R.id.tv_confirm));
    }

    /** The people the screen's member dialogs offer: its "members" list, which a request of its own fills. */
    private static String offered(Activity a) {
        // Reads the private field by reflection and turns it into fastjson text, so callers can
        // wait for a name to appear without depending on the list's element type.
        return com.alibaba.fastjson.JSON.toJSONString(org.robolectric.util.ReflectionHelpers.getField(a, "members"));
    }

    /**
     * Asserts right after the tap without waiting, so it suits only checks the form makes before
     * sending any request.
     */
    private static void submitExpecting(Activity a, String toast) {
        AppTestSupport.tap(a.findViewById(R.id.tv_confirm));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyForATemporaryCard() throws Exception {
        Activity cards = openCards();
        Activity apply = fromMenu(cards, "申请卡");
        assertEquals(ACT_ApplyCard.class, apply.getClass());
        // The card-name row starts hidden and appears only once the temporary type is picked.
        assertEquals(View.GONE, apply.findViewById(R.id.ll_card_name).getVisibility());

        AppTestSupport.tap(apply.findViewById(R.id.tv_card_type));
        pick(R.id.wv_card_type, "临时卡");
        assertEquals("临时卡", ((TextView) apply.findViewById(R.id.tv_card_type)).getText().toString());
        assertEquals(View.VISIBLE, apply.findViewById(R.id.ll_card_name).getVisibility());

        // Each step fills only the field named by the previous toast, so the toasts show the order
        // the form validates in: name, validity period, user count, then the limit.
        submitExpecting(apply, "卡名称不能为空！");
        AppTestSupport.setText(apply, R.id.et_card_name, "春节值班卡");
        submitExpecting(apply, "有效期不能为空！");
        AppTestSupport.setText(apply, R.id.et_start_time, "2027-02-01");
        AppTestSupport.setText(apply, R.id.et_end_time, "2027-02-28");
        // A count of 0 fails the greater-than-zero check; 5 passes.
        AppTestSupport.setText(apply, R.id.et_card_user_num, "0");
        submitExpecting(apply, "使用人数应大于0");
        AppTestSupport.setText(apply, R.id.et_card_user_num, "5");
        // 20000 is over the 10000 cap named by the string resource; 200 passes later.
        AppTestSupport.setText(apply, R.id.et_money_limit, "20000");
        submitExpecting(apply, apply.getString(R.string.card_limit_more_than_10000));
        // No saveCard body is recorded, so every refusal above happened before any request.
        assertEquals("", AppTestSupport.bodies(backend, "deptcard/ctndeptcard/saveCard"));

        AppTestSupport.setText(apply, R.id.et_money_limit, "200");
        AppTestSupport.tap(apply.findViewById(R.id.tv_confirm));
        // The success toast follows the server reply, so it is waited for; on success the screen
        // finishes itself.
        AppTestSupport.idleUntil(() -> "申请成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(apply.isFinishing());
        String sent = AppTestSupport.bodies(backend, "deptcard/ctndeptcard/saveCard");
        // Picking the temporary type sends cardType 2 together with the typed card name.
        assertTrue(sent, sent.contains("\"cardName\":\"春节值班卡\"") && sent.contains("\"cardType\":2"));

        refresh(cards);
        RecyclerView list = cards.findViewById(R.id.list_view);
        // Waits until the adapter holds more than three items, so the new card's row exists before
        // it is scrolled to.
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 3);
        // RecyclerView lays out only rows on screen, so the list is scrolled to make the new
        // card's row findable.
        list.scrollToPosition(2);
        AppTestSupport.idleUntil(() -> AppTestSupport.row(cards.findViewById(R.id.list_view), "春节值班卡") != null);
        View card = AppTestSupport.row(cards.findViewById(R.id.list_view), "春节值班卡");
        // The limit of 200 is shown with the currency sign and two decimals.
        assertTrue(AppTestSupport.texts(card).contains("¥200.00"));
        assertTrue(AppTestSupport.texts(card).contains("有效期：2027-02-01 - 2027-02-28"));

        // a temporary card takes members by phone number (DIA_AddMember)
        AppTestSupport.tap(card.findViewById(R.id.btn_center));
        Activity members = AppTestSupport.openNext();
        AppTestSupport.idleUntil(() -> AppTestSupport.row(members.findViewById(R.id.rv_members), "王五") != null);
        AppTestSupport.tap(members.findViewById(R.id.ll_member_add));
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.et_members)).setText("13800000002");
        AppTestSupport.tap(add.findViewById(R.id.tv_save));
        // The row of that phone number's user appears only once the server has turned the number
        // into a member.
        AppTestSupport.idleUntil(() -> AppTestSupport.row(members.findViewById(R.id.rv_members), "李四") != null);
        assertTrue(AppTestSupport.bodies(backend, "deptcard/ctndeptcarduser/saveCardUser").contains("\"users\":\"13800000002\""));
    }

    @Test
    public void rechargeACardAndSeeItsFlow() throws Exception {
        Activity cards = openCards();
        Activity recharge = fromMenu(cards, "充值");
        assertEquals(ACT_CardRecharge.class, recharge.getClass());
        // The screen preselects DC0802, shown as its type and number joined by a dash.
        assertEquals("活动卡-DC0802", ((TextView) recharge.findViewById(R.id.tv_card_type)).getText().toString());

        // An empty, a zero and an over-10000 amount are refused in that order, each before any
        // request.
        submitExpecting(recharge, "申请额度不能为空！");
        AppTestSupport.setText(recharge, R.id.et_money_limit, "0");
        submitExpecting(recharge, "申请额度小于等于0！");
        AppTestSupport.setText(recharge, R.id.et_money_limit, "20000");
        submitExpecting(recharge, "申请额度不能大于10000！");

        AppTestSupport.tap(recharge.findViewById(R.id.tv_card_type));
        pick(R.id.wv_card_type, "加班卡-DC0803");
        // The wheel entry holds a dash while the field shows type and number without one.
        assertEquals("加班卡DC0803", ((TextView) recharge.findViewById(R.id.tv_card_type)).getText().toString());
        AppTestSupport.setText(recharge, R.id.et_money_limit, "120");
        AppTestSupport.setText(recharge, R.id.et_remark, "加班餐");
        AppTestSupport.tap(recharge.findViewById(R.id.tv_confirm));
        AppTestSupport.idleUntil(() -> "充值成功！".equals(ShadowToast.getTextOfLatestToast()));
        String sent = AppTestSupport.bodies(backend, "deptcard/ctndeptcard/saveCardRecharge");
        // The card travels by its number, and the amount as the typed string in quotes.
        assertTrue(sent, sent.contains("\"cardNum\":\"DC0803\"") && sent.contains("\"amount\":\"120\""));

        refresh(cards);
        // The list is refreshed by hand and polled until the recharged 120 shows on the DC0803
        // row.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(AppTestSupport.row(cards.findViewById(R.id.list_view), "DC0803")).contains("¥120.00"));
        // A row's left button opens that card's transaction flows.
        AppTestSupport.tap(AppTestSupport.row(cards.findViewById(R.id.list_view), "DC0803").findViewById(R.id.btn_left));
        Activity flows = AppTestSupport.openNext();
        assertEquals(ACT_DealDetail.class, flows.getClass());
        // The default tab shows no transactions for this card.
        AppTestSupport.idleUntil(() -> AppTestSupport.screen(flows).contains("暂无交易明细记录"));
        // money put in shows under the grants tab
        AppTestSupport.tap(flows.findViewById(R.id.tv_subsidy_grant));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(flows.findViewById(R.id.tv_subsidy_grant).getRootView()).contains("120.00"));
        // The flows were requested with the card's id 803, not its number DC0803.
        assertTrue(backend.requests().toString().contains("deptCardId=803"));
    }

    @Test
    public void addRemoveMembersAndHandOverTheAdmin() throws Exception {
        Activity cards = openCards();
        // A row's centre button opens member management for that card.
        AppTestSupport.tap(AppTestSupport.row(cards.findViewById(R.id.list_view), "DC0802").findViewById(R.id.btn_center));
        Activity members = AppTestSupport.openNext();
        assertEquals(ACT_MemberManagement.class, members.getClass());
        AppTestSupport.idleUntil(() -> AppTestSupport.row(members.findViewById(R.id.rv_members), "张三") != null);

        // add 李四, who is not on the card yet
        AppTestSupport.idleUntil(() -> offered(members).contains("李四"));
        AppTestSupport.tap(members.findViewById(R.id.ll_member_add));
        Dialog choose = ShadowDialog.getLatestDialog();
        // The activity also has a list with the id rv_members, so the lookup starts from the
        // dialog's decor view to reach the dialog's own list.
        AppTestSupport.tap(AppTestSupport.row(choose.getWindow().getDecorView().findViewById(R.id.rv_members), "李四"));
        AppTestSupport.tap(choose.findViewById(R.id.tv_save));
        AppTestSupport.idleUntil(() -> AppTestSupport.row(members.findViewById(R.id.rv_members), "李四") != null);
        assertEquals(members.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
        // A picked user is sent by id 1002 to saveList, a different endpoint from the phone-number
        // path of the temporary card.
        assertTrue(AppTestSupport.bodies(backend, "deptcard/ctndeptcarduser/saveList").contains("\"userId\":\"1002\""));

        // remove 张三 after confirming
        AppTestSupport.tap(AppTestSupport.row(members.findViewById(R.id.rv_members), "张三").findViewById(R.id.tv_user_delete));
        // Deleting asks first; the right button of the double-confirm dialog accepts.
        AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_double_confirm_right));
        AppTestSupport.idleUntil(() -> AppTestSupport.row(members.findViewById(R.id.rv_members), "张三") == null);
        assertEquals(members.getString(R.string.delete_success_hint), ShadowToast.getTextOfLatestToast());

        // the admin (王五) hands the card over to 李四
        AppTestSupport.tap(AppTestSupport.row(members.findViewById(R.id.rv_members), "王五").findViewById(R.id.tv_user_delete));
        choose = ShadowDialog.getLatestDialog();
        AppTestSupport.tap(AppTestSupport.row(choose.getWindow().getDecorView().findViewById(R.id.rv_members), "李四"));
        AppTestSupport.tap(choose.findViewById(R.id.tv_save));
        AppTestSupport.idleUntil(() -> members.getString(R.string.tranfer_success_hint).equals(ShadowToast.getTextOfLatestToast()));
        // The server receives the new admin by id, and the manager flag then shows on the new
        // admin's row.
        assertTrue(AppTestSupport.bodies(backend, "deptcard/ctndeptcard/setDeptCardDefaultAdmin").contains("\"adminId\":\"1002\""));
        AppTestSupport.idleUntil(() -> AppTestSupport.row(members.findViewById(R.id.rv_members), "李四").findViewById(R.id.tv_manager_flag).getVisibility() == View.VISIBLE);

        // no longer the admin: adding 张三 back is refused by the server
        AppTestSupport.idleUntil(() -> offered(members).contains("张三"));
        AppTestSupport.tap(members.findViewById(R.id.ll_member_add));
        choose = ShadowDialog.getLatestDialog();
        AppTestSupport.tap(AppTestSupport.row(choose.getWindow().getDecorView().findViewById(R.id.rv_members), "张三"));
        AppTestSupport.tap(choose.findViewById(R.id.tv_save));
        // Having handed over the admin role, the user can still open the add dialog, but the
        // server answers with the admin-only message; the removed member's row stays absent.
        AppTestSupport.idleUntil(() -> "只有部门卡管理员可以操作".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppTestSupport.row(members.findViewById(R.id.rv_members), "张三"));
    }

    /** Sets a time of the first row of a time-window list through DIA_TimeLimit. */
    private static void time(Activity a, int list, int field, String hour, String minute) {
        // Only child 0 is used, so the first window row must be laid out on screen.
        AppTestSupport.tap(((RecyclerView) a.findViewById(list)).getChildAt(0).findViewById(field));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelViewAddress) dialog.findViewById(R.id.wv_hour)).setDefault(hour);
        ((WheelViewAddress) dialog.findViewById(R.id.wv_minute)).setDefault(minute);
        AppTestSupport.tap(dialog.findViewById(R.id.tv_confirm));
    }

    @Test
    public void cardSettingsLimitsAndTimeWindows() throws Exception {
        Activity cards = openCards();
        // the list hides this button on every bind (ADA_DepartmentCardList); its listener opens the settings
        AppTestSupport.tap(AppTestSupport.row(cards.findViewById(R.id.list_view), "DC0803").findViewById(R.id.btn_right));
        Activity settings = AppTestSupport.openNext();
        assertEquals(ACT_CardManagement.class, settings.getClass());
        // The manager name appears only after the card's details have been loaded into the form.
        AppTestSupport.idleUntil(() -> "王五".equals(((TextView) settings.findViewById(R.id.tv_manager_name)).getText().toString()));

        // Switching the money limit on with no amount is refused with the zero-amount toast before
        // anything is sent; 25 is typed afterwards.
        AppTestSupport.tap(settings.findViewById(R.id.sv_money));
        AppTestSupport.tap(settings.findViewById(R.id.tv_right));
        assertEquals("限制金额不能为0元！", ShadowToast.getTextOfLatestToast());
        AppTestSupport.setText(settings, R.id.et_limit_money, "25");

        AppTestSupport.tap(settings.findViewById(R.id.sv_time_choose));
        AppTestSupport.tap(settings.findViewById(R.id.tv_right));
        // Switching the time limit on with no window set is refused on the start time.
        assertEquals("起始时间不能为空！", ShadowToast.getTextOfLatestToast());

        // The end is set to 13:00 first, so a start of 14:00 after it is refused and the start
        // field stays empty; 11:30 is then accepted.
        time(settings, R.id.rv_add_work_limit, R.id.tv_end_time, "13点", "00分");
        time(settings, R.id.rv_add_work_limit, R.id.tv_start_time, "14点", "00分");
        assertEquals("", ((TextView) ((RecyclerView) settings.findViewById(R.id.rv_add_work_limit)).getChildAt(0)
                .findViewById(R.id.tv_start_time)).getText().toString());
        time(settings, R.id.rv_add_work_limit, R.id.tv_start_time, "11点", "30分");
        // The weekend window, 12:00 to 13:00, is set start first, the opposite order to the
        // workday row.
        time(settings, R.id.rv_add_weekend_limit, R.id.tv_start_time, "12点", "00分");
        time(settings, R.id.rv_add_weekend_limit, R.id.tv_end_time, "13点", "00分");

        // The manager chooser reads the same members field, so it is waited for; the chosen person
        // is sent as admin_id 1003.
        AppTestSupport.idleUntil(() -> offered(settings).contains("王五"));
        AppTestSupport.tap(settings.findViewById(R.id.tv_manager_name));
        Dialog choose = ShadowDialog.getLatestDialog();
        AppTestSupport.tap(AppTestSupport.row(choose.getWindow().getDecorView().findViewById(R.id.rv_members), "王五"));
        AppTestSupport.tap(choose.findViewById(R.id.tv_save));
        AppTestSupport.tap(settings.findViewById(R.id.sv_status)); // status 1 shows closed; opened sends 0

        AppTestSupport.tap(settings.findViewById(R.id.tv_right));
        AppTestSupport.idleUntil(() -> settings.getString(R.string.update_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(settings.isFinishing());
        // The two switches turned on are sent as or_money and or_time 1, along with the amount,
        // both window starts and the status.
        String sent = AppTestSupport.bodies(backend, "api/v1/deptCard/updateDeptCard");
        assertTrue(sent, sent.contains("\"once_money\":\"25\"") && sent.contains("\"or_money\":\"1\"")
                && sent.contains("\"or_time\":\"1\"") && sent.contains("\"admin_id\":\"1003\"")
                && sent.contains("11:30") && sent.contains("12:00") && sent.contains("\"status\":\"0\""));

        // opened again, the card shows what was saved
        AppTestSupport.tap(AppTestSupport.row(cards.findViewById(R.id.list_view), "DC0803").findViewById(R.id.btn_right));
        Activity again = AppTestSupport.openNext();
        AppTestSupport.idleUntil(() -> "25.00".equals(((TextView) again.findViewById(R.id.et_limit_money)).getText().toString()));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_work).getVisibility());
        assertFalse(AppTestSupport.screen(again).contains("14:00"));
    }
}
