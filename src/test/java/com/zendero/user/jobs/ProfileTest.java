/*
 * Tests the profile screens under Robolectric with a stub backend. setUp logs a user in and opens
 * the Mine tab. Each avatar test opens the account info screen, then plays the gallery, camera,
 * permission system and crop app by answering the intents the screen started for a result.
 * answerCropAndUpload delivers the crop answer and waits for the upload and profile update it sets
 * off. The last test decodes the two QR codes shown for the user.
 */
package com.zendero.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zendero.stub.BackendStub;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.ui.mine.ACT_AccountInfo;
import com.zendero.user.ui.mine.ACT_MyCode;
import com.zendero.user.util.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/** The profile from the Mine header: avatar from gallery or camera, cropped and uploaded; my codes. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private BackendStub backend;
    private Activity home;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        // The login flag is static, so it is cleared before setUp logs in again.
        MyApplication.isLogin = false;
        // FileProvider caches each authority's roots in a static map: the roots of an earlier test's folders
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(
                android.support.v4.content.FileProvider.class, "sCache")).clear();
        home = AppTestSupport.logIn(backend, "13800000002");
        AppTestSupport.idleFor(500);
        // Opens the Mine tab, whose header holds the avatar and code buttons the tests click.
        home.findViewById(R.id.tab_set).performClick();
        // The Mine tab fetches the user's company account. Waiting for that request, then idling a
        // little longer, lets the header finish loading before any test taps it.
        AppTestSupport.idleUntil(() -> AppTestSupport.count(backend, "company/ctncompanyuseraccount/getUserAccountBySysUserId/1002") > 0);
        AppTestSupport.idleFor(500);
    }

    @After
    public void tearDown() {
        // Stops this test's stub so the next setUp starts a new one.
        backend.stop();
    }

    /**
     * Tapping the header avatar opens the account info screen; the class check fails early if some
     * other screen opened.
     */
    private Activity openAccountInfo() throws Exception {
        home.findViewById(R.id.iv_user_icon).performClick();
        Activity info = AppTestSupport.openNext();
        assertEquals(ACT_AccountInfo.class, info.getClass());
        return info;
    }

    /** What the QR code in the image view says. */
    private static String qrText(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // One ARGB int per pixel, read row by row with the bitmap width as stride; a 40 by 40
        // bitmap gives 1600 ints.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // The hybrid binarizer turns the luminance into black and white before the QR reader
        // decodes it.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), AppTestSupport.PURE).getText();
    }

    /** A small PNG picture. */
    private static byte[] picture() {
        // A 40 by 40 bitmap filled with one colour. Its PNG bytes serve as both the gallery file
        // and the crop output.
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the bytes.
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The next activity the screen started for a result with this action (the screen itself and others skipped). */
    private static ShadowActivity.IntentForResult startedForResult(Activity screen, String action) {
        ShadowActivity.IntentForResult next;
        // Each call removes the entry it returns, so entries skipped here, such as an earlier
        // permission request, cannot be read again.
        while ((next = shadowOf(screen).getNextStartedActivityForResult()) != null) {
            if (action.equals(next.intent.getAction())) return next;
        }
        // Reached once the queue is empty without a match.
        throw new AssertionError("nothing started for " + action);
    }

    /** Answers the crop the screen asked for, and waits for the upload and the profile update. */
    private void answerCropAndUpload(Activity info) throws Exception {
        ShadowActivity.IntentForResult crop = startedForResult(info, "com.android.camera.action.CROP");
        // the crop app's answer: the cropped picture, read back from where the screen asked for it
        Uri output = (Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Registers the PNG bytes under the output Uri, so when the screen reads the cropped file
        // through the content resolver it gets them.
        shadowOf(info.getContentResolver()).registerInputStream(output, new ByteArrayInputStream(picture()));
        // An empty result Intent is enough here, since the picture comes from the output Uri
        // registered above.
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // Waits until the success toast shows; the assertions after this call take that as the end
        // of both requests.
        AppTestSupport.idleUntil(() -> info.getString(R.string.update_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void avatarFromGalleryIsCroppedUploadedAndSaved() throws Exception {
        Activity info = openAccountInfo();
        String shown = AppTestSupport.texts(info.getWindow().getDecorView());
        assertTrue(shown, shown.contains("李四") && shown.contains("13800000002"));

        // With the read permission already granted, choosing the gallery starts the pick at once
        // rather than a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        info.findViewById(R.id.account_layout_avator).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the chooser is the gallery; the camera is item 0 in the other tests.
        shadowOf(chooser).clickOnItem(1);
        ShadowActivity.IntentForResult pick = startedForResult(info, Intent.ACTION_PICK);
        // 160 is the request code the screen uses for the gallery pick, and the result below is
        // delivered for that same request.
        assertEquals(160, pick.requestCode);
        // the gallery's answer: a picture file the user picked
        File picked = new File(info.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(picture());
        }
        // The picked file's Uri goes back as the result data, which leads the screen on to the
        // crop answered next.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        answerCropAndUpload(info);

        BackendStub.Request upload = AppTestSupport.last(backend, "admin/sys-file/upload");
        assertNotNull(upload);
        BackendStub.Request save = AppTestSupport.last(backend, "admin/ctn/updateUserLog");
        // The profile update carries the path the upload returned, which starts with /files/.
        assertTrue(save.body, save.body.contains("\"logUrl\":\"/files/"));
        assertEquals(info.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
        // the profile the server now gives back carries the uploaded picture
        assertTrue(com.zendero.user.newui.login.ACT_Login.getLocalUserEntity().getAvatar().startsWith("/files/"));
    }

    @Test
    public void avatarFromCameraAndDeniedPermission() throws Exception {
        Activity info = openAccountInfo();
        // without the camera permission the screen asks for it and starts nothing
        info.findViewById(R.id.account_layout_avator).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Robolectric records a permission request as a start for result with this action; 103 is
        // the code the screen gives it.
        assertEquals(103, startedForResult(info, "android.content.pm.action.REQUEST_PERMISSIONS").requestCode);
        AppTestSupport.idleFor(100);

        // With both the camera and storage permissions granted, the second try starts the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.account_layout_avator).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult camera = startedForResult(info, MediaStore.ACTION_IMAGE_CAPTURE);
        // the camera's answer: done (the photo is at the Uri the screen gave it)
        assertNotNull(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Null data is delivered, as a camera does when it writes its photo to the output Uri.
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
        answerCropAndUpload(info);
        // Exactly one upload, because the refused first try uploaded nothing.
        assertEquals(1, AppTestSupport.count(backend, "admin/sys-file/upload"));
        assertEquals(info.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void avatarFromCameraRightAfterThePermissionIsGranted() throws Exception {
        Activity info = openAccountInfo();
        info.findViewById(R.id.account_layout_avator).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult ask = startedForResult(info, "android.content.pm.action.REQUEST_PERMISSIONS");
        // the user allows the camera: the system answers the request
        String[] asked = ask.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // new int[n] is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every asked
        // permission is reported granted. The screen then starts the camera from this callback
        // with no second tap.
        info.onRequestPermissionsResult(ask.requestCode, asked, new int[asked.length]);
        ShadowActivity.IntentForResult camera = startedForResult(info, MediaStore.ACTION_IMAGE_CAPTURE);
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
        answerCropAndUpload(info);
        assertEquals(1, AppTestSupport.count(backend, "admin/sys-file/upload"));
    }

    @Test
    public void myCodesCarryTheCardNumberAndTheToken() throws Exception {
        // the "my code" dialog of the Mine header: the code the tills read, dcu_num from the server
        AppTestSupport.idleUntil(() -> {
            for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager().getFragments()) {
                if (f instanceof com.zendero.user.newui.home.FRA_Mine) {
                    return org.robolectric.util.ReflectionHelpers.getField(f, "dcuNum") != null;
                }
            }
            return false;
        });
        home.findViewById(R.id.tv_code).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's QR code is decoded and compared with the code expected for this user.
        assertEquals("U1002", qrText((ImageView) dialog.findViewById(R.id.iv_qr_code)));
        // Closes the dialog so the header avatar can be tapped next.
        dialog.findViewById(R.id.tv_confim).performClick();

        // account info -> my QR code: the user's name and company, and the code of the session
        Activity info = openAccountInfo();
        info.findViewById(R.id.account_layout_code).performClick();
        Activity code = AppTestSupport.openNext();
        assertEquals(ACT_MyCode.class, code.getClass());
        String shown = AppTestSupport.texts(code.getWindow().getDecorView());
        assertTrue(shown, shown.contains("李四") && shown.contains("示例科技有限公司"));
        // The my-code screen's QR code holds the session's access token as AppConstants keeps it
        // after login.
        assertEquals(AppConstants.ACCESS_TOKEN, qrText((ImageView) code.findViewById(R.id.code_im)));
    }
}
