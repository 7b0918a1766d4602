package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_MessageList;
import com.zendero.user.bean.MessageBean;
import com.zendero.user.ui.message.ACT_MessageList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The message centre reached from Mine; the unread dot; read, delete. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        // isLogin is static, so it is cleared so that every test starts logged out.
        MyApplication.isLogin = false;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Logs in, opens Mine and taps the message row; returns the message list once loaded. */
    private Activity openMessages(String phone, Activity[] homeOut) throws Exception {
        // 13800000001 is met by the privacy dialog at login, so it goes through the agreeing path.
        // Other phones log in directly.
        Activity home = "13800000001".equals(phone) ? logInAgreeingPrivacy(phone) : AppTestSupport.logIn(backend, phone);
        AppTestSupport.idleUntil(() -> org.robolectric.util.ReflectionHelpers.getField(home, "dataBean") != null); // the unread count Mine shows
        // Mine is opened only once dataBean is loaded, so the unread dot reflects the count.
        home.findViewById(R.id.tab_set).performClick();
        AppTestSupport.idleFor(500);
        if (homeOut != null) homeOut[0] = home;
        home.findViewById(R.id.ll_msg).performClick();
        Activity list = AppTestSupport.openNext();
        assertEquals(ACT_MessageList.class, list.getClass());
        // Loading is over when either the empty text shows or the adapter holds messages. Both
        // outcomes end the wait.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(list.getWindow().getDecorView()).contains(list.getString(R.string.message_empty))
                || !titles(list).isEmpty());
        AppTestSupport.idleFor(1000);
        return list;
    }

    /** AppTestSupport.logIn for a user who has not yet agreed to the privacy policy: agrees in the dialog. */
    private Activity logInAgreeingPrivacy(String phone) throws Exception {
        Activity login = Robolectric.buildActivity(com.zendero.user.newui.login.ACT_Login.class).setup().get();
        ((TextView) login.findViewById(R.id.login_et_phone)).setText(phone);
        login.findViewById(R.id.login_btn_code).performClick();
        AppTestSupport.idleUntil(() -> backend.smsCode(phone) != null);
        ((TextView) login.findViewById(R.id.login_et_msg_code)).setText(backend.smsCode(phone));
        login.findViewById(R.id.login_btn_login).performClick();
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        AppTestSupport.idleFor(5000);
        // The dialog's tv_confirm agrees to the policy. Login then goes on to the next screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        return AppTestSupport.openNext();
    }

    private static ADA_MessageList adapter(Activity list) {
        ListAdapter a = ((ListView) list.findViewById(R.id.restaurant_listView)).getAdapter();
        // A ListView with headers or footers wraps its adapter in a HeaderViewListAdapter.
        // Unwrapping it reaches ADA_MessageList in both cases.
        return (ADA_MessageList) (a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a);
    }

    private static List<String> titles(Activity list) {
        List<String> titles = new ArrayList<>();
        for (MessageBean.RecordsBean m : adapter(list).getItems()) titles.add(m.getTitle());
        return titles;
    }

    /** The list row showing this title, as the list's adapter makes it. */
    private static View row(Activity list, String title) {
        ADA_MessageList a = adapter(list);
        for (int i = 0; i < a.getCount(); i++) {
            // With a null convertView, getView builds a fresh row from the adapter's current data.
            // The row therefore reflects the data, not what is drawn. The method returns null when
            // no item has the title.
            if (title.equals(a.getItem(i).getTitle())) return a.getView(i, null, (ListView) list.findViewById(R.id.restaurant_listView));
        }
        return null;
    }

    @Test
    public void listShowsMessagesTapMarksReadDeleteRemoves() throws Exception {
        Activity[] home = new Activity[1];
        Activity list = openMessages("13800000001", home);
        // the Mine header shows the unread dot: two of the user's three messages are unread
        assertEquals(View.VISIBLE, home[0].findViewById(R.id.iv_msg_unread).getVisibility());
        assertEquals(Arrays.asList("系统通知", "餐补到账", "订单提醒"), titles(list));

        // tapping an unread message's title (the row holding it takes the tap) marks it read on the server and hides its dot
        View unread = row(list, "系统通知");
        assertEquals(View.VISIBLE, unread.findViewById(R.id.iv_msg_unread).getVisibility());
        ((View) AppTestSupport.findText(unread, "系统通知").getParent()).performClick();
        // 系统通知 is message 3, so marking it read names 3 in the path.
        AppTestSupport.idleUntil(() -> AppTestSupport.requested(backend, "basic/appbasic/setMessagesRead/3"));
        AppTestSupport.idleUntil(() -> row(list, "系统通知").findViewById(R.id.iv_msg_unread).getVisibility() == View.GONE);
        assertEquals(View.GONE, row(list, "系统通知").findViewById(R.id.iv_msg_unread).getVisibility());
        // tapping a read one sends nothing
        AppTestSupport.idleUntil(AppTestSupport::settled); // nothing sent earlier is still on its way
        // Requests still in flight were waited out above, so this count cannot grow from earlier
        // taps.
        int before = backend.requests().size();
        row(list, "餐补到账").findViewById(R.id.item_view).performClick();
        AppTestSupport.idleFor(500);
        assertEquals(before, backend.requests().size());

        // delete: the row's delete button, then the confirm dialog
        row(list, "订单提醒").findViewById(R.id.tv_delete_message).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confim).performClick();
        // 订单提醒 is message 1, and deleting it names 1 in the path.
        AppTestSupport.idleUntil(() -> AppTestSupport.requested(backend, "basic/appbasic/deleteBatchMessage/1"));
        AppTestSupport.idleUntil(() -> list.getString(R.string.clear_message_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(list.getString(R.string.clear_message_success), ShadowToast.getTextOfLatestToast());
        AppTestSupport.idleUntil(() -> titles(list).size() == 2);
        assertEquals(Arrays.asList("系统通知", "餐补到账"), titles(list));

        // 全部清空: after the confirm the list comes back empty from the server
        list.findViewById(R.id.tv_right).performClick();
        // In the clear-all dialog the right button is the confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_double_confirm_right).performClick();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(list.getWindow().getDecorView()).contains(list.getString(R.string.message_empty)));
    }

    @Test
    public void noMessagesShowsEmptyView() throws Exception {
        Activity[] home = new Activity[1];
        Activity list = openMessages("13800000002", home);
        // 13800000002 has no messages, so Mine shows no unread dot.
        assertEquals(View.GONE, home[0].findViewById(R.id.iv_msg_unread).getVisibility());
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(list.getWindow().getDecorView()).contains(list.getString(R.string.message_empty)));
    }
}
