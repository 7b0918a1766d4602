/*
 * A Glide transformation that first center-crops an image through the CenterCrop superclass and
 * then masks it to a rectangle whose rounded corners are chosen by CornerType. The radius is given
 * in dp and converted to pixels once, with the system display density. roundBitmap draws the
 * cropped bitmap through a BitmapShader filled into a path built by applyCorners and
 * drawRoundRect, so pixels outside the rounded corners are not drawn. getId, equals and hashCode
 * all derive from radius and corner type.
 */
package com.zendero.user.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Rounded corner of conversion
 */

public class RoundedCornersTransform extends com.bumptech.glide.load.resource.bitmap.CenterCrop {


    private static final int VERSION = 1;
    /**
     * getId extends this with radius and corner type, for example ID + ".10.0.ALL".
     */
    private static final String ID = "com.zendero.userGlideRoundedCornersTransform." + VERSION;

    private float radius = 0f;
    private CornerType cornerType;

    public RoundedCornersTransform(Context context) {
        // Defaults to a 5 dp radius on all four corners.
        this(context, 5, CornerType.ALL);
    }

    public RoundedCornersTransform(Context context, int dp) {
        this(context, dp, CornerType.ALL);
    }

    public RoundedCornersTransform(Context context, float dp, CornerType cornerType) {
        super(context);
        // Example: density 2.0 and 5 dp give a radius of 10 px. The system resources are used, not
        // the passed context.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first, so the corners are rounded at the final output size.
        Bitmap transform = super.transform(pool, toTransform, outWidth, outHeight);
        return roundBitmap(pool, transform);
    }

    /***
     * 图片的四个角趋势
     * @param pool
     * @param source
     * @return
     */
    private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        // A null result from the crop passes through unchanged.
        if (source == null) return null;

        int width = source.getWidth();
        int height = source.getHeight();
        // A pooled bitmap of the same size is reused when available; otherwise a new one is
        // allocated.
        Bitmap inBitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

        if (inBitmap == null) {
            inBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        //从inPutBitmap设置输入到inBitmap
        Canvas canvas = new Canvas(inBitmap);

        Paint paint = new Paint();
        // The canvas matches the source size, so the shader maps source pixels one to one, and
        // CLAMP only matters at the edges.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        Path path = new Path();
        // A fresh path is built on every call, so shapes from earlier calls never accumulate.
        applyCorners(canvas, paint, path, width, height);
        return inBitmap;
    }

    /***
     * 渲染四个角
     * @param canvas
     * @param paint
     * @param path
     */
    private void applyCorners(Canvas canvas, Paint paint, Path path, int w, int h) {
        // Each radii array holds four x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left; TOP, for example, sets only the first two pairs.
        switch (cornerType) {
            case ALL:
                drawRoundRect(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, canvas, paint, path, w, h);
                break;
            case TOP_LEFT:
                drawRoundRect(new float[]{radius, radius, 0, 0, 0, 0, 0, 0}, canvas, paint, path, w, h);
                break;
            case TOP_RIGHT:
                drawRoundRect(new float[]{0, 0, radius, radius, 0, 0, 0, 0}, canvas, paint, path, w, h);
                break;
            case BOTTOM_LEFT:
                drawRoundRect(new float[]{0, 0, 0, 0, 0, 0, radius, radius}, canvas, paint, path, w, h);
                break;
            case BOTTOM_RIGHT:
                drawRoundRect(new float[]{0, 0, 0, 0, radius, radius, 0, 0}, canvas, paint, path, w, h);
                break;
            case TOP:
                drawRoundRect(new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, canvas, paint, path, w, h);
                break;
            case BOTTOM:
                drawRoundRect(new float[]{0, 0, 0, 0, radius, radius, radius, radius}, canvas, paint, path, w, h);
                break;
            case LEFT:
                drawRoundRect(new float[]{radius, radius, 0, 0, 0, 0, radius, radius}, canvas, paint, path, w, h);
                break;
            case RIGHT:
                drawRoundRect(new float[]{0, 0, radius, radius, radius, radius, 0, 0}, canvas, paint, path, w, h);
                break;
            case TOP_LEFT_BOTTOM_RIGHT:
                drawRoundRect(new float[]{radius, radius, 0, 0, radius, radius, 0, 0}, canvas, paint, path, w, h);
                break;
            case TOP_RIGHT_BOTTOM_LEFT:
                drawRoundRect(new float[]{0, 0, radius, radius, 0, 0, radius, radius}, canvas, paint, path, w, h);
                break;
            case TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT:
                drawRoundRect(new float[]{radius, radius, radius, radius, radius, radius, 0, 0}, canvas, paint, path, w, h);
                break;
            case TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT:
                drawRoundRect(new float[]{0, 0, radius, radius, radius, radius, radius, radius}, canvas, paint, path, w, h);
                break;
            default:
                throw new RuntimeException("RoundedCorners type not belong to CornerType");
        }
    }

    /***
     * 圆角xy半径
     * @param radii
     * @param canvas
     * @param paint
     * @param path
     */
    private void drawRoundRect(float[] radii, Canvas canvas, Paint paint, Path path, int w, int h) {
        // The rectangle spans the whole bitmap, so only the corners are cut away.
        RectF rect = new RectF(0, 0, w, h);
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }


    public String getId() {
        return ID + "." + radius + "." + cornerType;
    }

    @Override
    public boolean equals(Object o) {
        // Instances compare equal and share a hash only when radius and corner type both match.
        return o instanceof RoundedCornersTransform
                && ((RoundedCornersTransform) o).radius == radius
                && ((RoundedCornersTransform) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // The hash comes from the same values as equals, so equal instances hash alike.
        return getId().hashCode();
    }

    public enum CornerType {
        ALL, // 四个角都圆角
        TOP_LEFT, // 左上角圆角
        TOP_RIGHT, // 右上角圆角
        BOTTOM_LEFT, // 左下角圆角
        BOTTOM_RIGHT, // 右下角圆角
        TOP, // 上面两个角圆角
        BOTTOM, // 下面两个角圆角
        LEFT, //  左边两个角圆角
        RIGHT, // 右边两个角圆角
        TOP_LEFT_BOTTOM_RIGHT, // 左上角和右下角圆角
        TOP_RIGHT_BOTTOM_LEFT, // 右上角和左下角圆角
        TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT, // 左上角，右上角和右下角圆角
        TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT, // 右上角，右下角和左下角圆角
    }
}
