package com.zendero.user.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch. Without a listener a tap flips it; with one, a tap asks the listener
 * (toggleToOn/onOpened or toggleToOff/onClosed), which sets the state itself.
 */
public class SwitchView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    /** Starts opened when the layout says android:checked="true". */
    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // Reads the raw android-namespace attribute, so no styleable entry is needed.
        opened = attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "checked", false);
    }

    /** A tap switches before any click listener of the screen runs (that listener does not replace it). */
    @Override
    public boolean performClick() {
        // With a listener the state does not change here; the listener has to call setOpened or
        // toggleSwitch.
        if (listener == null) {
            setOpened(!opened);
        } else if (opened) {
            listener.toggleToOff(SwitchView.this);
        } else {
            listener.toggleToOn(SwitchView.this);
        }
        // Click listeners run after the state change or the listener's request.
        return super.performClick();
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void toggleSwitch(boolean opened) {
        setOpened(opened);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // 50x30 dp by default; resolveSize lets an exact or smaller spec win.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(opened ? Color.parseColor("#4CD864") : Color.parseColor("#E5E5E5"));
        // A radius of half the height gives round ends.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob is 2px smaller than half the height, leaving a 2px rim: at h 60 the radius is
        // 28.
        float r = h / 2 - 2;
        // The knob's centre is h/2 from the left when off and h/2 from the right when on.
        canvas.drawCircle(opened ? w - h / 2 : h / 2, h / 2, r, paint);
    }

    /** Implement toggleToOn/toggleToOff, or their other names onOpened/onClosed. */
    public interface OnStateChangedListener {
        /**
         * Overriding toggleToOn or toggleToOff bypasses onOpened or onClosed.
         */
        default void toggleToOn(SwitchView view) {
            onOpened(view);
        }

        default void toggleToOff(SwitchView view) {
            onClosed(view);
        }

        default void onOpened(SwitchView view) {
        }

        default void onClosed(SwitchView view) {
        }
    }
}
