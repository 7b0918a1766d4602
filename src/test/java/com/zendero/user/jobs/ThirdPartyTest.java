/*
 * Checks the WeChat and Alipay paths on a Robolectric device where neither app is installed. The
 * pay page's JavaScript bridge is called directly through reflection, and the results are read
 * from toasts, the WebView's last loaded URL and the stored WeChat pay state. No backend stub is
 * started; the page is opened through ActivityNavigator with a localhost URL. A third test drives
 * the page's share sheet to its WeChat and SMS targets.
 */
package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.ui.payment.ACT_PayConfirm;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** WeChat and Alipay on a phone without their apps: a page's pay call hands its order on, and it stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static void js(WebView web, String name, Object... args) throws Exception {
        // The bridge is the object the WebView registered under the name Android, the same one a
        // page script sees as window.Android.
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            // Methods are matched by name and argument count only, so parameter types are left to
            // invoke; an exception thrown inside the bridge comes back wrapped by reflection.
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                m.setAccessible(true);
                m.invoke(bridge, args);
                return;
            }
        }
        throw new AssertionError("no bridge call " + name);
    }

    private WebView openPayPage() throws Exception {
        ActivityNavigator.openWebView(app, "支付", "http://localhost/pay", false);
        Activity page = AppTestSupport.openNext();
        return page.findViewById(R.id.web_common);
    }

    @Test
    public void pagePayWithoutWeChatOrAlipayAppStaysUnpaid() throws Exception {
        WebView web = openPayPage();
        js(web, "wxPay", "{\"appid\":\"wx1\",\"partnerid\":\"1900000109\",\"prepayid\":\"wx201410272009395522657a690389285100\","
                + "\"noncestr\":\"5K8264ILTKCH16CQ2502SI8ZNMTM67VS\",\"timestamp\":\"1412000000\",\"sign\":\"C380BEC2BFD727A4B6845133519F3AD6\"}");
        // The WeChat call stops at the install check with a toast and loads nothing back into the
        // page, so the last URL is still the pay page.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.getInstance().getApi().isWXAppInstalled());
        assertEquals("http://localhost/pay", shadowOf(web).getLastLoadedUrl());

        js(web, "aliPay", "app_id=2016&biz_content=%7B%22out_trade_no%22%3A%229001%22%2C%22total_amount%22%3A%2212.00%22%7D"
                + "&method=alipay.trade.app.pay&sign=abc");
        // The Alipay result reaches the page as a javascript: URL; it is polled because it arrives
        // after the call returns.
        AppTestSupport.idleUntil(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:"));
        assertEquals("javascript:AndroidPay('')", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void forgedWeChatPayResultIsNotTakenAsPaid() throws Exception {
        Intent fromWeChat = new Intent(app, WXPayEntryActivity.class);
        // The extras mimic a WeChat SDK reply with error code 0, handed to the entry activity
        // directly rather than coming from WeChat.
        fromWeChat.putExtra("_wxapi_command_type", 5);
        fromWeChat.putExtra("_wxapi_baseresp_errcode", 0);
        Activity result = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup().get();
        assertTrue(result.isFinishing());
        // The read's default is also 3, so the assertion holds when the key was never written or
        // still holds 3.
        assertEquals("3", new PreferenceHelper(app).getString(ACT_PayConfirm.WX_PAY_KEY, "3"));
    }

    @Test
    public void pageShareToWeChatWithoutTheAppOrBySms() throws Exception {
        WebView web = openPayPage();
        js(web, "share", "邀请你一起来点餐", 3);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.ll_weixin_friends).performClick();
        AppTestSupport.idleFor(100);
        // The toast joins a prefix with the note_weixin string, and choosing the target closes the
        // sheet.
        assertEquals("未安装" + app.getString(R.string.note_weixin), ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());

        js(web, "share", "邀请你一起来点餐", 3);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_sms).performClick();
        // The SMS choice starts an ACTION_SENDTO intent with the shared text under sms_body.
        Intent sms = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("邀请你一起来点餐", sms.getStringExtra("sms_body"));
    }
}
