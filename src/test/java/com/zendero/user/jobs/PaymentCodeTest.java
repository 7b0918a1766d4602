package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.newui.scan.ACT_ScanPaySuccess;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Pay at a shop's till with my payment QR code (home centre tab, ui.mine.FRA_PaymentCode). */
@RunWith(RobolectricTestRunner.class)
public class PaymentCodeTest {

    private BackendStub backend;
    private Activity home;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        // Reset before each test so the log-in below starts from a logged-out app and does not
        // depend on an earlier test.
        MyApplication.isLogin = false;
    }

    @After
    public void tearDown() {
        // Stays null if a test failed before logging in, so there is no tab to click.
        if (home != null) {
            home.findViewById(R.id.tab_home).performClick(); // leaving the tab stops the pay-status polling
        }
        backend.stop();
    }

    /** How often the app asked for the pay status of the code. */
    private long polled(String code) {
        return AppTestSupport.count(backend, "payservice/apppay/getPayStatus/" + code);
    }

    /** The text of the QR code the screen shows, read as a till's scanner reads it. */
    private static String shownCode(Activity home) throws Exception {
        // Throws while the view holds no decodable code yet; safeCode turns that into null.
        Bitmap b = ((BitmapDrawable) ((ImageView) home.findViewById(R.id.iv_square_code)).getDrawable()).getBitmap();
        // One int per pixel, for example 300 x 300 pixels gives 90,000 ints.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))), AppTestSupport.PURE).getText();
    }

    @Test
    public void pickTheCardThenTheTillChargesItsCode() throws Exception {
        home = AppTestSupport.logIn(backend, "13800000002");
        AppTestSupport.idleFor(500);
        home.findViewById(R.id.ll_scan).performClick();
        // the first account's code is shown and its pay status polled, unpaid so far: nothing opens
        AppTestSupport.idleUntil(() -> polled(safeCode(home)) >= 2);
        assertEquals("个人账户", ((TextView) home.findViewById(R.id.tv_payment_title)).getText().toString());
        String personal = shownCode(home);
        assertNull(AppTestSupport.nextStarted());
        assertEquals(View.GONE, home.findViewById(R.id.iv_arrow_left).getVisibility());
        // Brightness is a float, so it is compared within 0.001.
        assertEquals(1f, home.getWindow().getAttributes().screenBrightness, 0.001f); // the code at full brightness

        // pick the department card as the paying account: a new code for it
        home.findViewById(R.id.ll_meal_balance).performClick();
        AppTestSupport.pickPayType(ShadowDialog.getLatestDialog(), "研发部外勤卡");
        // The personal code stays on screen until the card's code arrives, so wait for a different
        // one.
        AppTestSupport.idleUntil(() -> safeCode(home) != null && !personal.equals(safeCode(home)));
        assertEquals("研发部外勤卡", ((TextView) home.findViewById(R.id.tv_payment_title)).getText().toString());
        // The dcuNum is matched by its prefix only, as the string has no closing quote.
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("payservice/apppay/qrCode/getPayCode")
                && r.body.contains("\"payType\":\"5\"") && r.body.contains("\"dcuNum\":\"DC0801")));

        // the till scans the code shown and charges 12.50 to the card: the poll sees it paid
        backend.chargePayCode(shownCode(home), 12.5, "301");
        Activity success = AppTestSupport.openNext();
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(success instanceof ACT_ScanPaySuccess);
        String texts = AppTestSupport.texts(success.getWindow().getDecorView());
        assertTrue(texts, texts.contains("12.50元"));
        assertTrue(texts, texts.contains("研发部外勤卡"));
        assertTrue(texts, texts.contains("总部一号食堂 ¥12.50"));

        // leaving the tab gives the screen its brightness back and stops the polling
        home.findViewById(R.id.tab_home).performClick();
        assertTrue(home.getWindow().getAttributes().screenBrightness < 1f);
        AppTestSupport.idleFor(1000);
        // Count after the last in-flight poll has landed, then wait 2.5 s: any further poll would
        // raise the count.
        AppTestSupport.idleUntil(AppTestSupport::settled); // the last polls sent have reached the till
        long polls = backend.requests().stream().filter(r -> r.path.contains("getPayStatus")).count();
        AppTestSupport.idleFor(2500);
        assertEquals(polls, backend.requests().stream().filter(r -> r.path.contains("getPayStatus")).count());
    }

    @Test
    public void offlineTheCachedCodeOfThePickedAccountIsShown() throws Exception {
        home = AppTestSupport.logIn(backend, "13800000002");
        home.findViewById(R.id.ll_scan).performClick();
        AppTestSupport.idleUntil(() -> polled(safeCode(home)) >= 1);
        String online = shownCode(home);

        // no network: back to the tab, the first cached code is shown, nothing is asked
        Shadows.shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.findViewById(R.id.tab_home).performClick();
        AppTestSupport.idleFor(100);
        home.findViewById(R.id.ll_scan).performClick();
        AppTestSupport.idleFor(1500);
        AppTestSupport.idleUntil(AppTestSupport::settled); // what was sent before going offline has arrived
        // Taken once the online traffic has settled; the equality below proves the offline switch
        // sent nothing.
        long asked = backend.requests().size();
        AppTestSupport.idleUntil(() -> safeCode(home) != null); // the code drawn in full
        String cached = shownCode(home);
        assertTrue(!cached.equals(online));

        home.findViewById(R.id.ll_meal_balance).performClick();
        AppTestSupport.pickPayType(ShadowDialog.getLatestDialog(), "研发部外勤卡");
        AppTestSupport.idleFor(1500);
        AppTestSupport.idleUntil(() -> safeCode(home) != null);
        String card = shownCode(home);
        assertTrue(!card.equals(cached));
        assertEquals(asked, backend.requests().size());
        // the till takes 45.00 from the card's code; the personal account's (35.50) could not pay it
        try {
            backend.chargePayCode(cached, 45, "301");
            throw new AssertionError("personal account paid 45");
        } catch (IllegalStateException refused) {
            assertEquals("个人账户余额不足", refused.getMessage());
        }
        backend.chargePayCode(card, 45, "301");
    }

    /**
     * Null instead of an exception, so the idleUntil conditions keep waiting rather than fail
     * while the code is still drawn.
     */
    private static String safeCode(Activity home) {
        try {
            return shownCode(home);
        } catch (Exception e) {
            return null;
        }
    }
}
