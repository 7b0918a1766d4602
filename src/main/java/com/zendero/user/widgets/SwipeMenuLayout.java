/*
 * onMeasure gives the first child the full width, sizes the menu children to its height and sums
 * their widths into menuWidth. onLayout places the children side by side from x = 0, so the menus
 * start past the right edge. onInterceptTouchEvent records the down position and takes the gesture
 * once horizontal travel passes the touch slop. onTouchEvent then moves the view's scroll offset
 * between 0 and menuWidth and snaps it open or closed on release.
 */
package com.zendero.user.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Row whose first child is the content and whose other children are menu buttons laid out to its
 * right; swiping left reveals the menu, swiping right or reset() hides it.
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * Pixel distance a finger must move horizontally before the move counts as a swipe.
     */
    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;
    /**
     * Total width of the visible menu children, recomputed on each measure; it bounds the scroll
     * offset.
     */
    private int menuWidth;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Being clickable makes onTouchEvent handle the down event, so this view keeps receiving
        // the moves and the release.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Only index 0 is the content. If it is GONE, height stays 0, so the menus are
            // measured at exactly 0 height.
            if (i == 0) {
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
                height = child.getMeasuredHeight();
            } else {
                // Each menu is at most the row's width and exactly the content's height.
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                menuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // For example, with 1080px content and menus of 200px and 150px, the menus span
            // 1080–1280 and 1280–1430, and menuWidth is 350.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen X does not shift when scrollTo moves the content, so distances stay
                // consistent during the drag.
                downX = lastX = ev.getRawX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel is checked, so vertical movement leaves the event to the
                // children and the parent.
                if (Math.abs(ev.getRawX() - downX) > touchSlop) {
                    dragging = true;
                    // Keeps the parent, for example a scrolling list, from taking the gesture once
                    // the swipe has started.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging || Math.abs(ev.getRawX() - downX) > touchSlop) {
                    dragging = true;
                    // A finger moving left lowers raw X and raises the scroll offset, which
                    // reveals the menu; the result is clamped to 0..menuWidth.
                    int x = (int) (getScrollX() + lastX - ev.getRawX());
                    scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                }
                // lastX is updated on every move, even before dragging starts, so each step is
                // measured from the previous event.
                lastX = ev.getRawX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Snaps at half the menu width. With menuWidth 350 the threshold is 175, so an
                    // offset of 200 opens to 350 and 150 closes to 0.
                    scrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
                    dragging = false;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** Hides the menu at once. */
    public void reset() {
        scrollTo(0, 0);
    }
}
