/*
 * Paints a white rounded box with a triangular arrow on its top edge as the background behind its
 * LinearLayout children. The constructor converts dp sizes to pixels and moves the top padding
 * down by the arrow height. onDraw fills the box below that band and the arrow inside it, then
 * lets the layout draw as usual.
 */
package com.zendero.user.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Rounded box with an arrow on its top edge, pointing at the horizontal offset set with
 * setmArrowOffset (the centre when unset). Children are laid out below the arrow.
 */
public class ArrowRectangleView extends LinearLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final int arrowHeight;
    private final int arrowWidth;
    private final int radius;
    /**
     * -1 means unset, so the arrow sits at the centre; 0 or more is a pixel offset from the left
     * edge.
     */
    private int mArrowOffset = -1;

    public ArrowRectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arrowHeight = (int) (8 * density);
        arrowWidth = (int) (16 * density);
        radius = (int) (4 * density);
        paint.setColor(Color.WHITE);
        // LinearLayout skips onDraw by default; without this the box and arrow would not appear.
        setWillNotDraw(false);
        setPadding(getPaddingLeft(), getPaddingTop() + arrowHeight, getPaddingRight(), getPaddingBottom());
    }

    public void setmArrowOffset(int arrowOffset) {
        this.mArrowOffset = arrowOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        float center = mArrowOffset >= 0 ? mArrowOffset : width / 2f;
        // Clamps the arrow so its base stays on the straight part of the top edge: with a 4 dp
        // radius and a 16 dp arrow, the centre stays between 12 dp and width minus 12 dp.
        center = Math.max(radius + arrowWidth / 2f, Math.min(width - radius - arrowWidth / 2f, center));
        rect.set(0, arrowHeight, width, getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        path.reset();
        path.moveTo(center - arrowWidth / 2f, arrowHeight);
        path.lineTo(center, 0);
        path.lineTo(center + arrowWidth / 2f, arrowHeight);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
