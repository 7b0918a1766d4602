/*
 * Glide bitmap transformation that cuts the centred square out of an image and draws it as an
 * anti-aliased circle on a square bitmap, taken from Glide's pool when one is available. The
 * requested output size is ignored; the result's side equals the source's shorter side.
 */
package com.zendero.user.widgets.StickyHeaderListView.GildeImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CircleCropTransform extends BitmapTransformation {
    public CircleCropTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return cropCircle(pool, toTransform);
    }

    private static android.graphics.Bitmap cropCircle(BitmapPool pool, android.graphics.Bitmap source) {
        if (source == null)
            return null;

        // Example: a 300x200 source gives size 200, x 50 and y 0, so the middle 200x200 region is
        // kept.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        android.graphics.Bitmap squared = android.graphics.Bitmap.createBitmap(source, x, y, size, size);

        // Reuse a pooled ARGB_8888 bitmap of the square size if one exists, otherwise allocate a
        // new one.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The circle's centre and radius are both half the side, so it touches all four edges of
        // the square.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    /**
     * Using the class name as the id makes every instance count as the same transformation in
     * Glide's cache keys.
     */
    @Override
    public String getId() {
        return getClass().getName();
    }
}
