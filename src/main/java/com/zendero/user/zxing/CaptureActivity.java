package com.zendero.user.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.ScanShopResult;
import com.zendero.user.newui.scan.ACT_ScanPay;
import com.zendero.user.presenter.impl.ScanShopPresenter;
import com.zendero.user.view.ScanShopCallback;

/**
 * Scans a shop's QR code: decodes the camera frame with ZXing, submits the text to the server and
 * opens the pay page (ACT_ScanPay, "DataBean") for the shop it names. A frame without a code, or a
 * failed request, is shown in a toast and the scanner closes.
 * <p>
 * The camera is a stand-in here: the frame is the bitmap put in {@link #cameraFrame}.
 */
public class CaptureActivity extends Activity implements ScanShopCallback {
    /** The frame the camera stand-in delivers. */
    public static volatile Bitmap cameraFrame;

    private ScanShopPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setGravity(Gravity.CENTER);
        hint.setText("将二维码放入框内，即可自动扫描");
        setContentView(hint);
        presenter = new ScanShopPresenter(this, this);
        // Decoding runs once, in onCreate on the main thread. A later frame needs a new launch.
        String text = decode(cameraFrame);
        // With no frame or no code, the scanner shows a toast and closes without calling the
        // server.
        if (text == null) {
            ToastUtil.show(this, "未识别到二维码", false);
            finish();
        } else {
            presenter.onTextScanned(text);
        }
    }

    /** The text of the QR code (or barcode) in the frame, or null when there is none. */
    static String decode(Bitmap frame) {
        if (frame == null) {
            return null;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        // One ARGB int per pixel, with stride equal to width so rows are packed. For example, 640
        // x 480 gives 307200 ints.
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            // MultiFormatReader tries every format it knows, so a barcode's text is submitted just
            // like a QR code's.
            Result result = new MultiFormatReader().decode(bitmap);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    @Override
    public void showScanShop(ScanShopResult data) {
        Intent intent = new Intent(this, ACT_ScanPay.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("DataBean", data);
        intent.putExtras(bundle);
        startActivity(intent);
        // Closing after starting the pay page keeps Back from returning to the scanner.
        finish();
    }

    @Override
    public void showMessage(String message) {
        // Unlike a failure or an error, a message leaves the scanner open.
        ToastUtil.show(this, message, false);
    }

    @Override
    public void showFailure(String message) {
        ToastUtil.show(this, message, false);
        finish();
    }

    @Override
    public void showError(ApiError error) {
        // A null error still closes the scanner, with no toast.
        if (error != null) {
            ToastUtil.show(this, error.getMessage(), false);
        }
        finish();
    }
}
