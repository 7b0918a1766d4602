/*
 * Robolectric tests of the login screens against a BackendStub: SMS login, first-login privacy
 * consent, password login, the forced change of a default password, and resetting a forgotten
 * password. Each test drives the views through AppTestSupport (setText, tap, idleUntil). It then
 * checks toasts, the next started activity or service, the stored user from
 * ACT_Login.getLocalUserEntity, and the request bodies the stub logged. SMS codes are read back
 * from the stub with smsCode once the code request has been idled through. The last test deletes
 * the stored user rows, because the app's database outlives the test's application.
 */
package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zendero.framework.library.common.util.EncodeUtil;
import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.newui.home.ACT_Home;
import com.zendero.user.newui.home.ACT_UserAgreement;
import com.zendero.user.newui.login.ACT_ForgetPassword;
import com.zendero.user.newui.login.FRA_ModifyByAuthCode;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.newui.login.ACT_ModifyPassword;
import com.zendero.user.newui.login.ACT_PasswordLogin;
import com.zendero.user.service.QrCodeService;
import com.zendero.user.util.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in with phone + SMS code, and with account + password (forced change, forgot password). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        // Resets the static login flag so that a login in an earlier test cannot leak into this
        // one.
        MyApplication.isLogin = false;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void smsLoginStoresTokenSetsPushAliasAndOpensHome() throws Exception {
        // logIn returns the activity the login ends on, which is asserted below to be home.
        Activity home = AppTestSupport.logIn(backend, "13800000002");

        assertTrue(home instanceof ACT_Home);
        NewUserEntity user = ACT_Login.getLocalUserEntity();
        assertEquals("13800000002", user.getPhone());
        assertTrue(MyApplication.isLogin);
        // The token kept with the stored user and the token in AppConstants must be the same
        // value.
        assertEquals(user.getAccess_token(), AppConstants.ACCESS_TOKEN);
        // The push alias is the encoded user id, read back from the private preferences file named
        // here.
        assertEquals(EncodeUtil.encode(String.valueOf(user.getUser_id())),
                app().getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).getString("alias", null));
        // getNextStartedService pops the earliest started service that has not yet been taken, so
        // QrCodeService must be the first service the login started.
        assertEquals(QrCodeService.class.getName(),
                shadowOf(app()).getNextStartedService().getComponent().getClassName());
        // The stub's log entry for the SMS token call names this phone.
        assertTrue(AppTestSupport.logged(backend, "auth/mobile/token/sms").contains("SMS@13800000002"));
    }

    @Test
    public void firstLoginNeedsPrivacyConsentBeforeTheCodeLogsIn() throws Exception {
        // Unlike ...0002 in the test above, this phone gets a consent dialog after the code is
        // entered instead of going home.
        Activity login = Robolectric.buildActivity(ACT_Login.class).setup().get();
        AppTestSupport.setText(login, R.id.login_et_phone, "13800000001");
        AppTestSupport.tap(login, R.id.login_btn_code);
        // The code request is asynchronous, so the test waits until the stub has issued a code
        // before typing it.
        AppTestSupport.idleUntil(() -> backend.smsCode("13800000001") != null);
        AppTestSupport.setText(login, R.id.login_et_msg_code, backend.smsCode("13800000001"));
        AppTestSupport.tap(login, R.id.login_btn_login);

        AppTestSupport.idleUntil(() -> shown(R.id.tv_confirm) != null);
        // Until consent is given no activity has been started, so a valid code alone does not log
        // this phone in.
        assertNull(AppTestSupport.nextStarted());
        AppTestSupport.idleFor(5000);
        shown(R.id.tv_confirm).findViewById(R.id.tv_confirm).performClick();

        assertTrue(AppTestSupport.openNext() instanceof ACT_Home);
        // Confirming records consent on the server for this phone and then opens home.
        assertTrue(AppTestSupport.logged(backend, "api/v1/privacyPolicy/createPrivacyPolicy").contains("13800000001"));
        assertEquals("13800000001", ACT_Login.getLocalUserEntity().getPhone());
    }

    @Test
    public void smsLoginRefusesEmptyOrMalformedPhoneAndCode() throws Exception {
        Activity login = Robolectric.buildActivity(ACT_Login.class).setup().get();
        AppTestSupport.tap(login, R.id.login_btn_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits is one short of an eleven-digit mobile number, so the format message replaces
        // the empty-phone one.
        AppTestSupport.setText(login, R.id.login_et_phone, "1380000000");
        AppTestSupport.tap(login, R.id.login_btn_code);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // The login button checks the phone before the code, so the same phone message repeats
        // even though no code was typed.
        AppTestSupport.tap(login, R.id.login_btn_login);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        AppTestSupport.setText(login, R.id.login_et_phone, "13800000002");
        AppTestSupport.tap(login, R.id.login_btn_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // "12ab" is refused locally as a malformed code, before any request is sent.
        AppTestSupport.setText(login, R.id.login_et_msg_code, "12ab");
        AppTestSupport.tap(login, R.id.login_btn_login);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        // the server's refusals: an unregistered phone gets no code; a code it did not send does not log in
        AppTestSupport.setText(login, R.id.login_et_phone, "13900000000");
        AppTestSupport.tap(login, R.id.login_btn_code);
        AppTestSupport.idleUntil(() -> "手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.setText(login, R.id.login_et_phone, "13800000002");
        // "000000" passes the local format check and reaches the server, where it is refused.
        AppTestSupport.setText(login, R.id.login_et_msg_code, "000000");
        AppTestSupport.tap(login, R.id.login_btn_login);
        AppTestSupport.idleUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        // Neither server refusal logs the user in or starts a screen.
        assertFalse(MyApplication.isLogin);
        assertNull(AppTestSupport.nextStarted());
    }

    @Test
    public void defaultPasswordForcesAChangeThenHome() throws Exception {
        Activity login = Robolectric.buildActivity(ACT_Login.class).setup().get();
        AppTestSupport.tap(login, R.id.tv_password_login);
        Activity password = AppTestSupport.openNext();
        assertTrue(password instanceof ACT_PasswordLogin);

        // 123456 is this user's default password. A successful login with it shows the
        // change-password dialog instead of opening home.
        passwordLogin(password, "13800000001", "123456");
        AppTestSupport.idleUntil(() -> shown(R.id.tv_double_confirm_right) != null);
        // The user already counts as logged in while the change prompt is showing.
        assertTrue(MyApplication.isLogin);
        shown(R.id.tv_double_confirm_right).findViewById(R.id.tv_double_confirm_right).performClick();
        Activity modify = AppTestSupport.openNext();
        assertTrue(modify instanceof ACT_ModifyPassword);
        // The short idle lets the modify screen build its pages before its fields are filled.
        AppTestSupport.idleFor(100);

        AppTestSupport.setText(modify, R.id.et_old_password, "123456");
        // "abcdefg" fails the local rule, whose message comes from the password_regular resource.
        // "Abc12345x" then passes and is sent.
        AppTestSupport.setText(modify, R.id.et_password, "abcdefg");
        AppTestSupport.tap(modify, R.id.tv_reset_password);
        assertEquals(modify.getString(R.string.password_regular), ShadowToast.getTextOfLatestToast());
        AppTestSupport.setText(modify, R.id.et_password, "Abc12345x");
        AppTestSupport.tap(modify, R.id.tv_reset_password);
        AppTestSupport.idleUntil(() -> "密码重置成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ACT_Home.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        // The update request carries the new password as newpassword1.
        assertTrue(AppTestSupport.logged(backend, "admin/user/updatePassWord").contains("\"newpassword1\":\"Abc12345x\""));
    }

    @Test
    public void passwordLoginRulesWrongPasswordAndForgotPassword() throws Exception {
        Activity password = Robolectric.buildActivity(ACT_PasswordLogin.class).setup().get();
        // The checks run in order: empty user name, then empty password, then length. "12345" has
        // five characters, one short of the minimum of six named in the message.
        passwordLogin(password, "", "");
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        passwordLogin(password, "13800000002", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        passwordLogin(password, "13800000002", "12345");
        assertEquals("密码须由6-20位数字、字母或符号组成", ShadowToast.getTextOfLatestToast());
        // A well-formed but wrong password reaches the server and is refused there, leaving the
        // user logged out.
        passwordLogin(password, "13800000002", "Wrong999");
        AppTestSupport.idleUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyApplication.isLogin);

        // 忘记密码: phone, SMS code and a new password reset it; the new one then logs in straight to home
        AppTestSupport.nextStarted(); // the camera permission request ACT_PasswordLogin makes at start
        // On the password screen login_btn_code opens the forgot-password screen.
        AppTestSupport.tap(password, R.id.login_btn_code);
        Activity forget = AppTestSupport.openNext();
        assertTrue(forget instanceof ACT_ForgetPassword);
        AppTestSupport.setText(forget, R.id.et_phone, "13800000002");
        AppTestSupport.tap(forget, R.id.login_btn_code);
        AppTestSupport.idleUntil(() -> backend.smsCode("13800000002") != null);
        AppTestSupport.setText(forget, R.id.et_auth_code, backend.smsCode("13800000002"));
        AppTestSupport.setText(forget, R.id.et_password, "Xyz12345");
        AppTestSupport.tap(forget, R.id.tv_reset_password);
        AppTestSupport.idleUntil(() -> "密码重置成功！".equals(ShadowToast.getTextOfLatestToast()));
        // A successful reset finishes the forgot screen and returns to the password screen that is
        // still open underneath.
        assertTrue(forget.isFinishing());

        // The password screen still holds the old field values; passwordLogin overwrites both
        // fields and ticks consent again.
        passwordLogin(password, "13800000002", "Xyz12345");
        assertTrue(AppTestSupport.openNext() instanceof ACT_Home);
        assertEquals("13800000002", ACT_Login.getLocalUserEntity().getPhone());
        // A non-default password logs in with no forced-change dialog.
        assertNull(shown(R.id.tv_double_confirm_right));
    }

    @Test
    public void userAgreementOpensFromTheSmsLogin() throws Exception {
        Activity login = Robolectric.buildActivity(ACT_Login.class).setup().get();
        AppTestSupport.tap(login, R.id.tv_user_protocol);
        assertEquals(ACT_UserAgreement.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void passwordChangedBySmsCodeIsRememberedForTheNextLogin() throws Exception {
        Activity password = Robolectric.buildActivity(ACT_PasswordLogin.class).setup().get();
        AppTestSupport.nextStarted(); // the camera permission request ACT_PasswordLogin makes at start
        ((CheckBox) password.findViewById(R.id.cb_remember_password)).setChecked(true);
        // Remember-password is on for this login. The next screen later shows the reset password,
        // not 123456.
        passwordLogin(password, "13800000001", "123456");
        AppTestSupport.idleUntil(() -> shown(R.id.tv_double_confirm_right) != null);
        shown(R.id.tv_double_confirm_right).findViewById(R.id.tv_double_confirm_right).performClick();
        Activity modify = AppTestSupport.openNext();
        assertTrue(modify instanceof ACT_ModifyPassword);
        ((android.support.v4.view.ViewPager) modify.findViewById(R.id.vp_my_order)).setCurrentItem(1);
        // Page 1 of vp_my_order is the reset by SMS code; the idle lets that fragment build its
        // view.
        AppTestSupport.idleFor(100);
        View byCode = null;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) modify).getSupportFragmentManager().getFragments()) {
            // The fragment is found by its type among all the attached fragments. If none matches,
            // byCode stays null and the next line throws.
            if (f instanceof FRA_ModifyByAuthCode) byCode = f.getView();
        }
        ((TextView) byCode.findViewById(R.id.et_phone)).setText("13800000001");
        AppTestSupport.tap(byCode.findViewById(R.id.login_btn_code));
        AppTestSupport.idleUntil(() -> backend.smsCode("13800000001") != null);
        ((TextView) byCode.findViewById(R.id.et_auth_code)).setText(backend.smsCode("13800000001"));
        AppTestSupport.tap(byCode.findViewById(R.id.tv_reset_password));
        // With the phone and code filled in but no password, the reset is refused locally.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) byCode.findViewById(R.id.et_password)).setText("Lunch@2024");
        AppTestSupport.tap(byCode.findViewById(R.id.tv_reset_password));
        AppTestSupport.idleUntil(() -> "密码重置成功！".equals(ShadowToast.getTextOfLatestToast()));

        // the next login finds the new password filled in as typed, and it logs in
        MyApplication.isLogin = false;
        // On this screen login_et_msg_code is the password field, so the remembered password is
        // read back from it.
        Activity next = Robolectric.buildActivity(ACT_PasswordLogin.class).setup().get();
        assertEquals("Lunch@2024", ((TextView) next.findViewById(R.id.login_et_msg_code)).getText().toString());
        ((CheckBox) next.findViewById(R.id.cb_agree)).setChecked(true);
        AppTestSupport.tap(next, R.id.login_btn_login);
        // The test waits on the static flag rather than on a started activity.
        AppTestSupport.idleUntil(() -> MyApplication.isLogin);
        // the app's database outlives this test's application in the JVM: a later password login of this phone
        // (which keeps the rows it finds) would take this test's token
        MyApplication.initDataBase().deleteAll(NewUserEntity.class);
    }

    /**
     * Fills both fields, ticks the agreement box on every call, and taps login. It returns without
     * idling, so callers wait for the toast or dialog themselves.
     */
    private static void passwordLogin(Activity screen, String phone, String password) {
        AppTestSupport.setText(screen, R.id.login_et_phone, phone);
        AppTestSupport.setText(screen, R.id.login_et_msg_code, password);
        ((CheckBox) screen.findViewById(R.id.cb_agree)).setChecked(true);
        AppTestSupport.tap(screen, R.id.login_btn_login);
    }

    /** The dialog on screen that holds the view, or null. */
    private static Dialog shown(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked, so an earlier dialog that is still showing is not
        // found.
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog : null;
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
