/*
 * Exercises the old home screen and the screens reached from its tabs and its Mine list, each test
 * against a fresh backend stub. Most tests enter through openOldHome. It logs in, waits until the
 * stored user record exists, and then uses reflection to build the update download's notification
 * and open the last intent saved in its PendingIntent. The private helpers act as a user would:
 * findText searches visible views depth-first, tap clicks the nearest clickable ancestor of a
 * text, scrollTo scrolls the Mine list until a row is laid out, and type commits text through the
 * field's input connection. Two tests set up state first: the organization test builds its
 * activity directly, and the map test runs the launcher with a simulated location fix before
 * opening the home.
 */
package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.ui.billing.ACT_BillManage;
import com.zendero.user.ui.department.ACT_DepartmentAccount;
import com.zendero.user.ui.department.ACT_OpenCard;
import com.zendero.user.ui.home.ACT_Home;
import com.zendero.user.ui.home.FRA_Category;
import com.zendero.user.ui.home.FRA_Order;
import com.zendero.user.ui.home.FRA_MineList;
import com.zendero.user.ui.login.ACT_Login;
import com.zendero.user.ui.mine.ACT_AboutUs;
import com.zendero.user.ui.organization.ACT_CreateOrganization;
import com.zendero.user.util.ApkUpdater;
import com.zendero.user.util.UserPrivilege;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * The old home (ui.home.ACT_Home), which the update download's notification (util.ApkUpdater) opens,
 * its tabs and its server-driven Mine list: invoices, categories, old Mine, PLUS.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OldUiHomeTest {

    /**
     * The default user's phone number; some tests log in with other numbers.
     */
    private static final String PHONE = "13800000002";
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

    /**
     * Returns the first TextView, in child order, whose whole text equals the given text, or null.
     * Any subtree that is INVISIBLE or GONE is skipped entirely.
     */
    private static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text the way a finger would: the nearest view that listens for clicks takes it. */
    private static void tap(Activity screen, String text) {
        View v = findText(screen.getWindow().getDecorView(), text);
        // The text doubles as the failure message, so a failed tap names what could not be found.
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        AppTestSupport.idleFor(100);
    }

    /** Scrolls the Mine list until the row with this text is laid out. */
    private static void scrollTo(Activity home, String text) {
        android.support.v7.widget.RecyclerView list = home.findViewById(R.id.content_listView);
        // Each failed check in the predicate scrolls 300 px further, so rows lower in the list get
        // laid out on later checks.
        AppTestSupport.idleUntil(() -> {
            if (findText(home.getWindow().getDecorView(), text) != null) return true;
            list.scrollBy(0, 300);
            return false;
        });
    }

    private Activity openOldHome() throws Exception {
        return openOldHome(PHONE);
    }

    /** Logs in, then taps the update download's notification, which opens the old home. */
    private Activity openOldHome(String phone) throws Exception {
        AppTestSupport.logInAgreed(backend, phone);
        // the old screens read their user from the UserEntity that UserPrivilege.refreshUserInfo stores
        UserPrivilege.refreshUserInfo();
        // The user refresh completes asynchronously, and the old screens would find no user if
        // they opened before it was stored.
        AppTestSupport.idleUntil(() -> ACT_Login.loadCurrentUser() != null);
        // The notification is built as the updater builds it, with id 1 and a title and text; only
        // its pendingIntent field is used.
        Constructor<ApkUpdater.DownloadNotification> make =
                ApkUpdater.DownloadNotification.class.getDeclaredConstructor(int.class, String.class, String.class);
        make.setAccessible(true);
        Field tapIntent = ApkUpdater.DownloadNotification.class.getDeclaredField("pendingIntent");
        tapIntent.setAccessible(true);
        // A PendingIntent can hold several intents, and the last one saved is the screen that ends
        // up on top, so that is the one opened. For example, with [A, B] saved, B is opened.
        Intent[] intents = shadowOf((PendingIntent) tapIntent.get(make.newInstance(1, "下载", "新版本"))).getSavedIntents();
        Activity home = AppTestSupport.open(intents[intents.length - 1]);
        assertEquals(ACT_Home.class, home.getClass());
        // The Mine tab is built from server data, so its label appearing shows that the tabs have
        // arrived.
        AppTestSupport.idleUntil(() -> findText(home.getWindow().getDecorView(), "我的") != null);
        return home;
    }

    @Test
    public void oldHomeBuildsItsTabsFromTheServerAndSwitchesThem() throws Exception {
        ACT_Home home = (ACT_Home) openOldHome();
        assertTrue(AppTestSupport.requested(backend, "api/v1/layout/getLayoutObject"));
        // The tab labels come from the layout request checked just above.
        String tabs = AppTestSupport.texts(home.findViewById(R.id.recyclerView));
        assertTrue(tabs, tabs.contains("首页") && tabs.contains("订单"));
        assertTrue(AppTestSupport.requested(backend, "api/v1/user/getUserCoupon")); // the red envelope state
        // the user's red envelope is opened once; then the icon goes
        AppTestSupport.idleUntil(() -> home.findViewById(R.id.im_redEnvelope).getVisibility() == View.VISIBLE);
        AppTestSupport.tap(home, R.id.im_redEnvelope);
        Dialog envelope = ShadowDialog.getLatestDialog();
        AppTestSupport.tap(envelope.findViewById(R.id.iv_grab));
        // The grab is answered asynchronously, and the amount must show in the dialog before the
        // icon is expected to disappear.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(envelope.getWindow().getDecorView()).contains("8.88"));
        AppTestSupport.idleUntil(() -> home.findViewById(R.id.im_redEnvelope).getVisibility() == View.GONE);
        tap(home, "订单");
        assertTrue(home.getCurrentFragment() instanceof FRA_Order);
        // the category tab lists the server's categories, each with its classifications; a tap checks one
        tap(home, "分类");
        assertTrue(home.getCurrentFragment() instanceof FRA_Category);
        ListView left = home.findViewById(R.id.listView_Left);
        // Categories load asynchronously; the left list is not read until a known one shows.
        AppTestSupport.idleUntil(() -> findText(left, "快餐简餐") != null);
        // texts joins the shown texts with newlines, so this checks five right-hand entries next
        // to each other in exactly this order, including the repeated name.
        assertTrue(AppTestSupport.texts(home.findViewById(R.id.listView_right)).contains("川湘菜\n粤菜\n快餐简餐\n快餐简餐\n面馆"));
        // Selection is shown only by background colour: transparent before the click, white after
        // it, while another category stays transparent.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) findText(left, "快餐简餐").getBackground()).getColor());
        // Position 1 and id 1 are passed as the list's item-click arguments for this row.
        left.performItemClick(findText(left, "快餐简餐"), 1, 1);
        AppTestSupport.idleFor(100);
        assertEquals(Color.WHITE, ((ColorDrawable) findText(left, "快餐简餐").getBackground()).getColor());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) findText(left, "中式正餐").getBackground()).getColor());
        tap(home, "我的");
        assertTrue(home.getCurrentFragment() instanceof FRA_MineList);
    }

    @Test
    public void oldMineListsTheServerRowsAndOpensAboutUs() throws Exception {
        ACT_Home home = (ACT_Home) openOldHome();
        tap(home, "我的");
        // the header shows the old user record (name, company) the server sent
        AppTestSupport.idleUntil(() -> findText(home.getWindow().getDecorView(), "示例科技有限公司") != null);
        assertNotNull(findText(home.getWindow().getDecorView(), "李四"));
        // the user's points: their sum in the header, their rows in 我的积分
        assertEquals("35", ((TextView) home.findViewById(R.id.mine_tv_point)).getText().toString());
        AppTestSupport.tap(home, R.id.layout_point);
        Activity points = AppTestSupport.openNext();
        AppTestSupport.idleUntil(() -> findText(points.getWindow().getDecorView(), "订单评价") != null);
        // Finishing the points screen returns the home to the front before the list is scrolled.
        points.finish();
        // About us sits below the first screenful of rows, so the list is scrolled to it before
        // the tap.
        scrollTo(home, home.getString(R.string.about_us));
        tap(home, home.getString(R.string.about_us));
        Activity about = AppTestSupport.openNext();
        assertEquals(ACT_AboutUs.class, about.getClass());
    }

    @Test
    public void myEvaluationsListTheUsersEvaluation() throws Exception {
        ACT_Home home = (ACT_Home) openOldHome("13800000001");
        tap(home, "我的");
        // findViewById returns null until the Mine rows exist, so the test waits for the
        // evaluations row.
        AppTestSupport.idleUntil(() -> home.findViewById(R.id.layout_evalute) != null);
        AppTestSupport.tap(home, R.id.layout_evalute);
        Activity evaluations = AppTestSupport.openNext();
        AppTestSupport.idleUntil(() -> findText(evaluations.getWindow().getDecorView(), "包子很香") != null);
    }

    /** 部门补贴余额 for a department without a card opens one, with a colleague chosen on it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void deptSubsidyOpensACardForADepartmentWithoutOne() throws Exception {
        ACT_Home home = (ACT_Home) openOldHome("13800000004");
        tap(home, "我的");
        String balance = home.getString(R.string.dept_subsidy_balance);
        scrollTo(home, balance);
        // The tap's outcome depends on the card info, so the test waits both for that request and
        // for pending work to settle before tapping.
        AppTestSupport.idleUntil(() -> AppTestSupport.requested(backend, "api/v1/deptCard/getUserCardInfo") && AppTestSupport.settled());
        tap(home, balance);
        Dialog reminder = ShadowDialog.getLatestDialog(); // DIA_WarmReminder: no card yet
        assertTrue(reminder != null && reminder.isShowing());
        // Whitespace around the button text is trimmed before the comparison.
        assertEquals(home.getString(R.string.open_card), AppTestSupport.texts(reminder.findViewById(R.id.tv_open_card)).trim());
        AppTestSupport.tap(reminder.findViewById(R.id.tv_open_card));
        Activity open = AppTestSupport.openNext();
        assertEquals(ACT_OpenCard.class, open.getClass());
        AppTestSupport.idleUntil(() -> AppTestSupport.requested(backend, "api/v1/deptCard/getDeptUserList") && AppTestSupport.settled());
        // the department's members to choose from (not 暂无人员); the colleague is chosen
        assertEquals("请选择", ((TextView) open.findViewById(R.id.tv_choose_members)).getText().toString());
        AppTestSupport.tap(AppTestSupport.reach(open.findViewById(R.id.tv_choose_members)));
        Dialog choose = ShadowDialog.getLatestDialog();
        String offered = AppTestSupport.texts(choose.getWindow().getDecorView());
        assertTrue(offered, offered.contains("钱七"));
        // Picks the member row by its shown name, then saves the choice.
        AppTestSupport.tap(AppTestSupport.row(choose.findViewById(R.id.rv_members), "钱七"));
        AppTestSupport.tap(choose.findViewById(R.id.tv_save));
        assertEquals("已选1人", ((TextView) open.findViewById(R.id.tv_choose_members)).getText().toString());
        AppTestSupport.tap(AppTestSupport.reach(open.findViewById(R.id.tv_confirm)));
        // The open-card screen finishing is what shows that the create call has returned.
        AppTestSupport.idleUntil(open::isFinishing);
        assertEquals(open.getString(R.string.open_card_success), ShadowToast.getTextOfLatestToast());
        String sent = AppTestSupport.lastBody(backend, "api/v1/deptCard/createDeptCard");
        // The member chosen in the dialog is sent in the JSON body as a quoted string id.
        assertTrue(sent, sent.contains("\"userId\":\"1005\""));
        // back on the old Mine (event 1015 took the home to its first tab), the user is the new card's admin:
        // the row opens the card's account
        int asked = AppTestSupport.count(backend, "api/v1/deptCard/getUserCardInfo");
        tap(home, "我的");
        scrollTo(home, balance);
        AppTestSupport.idleUntil(() -> AppTestSupport.count(backend, "api/v1/deptCard/getUserCardInfo") > asked && AppTestSupport.settled());
        tap(home, balance);
        Activity account = AppTestSupport.openNext();
        assertEquals(ACT_DepartmentAccount.class, account.getClass());
        assertTrue(AppTestSupport.screen(account).contains("员工管理"));
    }

    @Test
    public void invoiceTitlesFromTheOldMine() throws Exception {
        ACT_Home home = (ACT_Home) openOldHome();
        tap(home, "我的");
        scrollTo(home, home.getString(R.string.bill_infor));
        tap(home, home.getString(R.string.bill_infor));
        Activity bills = AppTestSupport.openNext();
        assertEquals(ACT_BillManage.class, bills.getClass());
        // The title list loads before its add button is used.
        AppTestSupport.idleUntil(() -> AppTestSupport.requested(backend, "api/v1/invoice/getInvoiceInformationByUserId"));
        // a new title: the form asks for the title, then the typed one is saved and the list opened again shows it
        AppTestSupport.tap(bills, R.id.btn_submit);
        Activity form = AppTestSupport.openNext();
        AppTestSupport.tap(form, R.id.btn_submit);
        assertEquals("请输入发票抬头", ShadowToast.getTextOfLatestToast());
        // Filled through the input connection rather than setText, the way the keyboard delivers
        // text.
        type(form.findViewById(R.id.tv_bill_title), "李四个人抬头");
        type(form.findViewById(R.id.tv_bill_payer_id), "91110000MA00000002");
        AppTestSupport.tap(form, R.id.btn_submit);
        AppTestSupport.idleUntil(form::isFinishing);
        // Finishing the list means the next tap opens a new list that loads its titles again.
        bills.finish();
        tap(home, home.getString(R.string.bill_infor));
        Activity again = AppTestSupport.openNext();
        // The saved title must be present in the freshly loaded list.
        AppTestSupport.idleUntil(() -> findText(again.getWindow().getDecorView(), "李四个人抬头") != null);
    }

    /** Types the text into the field as the keyboard does, through the field's input connection. */
    private static void type(View field, String text) {
        // The field takes focus first, as it would before a keyboard sends text. A cursor position
        // of 1 puts the cursor after the inserted text.
        field.requestFocus();
        field.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText(text, 1);
    }

    @Test
    public void favouriteShopShowsInMyCollection() throws Exception {
        ACT_Home home = (ACT_Home) openOldHome();
        // Opens the pushed restaurant from the home that is already logged in.
        Activity restaurant = AppTestSupport.pushedRestaurant(home);
        AppTestSupport.tap(restaurant, R.id.im_title_collection);
        // Favouriting is confirmed by a toast that arrives asynchronously.
        AppTestSupport.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        restaurant.finish();
        tap(home, "我的");
        scrollTo(home, home.getString(R.string.my_collection));
        tap(home, home.getString(R.string.my_collection));
        Activity collection = AppTestSupport.openNext();
        AppTestSupport.idleUntil(() -> findText(collection.getWindow().getDecorView(), "总部一号食堂") != null);
    }

    @Test
    public void plusFromTheOldMineHeader() throws Exception {
        ACT_Home home = (ACT_Home) openOldHome();
        tap(home, "我的");
        // The PLUS icon exists only after the Mine header has been built.
        AppTestSupport.idleUntil(() -> home.findViewById(R.id.im_plus_a) != null);
        home.findViewById(R.id.im_plus_a).performClick();
        // The click asks for the user's PLUS membership before anything opens, so the test waits
        // for that request and then takes the screen it started.
        AppTestSupport.idleUntil(() -> AppTestSupport.requested(backend, "api/v1/plus/getPlusMember"));
        Activity plus = AppTestSupport.openNext();
        // not a member yet: the PLUS offer page (ACT_Common type 6); buying goes through the unpaid channels
        assertEquals(com.zendero.user.ui.mine.ACT_Common.class, plus.getClass());
        assertTrue(AppTestSupport.texts(plus.getWindow().getDecorView()).contains("开通PLUS会员可享权益"));
    }

    /** Nothing in the app opens the organization screens (unreached); the create form still works when built. */
    @Test
    public void createOrganizationChecksTheFormThenSendsIt() throws Exception {
        // Only logs in; the activity is built directly with Robolectric instead of being reached
        // through the app.
        AppTestSupport.logIn(backend, PHONE);
        Activity create = Robolectric.buildActivity(ACT_CreateOrganization.class).setup().get();
        ((TextView) create.findViewById(R.id.tv_organization_name)).setText("");
        create.findViewById(R.id.tv_create_org).performClick();
        AppTestSupport.idleFor(100);
        // The empty-name toast is the please_write_note string followed by the organization name
        // title.
        assertEquals(create.getString(R.string.please_write_note) + create.getString(R.string.organization_name_title),
                ShadowToast.getTextOfLatestToast());
        ((TextView) create.findViewById(R.id.tv_organization_name)).setText("示例新公司");
        ((TextView) create.findViewById(R.id.tv_bill_title)).setText("示例新公司");
        ((TextView) create.findViewById(R.id.tv_bill_taker)).setText("李四");
        ((TextView) create.findViewById(R.id.tv_contacts_phone)).setText(PHONE);
        ((TextView) create.findViewById(R.id.tv_bill_address)).setText("示例市科技园路 2 号");
        create.findViewById(R.id.tv_create_org).performClick();
        AppTestSupport.idleUntil(() -> AppTestSupport.requested(backend, "api/v1/company/createCompany"));
        // Keeps the last matching request, if several were sent; the wait above ensures there is
        // at least one.
        String sent = "";
        for (BackendStub.Request r : backend.requests()) {
            if (r.path.equals("api/v1/company/createCompany")) sent = r.toString();
        }
        assertTrue(sent, sent.contains("示例新公司") && sent.contains("李四"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theMapFinderOpensAtThePositionTheStartFound() throws Exception {
        // the launcher locates once (the phone allows it and has a fix), then moves on
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Granting fine location lets the launcher ask for a location at all.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(com.zendero.user.newui.guide.ACT_Splash.class).setup();
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.3);
        fix.setTime(System.currentTimeMillis());
        // Delivers the fix to the location manager's listeners, as a device would report one.
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Gives the launcher time to take the fix and move on.
        AppTestSupport.idleFor(2500);
        // Drains every start the launcher made, so that the later openNext calls see only starts
        // from the home.
        while (AppTestSupport.nextStarted() != null) { }

        ACT_Home home = (ACT_Home) openOldHome();
        tap(home, "分类");
        // The map button sits in the category fragment's own view, not in the home's layout.
        home.getCurrentFragment().getView().findViewById(R.id.iv_right).performClick();
        Activity map = AppTestSupport.openNext();
        assertEquals(com.zendero.user.ui.restaurant.ACT_MapFindRestaurant.class, map.getClass());
        AppTestSupport.idleFor(500);
        assertTrue(AppTestSupport.screen(map).contains("搜索"));
        // the map starts from the fix the launcher stored (it asks for the canteens around it once a city is chosen)
        assertEquals("39.9", com.zendero.user.util.DbQueryUtil.findAppPosition().getLat());
        // the map is shown; 缩小 zooms it out; the search row opens the search
        com.amap.api.maps.TextureMapView mapView = AppTestSupport.reach(map.findViewById(R.id.map));
        // The zoom is read before shrinking, so the expected value is relative. For example, 15
        // should become 14.
        float zoom = mapView.getMap().getCameraPosition().zoom;
        AppTestSupport.tap(AppTestSupport.reach(map.findViewById(R.id.im_shrink)));
        // A tolerance of 0.01 allows for float rounding in the camera position.
        assertEquals(zoom - 1, mapView.getMap().getCameraPosition().zoom, 0.01);
        AppTestSupport.tap(AppTestSupport.reach(map.findViewById(R.id.layout_search)));
        // The search row should open the restaurant search screen.
        assertEquals(com.zendero.user.ui.search.ACT_RestaurantSearch.class, AppTestSupport.openNext().getClass());
    }
}
