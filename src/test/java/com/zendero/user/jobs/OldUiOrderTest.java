/*
 * Robolectric tests that drive the old order detail screen a push message opens, and follow each
 * of its buttons to the screen it reaches and the request that screen sends. Every test goes
 * through openPushedOrder, which logs in as user and either books a table at bookingShop and reads
 * the new order from the backend's last message for PHONE, or opens a given order id. The test
 * then taps one button of the detail and checks the screen reached, its toasts and the body or
 * query the backend recorded for the request. The fields backend, bookingShop and user are shared
 * state: tests that change them must do so before calling openPushedOrder. All taps that can hit
 * the pay or submit buttons go through click, which waits over a second first.
 */
package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.NotifyEntity;
import com.zendero.user.bean.ScheduledEntity;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.request.AppointmentSubmitRequest;
import com.zendero.user.ui.Invitation.ACT_PictureInvitation;
import com.zendero.user.ui.appliaction.ACT_Application;
import com.zendero.user.ui.order.ACT_OrderDetail;
import com.zendero.user.ui.order.ACT_PayUpload;
import com.zendero.user.ui.payment.ACT_PayConfirmNew;
import com.zendero.user.ui.payment.ACT_PaySuccess;
import com.zendero.user.ui.login.ACT_Login;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.UserPrivilege;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The old order detail that a push message opens, and what its buttons reach (cancel with
 * a reason, pay, expense application, reimbursement, invitation card). On a phone of 360 x 640 dp, each control of the
 * detail is reached (scrolled to) before its tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OldUiOrderTest {

    /**
     * Both the booking's customer phone and the default login, and the key for
     * backend.lastMessage, so the booked order is found under the same user that opens it.
     */
    private static final String PHONE = "13800000002";
    /**
     * Reassigned when a test restarts the backend on changed data; tearDown stops whichever
     * instance is current.
     */
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        // Started for every test and stopped in tearDown, so the last-request lookups read only
        // what this test caused.
        backend = AppTestSupport.startBackend();
        // A static flag that outlives a single test in the same JVM, so it is reset here to make
        // each login start from a logged-out app.
        MyApplication.isLogin = false;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The sleep is real time and longer than a second, so even two taps in a row on the same
     * button are both taken; the short idle afterwards lets the work the tap posted run before the
     * next check.
     */
    private static void click(View view) throws InterruptedException {
        Thread.sleep(1050); // the pay buttons take one tap a second (RapidClickChecker)
        view.performClick();
        AppTestSupport.idleFor(100);
    }

    /** The first visible view under root whose text starts with this text. */
    private static TextView findText(View root, String text) {
        // GONE and INVISIBLE subtrees are skipped whole, so a hidden view whose text matches is
        // never returned.
        if (root.getVisibility() != View.VISIBLE) return null;
        // A prefix match: a row whose text continues after the dish name still matches, and the
        // first match in depth-first child order wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Unlike findText this ignores visibility and returns the first ListView found depth first, or
     * null when the tree holds none.
     */
    private static ListView findList(View root) {
        if (root instanceof ListView) return (ListView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Books a table at the shop through the app's booking request, as the booking form sends it. */
    private void book(String shopId) {
        // A fixed booking for 4 people at seat 2 with order type 0, made under PHONE so the
        // resulting message can be looked up by that phone.
        ScheduledEntity booking = new ScheduledEntity();
        booking.setShop_id(shopId);
        booking.setAppointment_num("4");
        booking.setSeat_id("2");
        booking.setOrder_type(0);
        booking.setCustomer_name("李四");
        booking.setCustomer_phone(PHONE);
        booking.setRemark("商务宴请");
        // The callback ignores every outcome; a failed booking only shows as the wait below never
        // seeing a message for PHONE.
        new AppointmentSubmitRequest(new ResultCallback<Object>() {
            public void onSuccess(int code, Object o) { }
            public void onSuccessMessage(String m) { }
            public void onFailure(String m) { }
            public void onError(ApiError e) { }
        }).saveSchedule(booking);
        AppTestSupport.idleUntil(() -> backend.lastMessage(PHONE) != null);
    }

    /** The shop openPushedOrder(null) books at. */
    private String bookingShop = "201";

    /** The user openPushedOrder logs in. */
    private String user = PHONE;

    /** Logs in and opens what the user's newest push message (or the given order) leads to. */
    private Activity openPushedOrder(String orderId) throws Exception {
        // logInAgreed returns the home activity, which later serves as the context
        // openNotification starts from.
        Activity home = AppTestSupport.logInAgreed(backend, user);
        // the old screens read their user (privileges such as cost control) from the UserEntity that
        // UserPrivilege.refreshUserInfo stores, as ACT_Restaurant and the web bridge call it on start
        UserPrivilege.refreshUserInfo();
        // Blocks until ACT_Login.loadCurrentUser() is non-null, that is until the refresh above
        // has stored a user, before any order screen is opened.
        AppTestSupport.idleUntil(() -> ACT_Login.loadCurrentUser() != null);
        NotifyEntity push = new NotifyEntity();
        // With no order id, the order comes from a fresh booking: its message gives both the push
        // category (msgtypeCode, parsed as an int) and the order id; with a given id the push
        // keeps its default category.
        if (orderId == null) {
            book(bookingShop);
            JSONObject message = backend.lastMessage(PHONE);
            push.setCategory(Integer.parseInt(message.getString("msgtypeCode")));
            orderId = message.getString("orderId");
        }
        push.setOrderId(orderId);
        // openNotification starts the order's screen from home; openNext then takes that started
        // activity.
        ActivityNavigator.openNotification(home, push, true);
        Activity detail = AppTestSupport.openNext();
        assertEquals(ACT_OrderDetail.class, detail.getClass());
        // The order's loaded content contains this text, so the wait ends once the detail has
        // drawn its data; the extra 500 ms lets the remaining loads settle.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(detail.getWindow().getDecorView()).contains("食堂"));
        AppTestSupport.idleFor(500);
        return detail;
    }

    @Test
    public void pushedBookingIsCancelledWithAReason() throws Exception {
        Activity detail = openPushedOrder(null);
        // The order id of the booking made in openPushedOrder, read again to check the cancel
        // request targets it.
        String orderId = backend.lastMessage(PHONE).getString("orderId");
        click(AppTestSupport.reach(detail.findViewById(R.id.button_cancel)));
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog reasons = ShadowDialog.getLatestDialog();
        click(reasons.findViewById(R.id.rl_confirm)); // no reason chosen yet: the confirm is inert
        ListView list = reasons.findViewById(R.id.lv_cancel_reason);
        // getView with a null convertView builds a new row for position 1 outside the list, so the
        // tap reaches only listeners set on that row view itself.
        click(list.getAdapter().getView(1, null, list));
        click(reasons.findViewById(R.id.rl_confirm));
        AppTestSupport.idleUntil(() -> AppTestSupport.last(backend, "api/v1/order/updateOrderStatus") != null);
        String body = AppTestSupport.last(backend, "api/v1/order/updateOrderStatus").body;
        // Position 1's reason is the one expected as the remark, and status=3 is the cancel status
        // this request must carry.
        assertTrue(body, body.contains("order_id=" + orderId) && body.contains("status=3") && body.contains("remark=订错了"));
        AppTestSupport.idleUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the cancel the detail reloads and shows the cancelled state.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(detail.getWindow().getDecorView()).contains("已取消"));
    }

    @Test
    public void orderingDishesForABookingListsTheShopsMenu() throws Exception {
        bookingShop = "202"; // a shop that takes dishes with a booking
        Activity detail = openPushedOrder(null);
        click(AppTestSupport.reach(detail.findViewById(R.id.button_order_dishes)));
        Activity dishes = AppTestSupport.openNext();
        AppTestSupport.idleUntil(() -> findText(dishes.getWindow().getDecorView(), "牛肉拉面") != null);
        // Proves the menu was requested for the booked shop, not for a default one.
        assertTrue(AppTestSupport.last(backend, "api/v1/menu/getMenuListByShop").query.contains("shop_id=202"));
        assertTrue(AppTestSupport.texts(dishes.getWindow().getDecorView()).contains("小吃"));

        // "+" on the dish puts it in the cart (¥ 15.00); 提交 sends it to the booking
        View row = findText(dishes.getWindow().getDecorView(), "牛肉拉面");
        while (row.getParent() != dishes.findViewById(R.id.listView_right)) row = (View) row.getParent();
        // row was walked up to a direct child of listView_right, so the tv_increase found in it
        // belongs to this dish and not to another row.
        click(row.findViewById(R.id.tv_increase));
        // One portion at 15.00 makes the cart total ¥ 15.00.
        assertTrue(AppTestSupport.texts(dishes.getWindow().getDecorView()).contains("¥ 15.00"));
        // a count field cleared and left keeps the dish in the cart
        TextView count = row.findViewById(R.id.tv_shop_number);
        // Focus, clear, then drop focus: the leave path of the count field, after which the
        // submitted num of 1 shows the dish was kept.
        count.requestFocus();
        count.setText("");
        count.clearFocus();
        click(dishes.findViewById(R.id.tv_submit));
        // The dish screen finishes itself after a successful submit; waiting on that ensures the
        // request has been sent and answered.
        AppTestSupport.idleUntil(dishes::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        String body = AppTestSupport.last(backend, "api/v1/menu/updateOrderMenu").body;
        // The exact JSON of the cart: one entry, menu 4031, count 1, sent for the booked order.
        assertTrue(body, body.contains("order_menu=[{\"menu_id\":\"4031\",\"num\":1}]") && body.contains("order_id=" + backend.lastMessage(PHONE).getString("orderId")));

        // back on the detail (reloaded, as its onResume does) the booking holds the dish; 点菜 again counts it in
        // the cart, and one more of it goes out with it
        ((ACT_OrderDetail) detail).onRefresh();
        // The dish section of the detail turns VISIBLE only once the reloaded booking holds
        // dishes.
        AppTestSupport.idleUntil(() -> detail.findViewById(R.id.order_layout_dish).getVisibility() == View.VISIBLE);
        View dish = AppTestSupport.row(detail.findViewById(R.id.order_listView), "牛肉拉面");
        assertTrue("the detail's dish list shows no 牛肉拉面", dish != null);
        // Scrolled into view before the next button is reached, so the list row is shown on the
        // 640 dp screen.
        AppTestSupport.reach(dish);
        click(AppTestSupport.reach(detail.findViewById(R.id.button_order_dishes)));
        Activity again = AppTestSupport.openNext();
        AppTestSupport.idleUntil(() -> findText(again.getWindow().getDecorView(), "牛肉拉面") != null);
        // The cart opens preloaded with the booking's one dish, ¥ 15.00, before any tap.
        assertTrue(AppTestSupport.texts(again.getWindow().getDecorView()).contains("¥ 15.00"));
        row = findText(again.getWindow().getDecorView(), "牛肉拉面");
        while (row.getParent() != again.findViewById(R.id.listView_right)) row = (View) row.getParent();
        click(row.findViewById(R.id.tv_increase));
        // One more portion: 2 × 15.00 = ¥ 30.00.
        assertTrue(AppTestSupport.texts(again.getWindow().getDecorView()).contains("¥ 30.00"));
        click(again.findViewById(R.id.tv_submit));
        AppTestSupport.idleUntil(again::isFinishing);
        body = AppTestSupport.last(backend, "api/v1/menu/updateOrderMenu").body;
        // num is 2, so the sent list carries the dish's whole count, not just the portion added.
        assertTrue(body, body.contains("order_menu=[{\"menu_id\":\"4031\",\"num\":2}]"));
    }

    @Test
    public void moreHoldsTheCancelWhenABookingShowsFiveActions() throws Exception {
        bookingShop = "202"; // 点菜 makes five actions: cancel and the expense application go into 更多
        Activity detail = openPushedOrder(null);
        click(AppTestSupport.reach(detail.findViewById(R.id.button_more)));
        // The latest dialog is the one the more button opened; its list holds the actions that did
        // not fit.
        ListView more = ShadowDialog.getLatestDialog().findViewById(R.id.lv_more_button);
        // Position 1 of the more list is the cancel action, built fresh from the adapter and
        // checked by its text before it is tapped.
        View cancel = more.getAdapter().getView(1, null, more);
        assertEquals("取消订单", AppTestSupport.texts(cancel).trim());
        click(cancel);
        // The cancel from the more list opens the same reason dialog as the cancel button.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lv_cancel_reason) != null);
    }

    @Test
    public void payingTheBookingChecksTheAmountAndChannelsStayUnpaid() throws Exception {
        Activity detail = openPushedOrder(null);
        click(AppTestSupport.reach(detail.findViewById(R.id.button_pay)));
        Activity pay = AppTestSupport.openNext();
        assertEquals(ACT_PayConfirmNew.class, pay.getClass());
        ListView channels = pay.findViewById(R.id.pla_pay_type);
        // Waits for both the pay button and all three channels, since the channels arrive with a
        // request.
        AppTestSupport.idleUntil(() -> pay.findViewById(R.id.rb_payment) != null && channels.getAdapter().getCount() == 3);
        // With no amount typed the tap only raises the amount-limit toast.
        click(pay.findViewById(R.id.rb_payment));
        assertEquals(pay.getString(R.string.limit_money_amount_new), ShadowToast.getTextOfLatestToast());
        ((TextView) pay.findViewById(R.id.et_money_input)).setText("20");
        // Position 1 of the channels list.
        click(channels.getAdapter().getView(1, null, channels)); // 微信支付
        click(pay.findViewById(R.id.rb_payment));
        assertEquals(pay.getString(R.string.wechat_not_installed), ShadowToast.getTextOfLatestToast());
        // The refused WeChat attempt sent no order payment at all.
        assertEquals(null, AppTestSupport.last(backend, "api/v1/order/orderPayment"));
        click(channels.getAdapter().getView(2, null, channels)); // 支付宝支付: its order string goes to the Alipay SDK
        click(pay.findViewById(R.id.rb_payment));
        // The Alipay path ends in the pay_failed toast in this environment; the wait covers the
        // request for its parameters, checked next.
        AppTestSupport.idleUntil(() -> pay.getString(R.string.pay_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppTestSupport.lastWith(backend, "alipay/createPayParam").contains("amount=20"));
        while (AppTestSupport.nextStarted() != null) { } // what the Alipay SDK opened on its way

        // Position 0, the balance channel, which goes through the order payment request instead.
        click(channels.getAdapter().getView(0, null, channels)); // 余额支付
        click(pay.findViewById(R.id.rb_payment));
        AppTestSupport.idleUntil(() -> AppTestSupport.last(backend, "api/v1/order/orderPayment") != null);
        String body = AppTestSupport.last(backend, "api/v1/order/orderPayment").body;
        // pay_type_id=1 is what this channel sends, together with the typed amount.
        assertTrue(body, body.contains("order_money=20") && body.contains("pay_type_id=1"));
        Activity paid = AppTestSupport.openNext();
        assertEquals(ACT_PaySuccess.class, paid.getClass());
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(paid.getWindow().getDecorView()).contains("¥20.00")); // its detail loads
        // The success page names the account the balance came from.
        assertTrue(AppTestSupport.texts(paid.getWindow().getDecorView()).contains("个人账户"));
    }

    @Test
    public void expenseApplicationGoesToTheLeader() throws Exception {
        Activity detail = openPushedOrder(null);
        click(AppTestSupport.reach(detail.findViewById(R.id.button_apply_expense)));
        Activity apply = AppTestSupport.openNext();
        assertEquals(ACT_Application.class, apply.getClass());
        // The leader's name is filled in by a request, so it is waited for before any submit.
        AppTestSupport.idleUntil(() -> "王五".equals(((TextView) apply.findViewById(R.id.tv_name)).getText().toString()));
        click(apply.findViewById(R.id.tv_submit));
        // Submitting without a price shows a toast equal to the price field's own hint.
        assertEquals(((TextView) apply.findViewById(R.id.et_price)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        ((TextView) apply.findViewById(R.id.et_price)).setText("600");
        ((TextView) apply.findViewById(R.id.et_reason)).setText("客户来访");
        // The type row opens a dialog whose list has no id used here, so findList searches its
        // decor view.
        click(apply.findViewById(R.id.layout_type));
        ListView types = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Item 0 with a null view and id 0: the list's item listener gets the position only.
        types.performItemClick(null, 0, 0);
        AppTestSupport.idleFor(100);
        // Item 0 is shown as apply_reason_one in the type field.
        assertEquals(apply.getString(R.string.apply_reason_one), ((TextView) apply.findViewById(R.id.tv_type)).getText().toString());
        click(apply.findViewById(R.id.tv_submit));
        AppTestSupport.idleUntil(() -> AppTestSupport.last(backend, "api/v1/apply/saveApplyOrder") != null);
        String body = AppTestSupport.last(backend, "api/v1/apply/saveApplyOrder").body;
        // The application carries the typed amount and cause, and audit_id=1003 as its auditor.
        assertTrue(body, body.contains("amount=600") && body.contains("audit_id=1003") && body.contains("cause=客户来访"));
        // The application screen finishes after the save.
        AppTestSupport.idleUntil(apply::isFinishing);
    }

    @Test
    public void reimbursementNeedsAnAmountThenIsSubmitted() throws Exception {
        // An order already in the backend's data, opened by id, so no booking is made and user
        // stays PHONE.
        Activity detail = openPushedOrder("9007");
        click(AppTestSupport.reach(detail.findViewById(R.id.button_upload)));
        Activity upload = AppTestSupport.openNext();
        assertEquals(ACT_PayUpload.class, upload.getClass());
        ((TextView) upload.findViewById(R.id.et_amount)).setText("");
        // The amount is cleared first, so this tap raises the missing-amount toast and sends
        // nothing.
        click(upload.findViewById(R.id.rb_payment));
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((TextView) upload.findViewById(R.id.et_amount)).setText("18");
        click(upload.findViewById(R.id.rb_payment));
        AppTestSupport.idleUntil(() -> "费用报销已经提交".equals(ShadowToast.getTextOfLatestToast()));
        // The reimbursement request carries the typed 18.
        assertTrue(AppTestSupport.last(backend, "api/v1/order/createOrderImage").body.contains("order_money=18"));

        // the approvals list a push (category 20) opens
        NotifyEntity push = new NotifyEntity();
        // A category 20 push with no order id opens the reimbursement list, started here from the
        // upload screen.
        push.setCategory(20);
        ActivityNavigator.openNotification(upload, push, true);
        Activity approvals = AppTestSupport.openNext();
        assertEquals(com.zendero.user.ui.reimbursement.ACT_Reimbursement.class, approvals.getClass());
        // The list loads the just-submitted 18 as ¥18.00 under the order's canteen.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(approvals.getWindow().getDecorView()).contains("¥18.00"));
        assertTrue(AppTestSupport.texts(approvals.getWindow().getDecorView()).contains("总部一号食堂"));
    }

    @Test
    public void invitationCardForTheBooking() throws Exception {
        Activity detail = openPushedOrder(null);
        click(AppTestSupport.reach(detail.findViewById(R.id.button_send_invitation)));
        Activity card = AppTestSupport.openNext();
        assertEquals(ACT_PictureInvitation.class, card.getClass());
        // the card's data (guest, restaurant, QR link) for this booking, then the templates to draw it on
        AppTestSupport.idleUntil(() -> AppTestSupport.last(backend, "api/v1/template/getTemplateList") != null);
        // The invitation data was asked for the booked order.
        assertTrue(AppTestSupport.last(backend, "api/v1/order/getInvitationByOrderId").query.contains("order_id=" + backend.lastMessage(PHONE).getString("orderId")));
        // the template's card page is drawn with the booking's host and restaurant
        AppTestSupport.idleUntil(() -> card.findViewById(R.id.tv_host) != null);
        // The host line ends with the invite_to_dinner text appended to the host.
        assertTrue(((TextView) card.findViewById(R.id.tv_host)).getText().toString().endsWith(card.getString(R.string.invite_to_dinner)));
        assertTrue(((TextView) card.findViewById(R.id.tv_restaurant_info)).getText().length() > 0);

        // sent to WeChat (on this phone), the card goes as its picture
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        // Registering a package with this name in the shadow package manager makes the app treat
        // WeChat as installed, so the share goes out instead of being refused.
        weChat.packageName = "com.tencent.mm";
        org.robolectric.Shadows.shadowOf(card.getPackageManager()).installPackage(weChat);
        // tv_right opens the share dialog; its WeChat friends entry is tapped directly.
        click(card.findViewById(R.id.tv_right));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_weixin_friends).performClick();
        android.content.Intent share;
        // Started intents are taken one by one and skipped until the first ACTION_SEND, which is
        // the share itself.
        while (!android.content.Intent.ACTION_SEND.equals((share = AppTestSupport.nextStarted()).getAction())) { }
        assertEquals("com.tencent.mm", share.getPackage());
        android.net.Uri picture = share.getParcelableExtra(android.content.Intent.EXTRA_STREAM);
        // The shared stream is a file on disk that holds the rendered picture, so its length is
        // over zero.
        assertTrue(new java.io.File(picture.getPath()).length() > 0);
    }

    @Test
    public void orderingDishesForAnOrderOfTheDataKeepsItsDishes() throws Exception {
        // the data's order 9005 (张三's, at 总部一号食堂: 凉拌黄瓜 x1, ¥6.00), its shop taking dishes (orderDishes 1, in a
        // copy of the data) so that its detail offers 点菜
        backend.stop();
        // Each pair is from-text, to-text: the shop entry gains orderDishes 1, so the detail
        // offers ordering dishes.
        backend = AppTestSupport.startBackend("\"shopLabel\": \"自助,快餐\", \"address\"", "\"shopLabel\": \"自助,快餐\", \"orderDishes\": 1, \"address\"");
        // Order 9005 belongs to this other user, so the login changes before openPushedOrder.
        user = "13800000001";
        Activity detail = openPushedOrder("9005");

        // 点菜: the cart holds the order's 凉拌黄瓜 (¥ 6.00); + on 宫保鸡丁 adds it, and 提交 sends both
        click(AppTestSupport.reach(detail.findViewById(R.id.button_order_dishes)));
        Activity dishes = AppTestSupport.openNext();
        AppTestSupport.idleUntil(() -> findText(dishes.getWindow().getDecorView(), "宫保鸡丁") != null);
        // The cart opens with the order's own dish, ¥ 6.00.
        assertEquals("¥ 6.00", ((TextView) dishes.findViewById(R.id.tv_shoppingPrise)).getText().toString());
        View row = findText(dishes.getWindow().getDecorView(), "宫保鸡丁");
        while (row.getParent() != dishes.findViewById(R.id.listView_right)) row = (View) row.getParent();
        click(AppTestSupport.reach(row.findViewById(R.id.tv_increase)));
        // Adding 宫保鸡丁 raises the total from 6.00 to 24.00, so that dish adds 18.00.
        assertEquals("¥ 24.00", ((TextView) dishes.findViewById(R.id.tv_shoppingPrise)).getText().toString());
        click(AppTestSupport.reach(dishes.findViewById(R.id.im_shopping_cart))); // the cart lists each dish once
        // Two dishes give two cart entries; the preloaded dish is not listed twice.
        assertEquals(2, ((ListView) dishes.findViewById(R.id.listView_menu)).getAdapter().getCount());
        // The second tap closes the cart before the submit button is reached.
        click(dishes.findViewById(R.id.im_shopping_cart));
        click(AppTestSupport.reach(dishes.findViewById(R.id.tv_submit)));
        AppTestSupport.idleUntil(dishes::isFinishing);
        String body = AppTestSupport.last(backend, "api/v1/menu/updateOrderMenu").body;
        // The order's existing dish 4013 comes first, then the added 4011, each with count 1, for
        // order 9005.
        assertTrue(body, body.contains("order_menu=[{\"menu_id\":\"4013\",\"num\":1},{\"menu_id\":\"4011\",\"num\":1}]")
                && body.contains("order_id=9005"));
    }
}
