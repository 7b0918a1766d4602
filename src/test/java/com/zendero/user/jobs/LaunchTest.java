/*
 * Robolectric tests of the launch flow. Each test builds the splash activity, idles 2500 ms, then
 * reads the next started intent to see whether the app went to the privacy page, to login or to
 * home. The path depends on two pieces of state the tests set: the static MyApplication.isLogin
 * flag and the "isFirstLogin" boolean preference. Every test starts a BackendStub through
 * AppTestSupport before it runs and stops it afterward.
 */
package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.newui.guide.ACT_Splash;
import com.zendero.user.newui.home.ACT_Home;
import com.zendero.user.newui.home.ACT_PrivacyPolicy;
import com.zendero.user.newui.login.ACT_Login;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Launch, privacy page on first run, then login; a logged-in user goes straight home. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        // isLogin is static, so a true value left by an earlier test in the same JVM would send
        // the splash straight home.
        MyApplication.isLogin = false;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void firstRunShowsPrivacyPageThenLogin() throws Exception {
        // setup() takes the splash through create, start and resume. The idle that follows lets
        // its pending navigation run before the started intent is read.
        Robolectric.buildActivity(ACT_Splash.class).setup();
        AppTestSupport.idleFor(2500);
        Intent privacy = AppTestSupport.nextStarted();
        assertEquals(ACT_PrivacyPolicy.class.getName(), privacy.getComponent().getClassName());
        // The extra is a string, so it is compared with "0" rather than with a boolean.
        assertEquals("0", privacy.getStringExtra("isFirstLogin"));

        Activity page = AppTestSupport.open(privacy);
        // Closing the first-run privacy page with iv_delete is what leads on to login.
        page.findViewById(com.zendero.user.R.id.iv_delete).performClick();
        assertEquals(ACT_Login.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void backOnPrivacyPageAlsoGoesToLogin() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ACT_PrivacyPolicy.class);
        intent.putExtra("isFirstLogin", "0");
        Activity page = AppTestSupport.open(intent);
        // The back key is delivered straight to onKeyUp, so only the activity's own key-up
        // handling is exercised.
        page.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(ACT_Login.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void afterTheFirstRunsPrivacyPageALoggedInUserGoesHome() throws Exception {
        Robolectric.buildActivity(ACT_Splash.class).setup();
        AppTestSupport.idleFor(2500);
        // Closing the first-run privacy page here lets the second splash launch below take the
        // later-run path.
        AppTestSupport.open(AppTestSupport.nextStarted()).findViewById(com.zendero.user.R.id.iv_delete).performClick();
        assertEquals(ACT_Login.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());

        MyApplication.isLogin = true; // as MyApplication restores a stored user at a later start
        Robolectric.buildActivity(ACT_Splash.class).setup();
        AppTestSupport.idleFor(2500);
        assertEquals(ACT_Home.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void laterRunGoesToLoginOrHome() throws Exception {
        // Marking the first run as done in the preferences makes the splash skip the privacy page.
        new PreferenceHelper(RuntimeEnvironment.getApplication()).putBoolean("isFirstLogin", true);
        Robolectric.buildActivity(ACT_Splash.class).setup();
        AppTestSupport.idleFor(2500);
        assertEquals(ACT_Login.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());

        MyApplication.isLogin = true;
        Robolectric.buildActivity(ACT_Splash.class).setup();
        AppTestSupport.idleFor(2500);
        assertEquals(ACT_Home.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        // After home nothing else is queued, so each of the two splash launches started just one
        // activity.
        assertNull(AppTestSupport.nextStarted());
    }
}
