/*
 * Tests scan-to-pay under Robolectric by setting a static camera frame on CaptureActivity: a
 * bitmap rendered from a ZXing QR code, which the scanner decodes as if the camera had seen it.
 * From there the flow runs through the shop pay page, the amount checks, the pay-type dialog and
 * the success page, and results are checked against the backend stub's recorded requests.
 * scanFromHome logs in, empties the started-activity queue, sets the frame and taps scan; tearDown
 * clears the frame so it cannot leak into a later test. Other tests cover refused amounts, the
 * older restaurant pay path, a frame without a code and the camera permission gate.
 */
package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.newui.home.ACT_Home;
import com.zendero.user.newui.scan.ACT_ScanPay;
import com.zendero.user.newui.scan.ACT_ScanPaySuccess;
import com.zendero.user.ui.payment.ACT_PayAmount;
import com.zendero.user.zxing.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Scan a shop window's QR code from the home screen, enter the amount, pick the account, pay. */
@RunWith(RobolectricTestRunner.class)
public class ScanPayTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        MyApplication.isLogin = false;
    }

    @After
    public void tearDown() {
        backend.stop();
        // cameraFrame is static, so leaving it set would feed the previous test's code to the next
        // scanner.
        CaptureActivity.cameraFrame = null;
    }

    /** What the camera sees: a QR code with the text, drawn black on white. */
    private static Bitmap qrFrame(String text) throws Exception {
        // 300x300 is the size asked for; the loops read the matrix's own width and height rather
        // than assuming 300.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        int[] px = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                // Row-major index y * width + x, the layout Bitmap.createBitmap expects; set
                // modules become opaque black and all others opaque white.
                px[y * m.getWidth() + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return Bitmap.createBitmap(px, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /** From home, the "scan shop" button with the window's code in front of the camera: the pay page. */
    private Activity scanFromHome(String text) throws Exception {
        Activity home = AppTestSupport.logIn(backend, "13800000002");
        AppTestSupport.idleFor(500);
        // Idling between polls lets activity starts still queued from login be recorded and
        // dropped, so the next start comes from the scan tap.
        while (AppTestSupport.nextStarted() != null) {
            AppTestSupport.idleFor(10);
        }
        // A null text leaves no frame at all, which is how frameWithoutCodeClosesScanner gets a
        // scan with nothing to decode.
        CaptureActivity.cameraFrame = text == null ? null : qrFrame(text);
        home.findViewById(R.id.ll_scan_shop).performClick();
        // Returns the activity started by the tap; the tests expect it to be the scanner, with the
        // pay page opened after it.
        return AppTestSupport.openNext();
    }

    @Test
    public void scanShopCodePayAmountFromCard() throws Exception {
        Activity capture = scanFromHome("301");
        assertTrue(capture instanceof CaptureActivity);
        Activity pay = AppTestSupport.openNext();
        assertTrue(pay instanceof ACT_ScanPay);
        // Once the code is decoded and the pay page opens, the scanner finishes itself.
        assertTrue(capture.isFinishing());
        assertEquals("向\"川湘小炒\"付款", ((TextView) pay.findViewById(R.id.tv_shop_name)).getText().toString());
        // payTypeList is read by reflection as a sign that the pay types' reply has arrived; the
        // extra idle lets the page finish handling it.
        AppTestSupport.idleUntil(() -> org.robolectric.util.ReflectionHelpers.getField(pay, "payTypeList") != null); // the pay types' reply
        AppTestSupport.idleFor(300);

        ((TextView) pay.findViewById(R.id.et_amount)).setText("23.5");
        pay.findViewById(R.id.tv_confirm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The amount typed as 23.5 is shown in the dialog with two decimals, 23.50.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_amount)).getText().toString().contains("23.50"));
        AppTestSupport.pickPayType(dialog, "研发部外勤卡");
        dialog.findViewById(R.id.tv_payment).performClick();

        Activity success = AppTestSupport.openNext();
        assertTrue(success instanceof ACT_ScanPaySuccess);
        // findFirst().get() throws if no scanPay request was recorded, which fails the test.
        BackendStub.Request paid = backend.requests().stream()
                .filter(r -> r.path.equals("payservice/apppay/pay/scanPay")).findFirst().get();
        // The amount goes to the server as typed (23.5), not in the dialog's two-decimal form.
        assertTrue(paid.body, paid.body.contains("\"orderMoney\":\"23.5\"") && paid.body.contains("\"payType\":\"5\"")
                && paid.body.contains("\"dcuNum\":\"DC0801"));
        String texts = AppTestSupport.texts(success.getWindow().getDecorView());
        assertTrue(texts, texts.contains("总部一号食堂 ¥23.50") && texts.contains("23.50元") && texts.contains("研发部外勤卡"));
        // done: back to the home screen
        success.findViewById(R.id.tv_confirm).performClick();
        // Tapping done opens home and finishes both the pay page and the success page.
        assertEquals(ACT_Home.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        assertTrue(pay.isFinishing() && success.isFinishing());
    }

    @Test
    public void emptyOrZeroAmountRefusedAndPaymentRefusals() throws Exception {
        scanFromHome("303");
        Activity pay = AppTestSupport.openNext();
        AppTestSupport.idleUntil(() -> org.robolectric.util.ReflectionHelpers.getField(pay, "payTypeList") != null); // the pay types' reply
        AppTestSupport.idleFor(300);
        // The latest dialog is kept so the later equality check proves that none of the refused
        // amounts opened a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        // The empty string, 0 and 0.00 are each refused with the same toast before any dialog
        // appears.
        for (String amount : new String[]{"", "0", "0.00"}) {
            ((TextView) pay.findViewById(R.id.et_amount)).setText(amount);
            pay.findViewById(R.id.tv_confirm).performClick();
            assertEquals("支付金额不能为空或0，请重新输入", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(before, ShadowDialog.getLatestDialog());

        // more than the personal account holds (35.50): the server refuses, the page stays
        ((TextView) pay.findViewById(R.id.et_amount)).setText("40");
        pay.findViewById(R.id.tv_confirm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.ListView types = dialog.findViewById(R.id.lv_pay_type);
        // getView builds row 0 straight from the adapter, so its text can be read without the list
        // laying it out.
        android.view.View first = types.getAdapter().getView(0, null, types); // the personal account shows its balance
        assertTrue(AppTestSupport.texts(first), AppTestSupport.texts(first).contains("个人账户\n余额：¥35.50"));
        dialog.findViewById(R.id.tv_payment).performClick();
        // The refusal comes from the server, so the test waits for the toast rather than checking
        // it at once.
        AppTestSupport.idleUntil(() -> "个人账户余额不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // WeChat cannot be chosen here
        AppTestSupport.pickPayType(dialog, "微信支付");
        assertEquals("第三方支付尚未开通，请选择其他支付方式！", ShadowToast.getTextOfLatestToast());
        // Neither refusal starts an activity or finishes the pay page.
        assertNull(AppTestSupport.nextStarted());
        assertTrue(!pay.isFinishing());
    }

    /** The old variant: the restaurant page's 买单, the amount, 去支付, DIA_Payment paid from the personal account. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void oldRestaurantPayFromPersonalAccount() throws Exception {
        Activity restaurant = AppTestSupport.pushedRestaurant(AppTestSupport.logIn(backend, "13800000002"));
        AppTestSupport.tap(AppTestSupport.reach(restaurant.findViewById(R.id.btn_check)));
        Activity pay = AppTestSupport.openNext();
        assertTrue(pay instanceof ACT_PayAmount);
        // Waits for the application forms' reply before filling the amount.
        AppTestSupport.idleUntil(AppTestSupport::settled); // the application forms' reply
        AppTestSupport.setText(pay, R.id.et_payment_amount, "12.5");
        AppTestSupport.tap(AppTestSupport.reach(pay.findViewById(R.id.rb_payment)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The pay types load after the dialog opens, so the list is polled until it has rows.
        AppTestSupport.idleUntil(() -> ((android.widget.ListView) dialog.findViewById(R.id.lv_pay_type)).getCount() > 0);
        // a third-party channel cannot be chosen here; the personal account is
        AppTestSupport.pickPayType(dialog, "微信支付");
        assertEquals("第三方支付尚未开通，请选择其他支付方式！", ShadowToast.getTextOfLatestToast());
        AppTestSupport.pickPayType(dialog, "个人账户");
        AppTestSupport.tap(AppTestSupport.reach(dialog.findViewById(R.id.tv_submit)));
        // The pay page finishes itself once payment succeeds, which is what this waits for.
        AppTestSupport.idleUntil(() -> pay.isFinishing());
        String paid = AppTestSupport.lastBody(backend, "api/v1/order/scanPayForMealAllowance");
        // This older endpoint takes a form-style body, with the amount sent as 12.50 in
        // two-decimal form.
        assertTrue(paid, paid.contains("pay_type_id=11") && paid.contains("pay_money=12.50") && paid.contains("shop_id=201"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void frameWithoutCodeClosesScanner() throws Exception {
        Activity capture = scanFromHome(null);
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast());
        assertTrue(capture.isFinishing());
        // With no code recognized the scanner closes before any shop lookup is requested.
        assertTrue(backend.requests().stream().noneMatch(r -> r.path.contains("getShopInfoByScan")));
    }

    @Test
    public void switchToScanFromMyPaymentCodeNeedsTheCamera() throws Exception {
        Activity home = AppTestSupport.logIn(backend, "13800000002");
        home.findViewById(R.id.ll_scan).performClick();
        // The payment code page is ready once its getPayCode request is recorded; the loop after
        // it drops any starts queued so far.
        AppTestSupport.idleUntil(() -> backend.requests().stream().anyMatch(r -> r.path.contains("qrCode/getPayCode")));
        while (AppTestSupport.nextStarted() != null) {
            AppTestSupport.idleFor(10);
        }
        // no camera permission: the app points to the settings, no scanner opens
        home.findViewById(R.id.rb_change_to_scan).performClick();
        // Without the camera permission the scan switch only shows this alert and starts nothing.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.texts(alert.getWindow().getDecorView()).contains("没有相机权限，请在设置中开启"));
        assertNull(AppTestSupport.nextStarted());
        alert.dismiss();
        AppTestSupport.idleFor(100);

        // Granting the permission through the shadow application lets the second tap open the
        // scanner.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity.cameraFrame = qrFrame("302");
        home.findViewById(R.id.rb_change_to_scan).performClick();
        assertTrue(AppTestSupport.openNext() instanceof CaptureActivity);
        Activity pay = AppTestSupport.openNext();
        assertEquals("向\"早点铺\"付款", ((TextView) pay.findViewById(R.id.tv_shop_name)).getText().toString());
        home.findViewById(R.id.tab_home).performClick(); // leaving the tab stops the pay-status polling
    }
}
