package com.zendero.user.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.zendero.framework.library.common.log.Logger;

import java.util.Hashtable;

/**
 * @Description 二维码、条形码生成工具类
 */
public final class QrCodeUtil {

    /**
     * Opaque ARGB colours; alpha is 0xFF, so the bitmap has no transparent pixels.
     */
    private static final int BLACK = 0xFF000000;
    private static final int WHITE = 0xFFFFFFFF;
    /**
     * Side in pixels of the QR code when the caller gives none.
     */
    private static final int DEFAULT_SIZE = 500;

    public static Bitmap createQrCode(String content) {
        return createQrCode(content, DEFAULT_SIZE);
    }

    /**
     * Black on white QR code of size x size pixels, UTF-8; null when the content is empty or cannot
     * be encoded.
     */
    public static Bitmap createQrCode(String content, int size) {
        // Level M is enough here because nothing is drawn over a plain code.
        return encode(content, BarcodeFormat.QR_CODE, size, size, ErrorCorrectionLevel.M);
    }

    /**
     * QR code with the logo drawn in the middle at a fifth of the code's side. The higher error
     * correction level H keeps the code readable under the logo. A null logo gives the plain code.
     */
    public static Bitmap createQrCodeWithLogo(String content, int size, Bitmap logo) {
        Bitmap qrCode = encode(content, BarcodeFormat.QR_CODE, size, size, ErrorCorrectionLevel.H);
        if (qrCode == null || logo == null || logo.getWidth() <= 0 || logo.getHeight() <= 0) {
            return qrCode;
        }
        // The logo side comes from the requested size, but the centring uses the real bitmap size.
        // Example: size 500 gives a 100 px logo from 200 to 300.
        int logoSize = size / 5;
        int left = (qrCode.getWidth() - logoSize) / 2;
        int top = (qrCode.getHeight() - logoSize) / 2;
        // createBitmap with a config returns a mutable bitmap, so the logo is drawn into the code
        // itself.
        Canvas canvas = new Canvas(qrCode);
        // A null source rect scales the whole logo into the square, so a non-square logo is
        // stretched.
        canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        return qrCode;
    }

    /**
     * CODE_128 bar code of width x height pixels; null when the content is empty or cannot be
     * encoded.
     */
    public static Bitmap createBarCode(String content, int width, int height) {
        return encode(content, BarcodeFormat.CODE_128, width, height, null);
    }

    private static Bitmap encode(String content, BarcodeFormat format, int width, int height,
                                 ErrorCorrectionLevel level) {
        // Empty content or a non-positive size returns null before the encoder is called.
        if (content == null || content.length() == 0 || width <= 0 || height <= 0) {
            return null;
        }
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        // Without this hint, content that is not ASCII is not encoded as UTF-8.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A quiet zone of 1, narrower than the library default, so the code fills more of the
        // bitmap.
        hints.put(EncodeHintType.MARGIN, 1);
        // Only QR codes get a level. CODE_128 has no error correction setting.
        if (level != null) {
            hints.put(EncodeHintType.ERROR_CORRECTION, level);
        }
        try {
            BitMatrix bitMatrix = new MultiFormatWriter().encode(content, format, width, height, hints);
            // The matrix can be larger than requested when the content needs more modules than
            // there are pixels, so the bitmap can exceed width x height.
            int matrixWidth = bitMatrix.getWidth();
            int matrixHeight = bitMatrix.getHeight();
            int[] pixels = new int[matrixWidth * matrixHeight];
            for (int y = 0; y < matrixHeight; y++) {
                for (int x = 0; x < matrixWidth; x++) {
                    // Row-major index: pixel (x, y) is at y * width + x.
                    pixels[y * matrixWidth + x] = bitMatrix.get(x, y) ? BLACK : WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            Logger.e(e.toString());
            return null;
        }
    }
}
