/*
 * Scroller whose scrolls all run for one fixed duration, 1000 ms unless setDuration changes it,
 * whatever duration a caller passes.
 */
package com.zendero.user.widgets.StickyHeaderListView;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 描述：固定时长的滚动器
 */
public class FixedDurationScroller extends Scroller {
    private int duration = 1000;

    public FixedDurationScroller(final Context context) {
        super(context);
    }

    public FixedDurationScroller(final Context context, final Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(final int x, final int y, final int dx, final int dy, final int duration) {
        // The duration argument is ignored and this.duration is used instead, so a caller cannot
        // choose a different length.
        super.startScroll(x, y, dx, dy, this.duration);
    }

    @Override
    public void startScroll(final int x, final int y, final int dx, final int dy) {
        super.startScroll(x, y, dx, dy, this.duration);
    }

    /**
     * Affects only scrolls started after the call; a scroll already running keeps the duration it
     * started with.
     */
    public void setDuration(final int duration) {
        this.duration = duration;
    }
}
