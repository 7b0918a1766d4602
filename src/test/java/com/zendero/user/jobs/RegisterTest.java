/*
 * Drives registration through the real screens under Robolectric against a BackendStub started
 * fresh for each test. The first test goes from login to register to the company-name page and
 * completes the registration. It then checks the toast, that all three screens finish, the saved
 * token and what the server received, and tries the same phone again. The second test walks the
 * on-screen checks on phone and code, then a code the server rejects. toCompanyName fills phone
 * and code and returns the screen opened next; it relies on the backend recording each SMS code it
 * issues.
 */
package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.ui.login.ACT_Register;
import com.zendero.user.ui.mine.ACT_UpdateOrganizationName;
import com.zendero.user.util.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Register from the login screen (ACT_Register -> ACT_UpdateOrganizationName): phone, code, company. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Used for both the first registration and the repeat attempt in the same test, so the second
     * attempt meets the account the first one created.
     */
    private static final String PHONE = "13900000009";
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        // A new backend per test keeps each test's accounts, codes and logged requests apart;
        // tearDown stops it.
        backend = AppTestSupport.startBackend();
        // isLogin is static and outlives a test, so it is reset here; the first test later waits
        // for it to turn true.
        MyApplication.isLogin = false;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void registerMakesTheAccountAndLogsIn() throws Exception {
        Activity login = Robolectric.buildActivity(ACT_Login.class).setup().get();
        AppTestSupport.tap(login, R.id.register);
        Activity register = AppTestSupport.openNext();
        assertTrue(register instanceof ACT_Register);

        Activity company = toCompanyName(register, PHONE, null);
        assertTrue(company instanceof ACT_UpdateOrganizationName);
        AppTestSupport.tap(company, R.id.tv_right);
        // Saving with the name still empty must produce the empty-name toast instead of
        // registering.
        assertEquals(company.getString(R.string.organization_name_empty), ShadowToast.getTextOfLatestToast());
        AppTestSupport.setText(company, R.id.et_name, "示例科技有限公司");
        AppTestSupport.tap(company, R.id.tv_right);
        // Registration completes asynchronously; the static login flag turning true is the signal
        // that the server answered and the session was stored.
        AppTestSupport.idleUntil(() -> MyApplication.isLogin);

        assertEquals(company.getString(R.string.register_finish), ShadowToast.getTextOfLatestToast());
        // The whole chain (company page, register page and login) must close itself on success.
        assertTrue(company.isFinishing() && register.isFinishing() && login.isFinishing());
        String token = AppConstants.ACCESS_TOKEN;
        // The "DataTitle" preference holds the access token passed through StringUtils.encode, so
        // encoded forms are compared.
        assertEquals(StringUtils.encode(token), new PreferenceHelper(RuntimeEnvironment.getApplication()).getString("DataTitle"));
        // logged returns the text of the recorded registerUser call; it doubles as the assertion
        // message, so a failure shows what was sent.
        String sent = AppTestSupport.logged(backend, "api/v1/user/registerUser");
        assertTrue(sent, sent.contains("phone=" + PHONE) && sent.contains("company_name=示例科技有限公司"));

        // the account now exists: registering the phone again is refused
        Activity again = Robolectric.buildActivity(ACT_Register.class).setup().get();
        AppTestSupport.setText(again, R.id.register_et_phone, PHONE);
        AppTestSupport.tap(again, R.id.register_btn_code);
        // The refusal only arrives after the code request reaches the server, so the test waits
        // for the toast rather than asserting at once.
        AppTestSupport.idleUntil(() -> "手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registerRefusesEmptyOrMalformedPhoneAndAWrongCode() throws Exception {
        Activity register = Robolectric.buildActivity(ACT_Register.class).setup().get();
        AppTestSupport.tap(register, R.id.register_btn_code);
        // These first checks happen without a network call, so each toast is asserted straight
        // after the tap.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits, one fewer than PHONE, so the phone-format check rejects it.
        AppTestSupport.setText(register, R.id.register_et_phone, "2390000000");
        AppTestSupport.tap(register, R.id.register_btn_code);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        AppTestSupport.setText(register, R.id.register_et_phone, PHONE);
        // A valid phone but no code entered: next is refused on the spot.
        AppTestSupport.tap(register, R.id.rb_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // a code the server did not send: the check fails and the company page does not open
        AppTestSupport.tap(register, R.id.register_btn_code);
        // Waiting until the backend has issued a code means "000000" is compared against a real,
        // different code.
        AppTestSupport.idleUntil(() -> backend.smsCode(PHONE) != null);
        AppTestSupport.setText(register, R.id.register_et_msg_code, "000000");
        AppTestSupport.tap(register, R.id.rb_next);
        AppTestSupport.idleUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        // A null from nextStarted shows that no screen was launched after the failed check.
        assertNull(AppTestSupport.nextStarted());
    }

    /** Phone, code sent by the stand-in (or the code given), next: the company-name page. */
    private Activity toCompanyName(Activity register, String phone, String code) throws Exception {
        AppTestSupport.setText(register, R.id.register_et_phone, phone);
        AppTestSupport.tap(register, R.id.register_btn_code);
        // The code exists in the backend only once the send-code request has been handled, so the
        // field cannot be filled before then.
        AppTestSupport.idleUntil(() -> backend.smsCode(phone) != null);
        // A null code means using the one the backend issued; passing a code lets a caller force a
        // different one.
        AppTestSupport.setText(register, R.id.register_et_msg_code, code != null ? code : backend.smsCode(phone));
        AppTestSupport.tap(register, R.id.rb_next);
        return AppTestSupport.openNext();
    }
}
