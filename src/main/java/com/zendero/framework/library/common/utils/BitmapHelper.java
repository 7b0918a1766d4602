package com.zendero.framework.library.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap decoding with less memory than setImageResource (RGB_565).
 */
public class BitmapHelper {

    private BitmapHelper() {
    }

    /**
     * Decodes the drawable resource as an RGB_565 bitmap; null when it cannot be decoded.
     */
    public static Bitmap readBitmap(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha. A 1000×1000 image takes
        // about 2 MB, not 4.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // Decoded at the resource's stored pixel size, without density scaling.
        InputStream stream = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(stream, null, options);
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                // nothing to do
            }
        }
    }
}
