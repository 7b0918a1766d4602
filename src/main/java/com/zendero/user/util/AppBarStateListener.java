/*
 * Turns AppBarLayout offsets into three states and tells a subclass through onStateChanged only
 * when the state changes, not on every scroll step.
 */
package com.zendero.user.util;

import android.support.design.widget.AppBarLayout;

/**
 * Appbarlayout滑动监听
 */

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener
{
    public enum ScrollState
    {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset between the two ends causes no callback.
     */
    private ScrollState state = ScrollState.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i)
    {
        // Example with a total scroll range of 300: offset 0 is EXPANDED, -150 is IDLE, and -300
        // or beyond is COLLAPSED.
        if (i == 0)
        {
            if (state != ScrollState.EXPANDED)
            {
                onStateChanged(appBarLayout, ScrollState.EXPANDED);
            }
            state = ScrollState.EXPANDED;
        }
        else if (Math.abs(i) >= appBarLayout.getTotalScrollRange())
        {
            if (state != ScrollState.COLLAPSED)
            {
                onStateChanged(appBarLayout, ScrollState.COLLAPSED);
            }
            state = ScrollState.COLLAPSED;
        }
        else
        {
            if (state != ScrollState.IDLE)
            {
                onStateChanged(appBarLayout, ScrollState.IDLE);
            }
            state = ScrollState.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, ScrollState state);
}
