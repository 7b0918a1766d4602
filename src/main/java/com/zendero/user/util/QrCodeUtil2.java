/*
 * Encodes a string as a UTF-8 QR code bitmap of the requested square size and trims its blank
 * margin. ZXing's MultiFormatWriter produces a BitMatrix; set modules become opaque black and all
 * other pixels stay 0, which in ARGB_8888 is fully transparent.
 */
package com.zendero.user.util;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

/**
 * 二维码生成工具类
 */
public final class QrCodeUtil2 {

    private static final int BLACK = 0xFF000000;
    private static final int WHITE = 0;

    public static Bitmap createQrCode(String content, int qrCodeSize) throws WriterException {
        Hashtable<EncodeHintType, String> hints = new Hashtable<>();
        // 指定字符编码为“utf-8”
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // 生成矩阵
        BitMatrix bitMatrix = new MultiFormatWriter()
                .encode(content, BarcodeFormat.QR_CODE, qrCodeSize, qrCodeSize, hints);
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        int left = 0, top = 0;
        boolean firstEnter = false;
        int[] pixels = new int[width * height];
        // The scan is row by row, so the first set module found is the top-left corner of the
        // symbol.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (bitMatrix.get(x, y)) {
                    pixels[y * width + x] = BLACK;
                    //获取了有效数据起点坐标
                    if (!firstEnter) {
                        left = x;
                        top = y;
                        Log.d("createQRCode", "x y = "+x+" "+ y);
                    }
                    firstEnter = true;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        //进一步的裁剪,去除周边空白
        if (left > 0) {
            left += 0;
            top += 0;
            //确保假设起点坐标不对,也不让裁剪出错
            if (left >= 0 && top >= 0) {
                // Assumes equal margins on both sides: a 300-pixel matrix whose first module is at
                // (20, 20) becomes a 260 by 260 crop starting there.
                bitmap = Bitmap.createBitmap(bitmap, left, top, width - left * 2, height - top * 2);
            }
        }
        return bitmap;
    }
}
