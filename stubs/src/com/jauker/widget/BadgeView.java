// Stand-in for stefanjauker BadgeView (com.jauker.widget:badgeview), which no registry reachable here serves.
package com.jauker.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small white-on-red count laid over a target view (both put in one FrameLayout). It hides
 * itself when its text is null or "0".
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
        }
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setPadding(dipToPixels(5), dipToPixels(1), dipToPixels(5), dipToPixels(1));
        setBackground(9, Color.parseColor("#d3321b"));
        setBadgeCount(0);
    }

    private int dipToPixels(int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    /** A rounded background: corner radius in dp and its colour. */
    public void setBackground(int dipRadius, int badgeColor) {
        float radius = dipToPixels(dipRadius);
        float[] radiusArray = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(radiusArray, null, null));
        drawable.getPaint().setColor(badgeColor);
        setBackground(drawable);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || text.toString().equalsIgnoreCase("0")) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
        super.setText(text, type);
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
    }

    /** Where the badge sits over the target (a Gravity value). */
    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    /**
     * Shows the badge over target: in the target's parent if that is a FrameLayout, otherwise in a new
     * FrameLayout that takes the target's place and layout params and holds the target and the badge.
     */
    public void setTargetView(View target) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null) {
            return;
        }
        if (target.getParent() instanceof FrameLayout) {
            ((FrameLayout) target.getParent()).addView(this);
        } else if (target.getParent() instanceof ViewGroup) {
            ViewGroup parentContainer = (ViewGroup) target.getParent();
            int groupIndex = parentContainer.indexOfChild(target);
            parentContainer.removeView(target);
            FrameLayout badgeContainer = new FrameLayout(getContext());
            ViewGroup.LayoutParams parentLayoutParams = target.getLayoutParams();
            badgeContainer.setLayoutParams(parentLayoutParams);
            target.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            parentContainer.addView(badgeContainer, groupIndex, parentLayoutParams);
            badgeContainer.addView(target);
            badgeContainer.addView(this);
        }
    }
}
