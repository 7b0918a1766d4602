package com.zendero.user.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Item of the bottom tab bar: its children from the layout (icon, title) follow the selected state,
 * and a small red dot in the top right shows unread content.
 */
public class TabBarItem extends FrameLayout {
    private final View mUnreadView;

    public TabBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp, so 16px at density 2.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        mUnreadView = new View(context);
        android.graphics.drawable.GradientDrawable dot = new android.graphics.drawable.GradientDrawable();
        dot.setShape(android.graphics.drawable.GradientDrawable.OVAL);
        dot.setColor(0xFFFF4D4D);
        mUnreadView.setBackground(dot);
        mUnreadView.setVisibility(GONE);
        LayoutParams params = new LayoutParams(size, size, Gravity.TOP | Gravity.END);
        // Half a dot down from the top and two dots in from the right edge: 4dp and 16dp.
        params.setMargins(0, size / 2, size * 2, 0);
        addView(mUnreadView, params);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The dot was added in the constructor, before the layout's children, so it would lie
        // under them without this.
        bringChildToFront(mUnreadView);
    }

    public void setmUnreadViewVisiable(boolean visible) {
        mUnreadView.setVisibility(visible ? VISIBLE : GONE);
    }
}
